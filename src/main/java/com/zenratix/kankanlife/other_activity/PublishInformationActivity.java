/*
 * Runs the form for publishing a listing: title, content, contact details, category, a
 * province/city/district area and up to four photos. Photos are picked through the TakePhoto base
 * class, and each one is recorded twice, in beans for the thumbnail grid and in filepath_list for
 * upload, at the same index. The area comes from a chain of dialogs, each loaded by its own
 * network call, and the chosen levels are stored in area_province, area_city and area_district. On
 * submit, the form is validated and then sent in one of two ways: with no photos it is posted
 * directly, and with photos they are first compressed off the main thread and sent as multipart
 * parts. Either path ends in sendPublishRequest, which finishes the screen with RESULT_OK on
 * success.
 */
package com.zenratix.kankanlife.other_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.Dialog_Select_Head_List;
import com.zenratix.kankanlife.custom.Dialog_Select_Publish_Address;
import com.zenratix.kankanlife.custom.Dialog_Select_Update_Image_List;
import com.zenratix.kankanlife.custom.FixGridLayout;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.PublishClass;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.service.PublishInformationService;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.StatusBarCompat;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Observer;

/**
 * Acts as the listener for four dialogs: photo source, photo edit/delete, cancel confirmation and
 * area selection. Each dialog reports back through the callbacks below.
 */
public class PublishInformationActivity extends TakePhotoActivity implements Dialog_Select_Head_List.OnClickBtnListener,
        Dialog_Select_Update_Image_List.OnClickBtnListener, Dialog_Exit_Current_Account.OnClickBtnListener,
        Dialog_Select_Publish_Address.CallsListener {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.about_return)
    TextView aboutReturn;
    @BindView(R.id.please_input_publish_title)
    EditText pleaseInputPublishTitle;
    @BindView(R.id.count_content_length)
    TextView countContentLength;
    @BindView(R.id.selected_super_class_btn)
    TextView selectedSuperClassBtn;
    @BindView(R.id.selected_sub_class_btn)
    TextView selectedSubClassBtn;
    @BindView(R.id.publish_address)
    TextView publishAddress;
    @BindView(R.id.please_input_publish_content)
    EditText pleaseInputPublishContent;
    @BindView(R.id.your_name)
    EditText yourName;
    @BindView(R.id.your_tel)
    EditText yourTel;
    @BindView(R.id.your_address)
    EditText yourAddress;
    @BindView(R.id.insert_imgs_layout)
    FixGridLayout insertImgsLayout;
    @BindView(R.id.xxx)
    ImageView clearTitleIcon;

    /**
     * Thumbnails in grid order. Each index must match the same index in filepath_list, because
     * edits and deletes use one position for both lists.
     */
    private List<ImageBean> beans = new ArrayList<>();

    /**
     * Number of photos that can still be added. Starts at 4, drops by one per picked image and
     * rises by one per delete. The add tile is shown only while it is above zero.
     */
    private int limit_img_count = 4;

    private Dialog_Select_Head_List dialog_select_head_list;
    public final static int status_bar_color = 0xFF20A9E0;
    //关于自定义相机
    private TakePhoto takePhoto;

    /**
     * Original file paths of the picked images. These are the files compressed and uploaded on
     * submit.
     */
    private List<String> filepath_list = new ArrayList<>();
    private Dialog_Exit_Current_Account sure_cancel_publish_dialog;

    private MyProgressDialog please_wait_dialog_03;

    private PublishClass publishSuperClass;
    private PublishClass publishSubClass;
    private PublishInformationService publishInformationService;
    private Call<ClassInfo<String>> call_insertPublishInfo;

    /**
     * Public and static so code outside this instance can push a new category choice. onNext
     * expects a list holding the super class at index 0 and the sub class at index 1.
     */
    public static rx.Observer<List<PublishClass>> observer;
    private OtherService otherService;

    private Call<ClassInfo<List<Area_Province>>> call_provinces;
    private Area_Province area_province;

    private Call<ClassInfo<List<Area_City>>> call_citys;
    private Area_City area_city;

    private Call<ClassInfo<List<Area_District>>> call_districts;
    private Area_District area_district;

    /**
     * Dialog titles for the three area levels, indexed 0 = province, 1 = city, 2 = district.
     */
    private String[] select_areas = MyApplication.res.getStringArray(R.array.select_area);
    private Dialog_Select_Update_Image_List dialog_select_update_image_list;

    /**
     * Which photo slot the next TakePhoto result fills. -9999 means append new images; any other
     * value is the index of the image to replace.
     */
    public int position_style = -9999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarCompat.compat(this, status_bar_color);
        setContentView(R.layout.activity_publish_information);
        ButterKnife.bind(this);
        init();
    }

    /**
     * One handler for the title bar cancel, area picker, both category buttons, submit and the
     * clear-title icon.
     */
    @OnClick({R.id.cancel, R.id.please_input_publish_site_layout, R.id.selected_sub_class_btn,
            R.id.selected_super_class_btn, R.id.submit_publish_information, R.id.xxx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                sure_cancel_publish_dialog.show();
                break;
            case R.id.xxx:
                pleaseInputPublishTitle.setText("");
                break;
            case R.id.submit_publish_information:
                try {
                    // Checks run in this order: all fields filled, length limits, phone format,
                    // area chosen. Each failed check either shows its own toast or just stops, and
                    // nothing is sent.
                    if (isNull()) {
                        if (isLength()) {
                            if (OtherTools.isChinaPhoneLegal(yourTel.getText().toString())) {
                                // The address text still holds the placeholder string until a
                                // district is picked in onCalls, so both the empty and the
                                // placeholder case count as no area chosen.
                                if (!(publishAddress.getText().toString().equals("")) && !(publishAddress.getText().
                                        toString().equals(MyApplication.res.getString(R.string.please_input_publish_site)))) {
                                    if (filepath_list != null && filepath_list.size() != 0) {

                                        // With photos the request is built only after background
                                        // compression. The argument is not read by the task.
                                        new SubmitPublishAsyncTask().execute("");

                                    } else {
                                        // Title and content go through DES.encrypt; the other text
                                        // fields are sent as typed. Both coordinates are fixed at
                                        // 0.0.
                                        call_insertPublishInfo = publishInformationService.insertPublishInfo_01(1, DES.encrypt(pleaseInputPublishTitle.getText().toString()),
                                                yourName.getText().toString(),
                                                KKConfig.user.getId(), selectedSuperClassBtn.getText().toString(),
                                                selectedSubClassBtn.getText().toString(), area_province.getProvice_name(), area_city.getCity_name(), area_district.getCounty_name(),
                                                DES.encrypt(pleaseInputPublishContent.getText().toString()), yourTel.
                                                        getText().toString(),
                                                yourAddress.getText().toString(), 0.0, 0.0);
                                        sendPublishRequest();
                                    }
                                } else {
                                    OtherTools.shortToast("请选择发布区域！");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.please_input_publish_site_layout:
                // A Retrofit Call can be executed only once, so each tap clones the call made in
                // init. Without the clone, a second tap on the area row would fail.
                call_provinces = call_provinces.clone();
                new BaseTask<>(call_provinces).handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object data) {
                        List<Area_Province> areaProvinces = (List<Area_Province>) data;
                        new Dialog_Select_Publish_Address(PublishInformationActivity.this,
                                select_areas[0], areaProvinces, PublishInformationActivity.this).show();
                    }
                }, null);
                break;
            case R.id.selected_super_class_btn:
                Intent intent = new Intent(this, PublishSuperClassActivity.class);
                intent.addFlags(2001);
                startActivity(intent);
                break;
            case R.id.selected_sub_class_btn:
                Intent intent2 = new Intent(this, PublishSubClassActivity.class);
                intent2.putExtra("publish_super_class", publishSuperClass);
                intent2.addFlags(2002);
                startActivity(intent2);
                break;

        }
    }

    /**
     * Shared by both submit paths. call_insertPublishInfo must already be built.
     * please_wait_dialog_03 is handed to BaseTask with the request.
     */
    void sendPublishRequest() {
        new BaseTask<>(call_insertPublishInfo).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                OtherTools.shortToast("发布成功!");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }, please_wait_dialog_03);
    }

    /**
     * Bound to both the title and the content fields. The counter only measures the content, while
     * the title text decides whether the clear icon shows.
     */
    @OnTextChanged(value = {R.id.please_input_publish_title, R.id.please_input_publish_content}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        int length = pleaseInputPublishContent.length();
        countContentLength.setText(length + MyApplication.res.getString(R.string.count_length));
        // 250 is the same limit isLength enforces. For example, 251 characters turns the counter
        // red and later blocks submit.
        if (length > 250) {
            countContentLength.setTextColor(MyApplication.res.getColor(R.color.red));
        } else {
            countContentLength.setTextColor(MyApplication.res.getColor(R.color.area_txt_color));
        }
        if (pleaseInputPublishTitle.getText().toString().equals("")) {
            clearTitleIcon.setVisibility(View.GONE);
        } else {
            clearTitleIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after ButterKnife.bind, so all bound views exist. The intent must carry both
     * publish_super_class and publish_sub_class, because their names are written to the buttons
     * here.
     */
    void init() {
        aboutReturn.setVisibility(View.GONE);
        titlebarName.setText(MyApplication.res.getString(R.string.publish_title));
        takePhoto = getTakePhoto();
        cancel.setVisibility(View.VISIBLE);

        otherService = RetrofitManager.getInstance().create(OtherService.class);
        // Built once here. onClick clones it on every use.
        call_provinces = otherService.getProvince();

        sure_cancel_publish_dialog = new Dialog_Exit_Current_Account(this, this,
                MyApplication.res.getString(R.string.sure_cancel_publish_hint),
                MyApplication.res.getString(R.string.sure));
        please_wait_dialog_03 = new MyProgressDialog(this, "正在发布中 ... ");
        publishSuperClass = (PublishClass) getIntent().getSerializableExtra("publish_super_class");
        publishSubClass = (PublishClass) getIntent().getSerializableExtra("publish_sub_class");
        //限制输入空格
        OtherTools.setEditTextInhibitInputSpace(pleaseInputPublishTitle);


        publishInformationService = RetrofitManager.getInstance().create(PublishInformationService.class);

        selectedSubClassBtn.setText(publishSubClass.getCategoryname());
        selectedSuperClassBtn.setText(publishSuperClass.getCategoryname());
        dialog_select_head_list = new Dialog_Select_Head_List(this, this);
        dialog_select_update_image_list = new Dialog_Select_Update_Image_List(this, this);

        // While a finger is on the content field, the parent is told not to intercept, so
        // scrolling inside the text isn't taken by an outer scroller. Interception is allowed
        // again on ACTION_UP. Returning false lets the EditText still handle the touch itself.
        pleaseInputPublishContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // Grid cells are a quarter of the screen width; on a 1080 px wide display, each cell is
        // 270 px square.
        insertImgsLayout.setmCellHeight(getDisplayWidth() / 4);
        insertImgsLayout.setmCellWidth(getDisplayWidth() / 4);
        // The grid starts with only the add tile, since no photos are picked yet.
        insertImgsLayout.addView(addImg());

        observer = new rx.Observer<List<PublishClass>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<PublishClass> publishClasses) {
                // Replaces both categories at once and refreshes their button labels.
                publishSuperClass = publishClasses.get(0);
                publishSubClass = publishClasses.get(1);
                selectedSuperClassBtn.setText(publishSuperClass.getCategoryname());
                selectedSubClassBtn.setText(publishSubClass.getCategoryname());
            }
        };

    }

    /**
     * Reads the current default display width in pixels. Used to size grid cells and tiles.
     */
    public int getDisplayWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Builds the add tile. Its click opens the source dialog with -9999 and sets position_style to
     * -9999, so the next result is appended rather than replacing a slot.
     */
    public ImageView addImg() {
        ImageView add_img = new ImageView(getApplicationContext());
        add_img.setLayoutParams(new LinearLayout.LayoutParams(getDisplayWidth() / 4, getDisplayWidth() / 4));
        add_img.setImageResource(R.drawable.insert_imgs_bg);
        add_img.setClickable(true);
        add_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_select_head_list.show(-9999);
                position_style = -9999;
            }
        });
        return add_img;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the whole grid from beans. Each thumbnail's click passes its captured index to the
     * edit dialog. With four photos, limit_img_count is 0 and no add tile follows.
     */
    public void upDateLayout() {
        insertImgsLayout.removeAllViews();
        for (int i = 0; i < beans.size(); i++) {
            ImageBean imgbean = beans.get(i);
            ImageView one_img = new ImageView(this);
            setImgLayoutParams(one_img);
            one_img.setClickable(true);
            Glide.with(this).load(imgbean.getPath()).centerCrop().into(one_img);
            final int position = i;
            one_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_select_update_image_list.show(position);
                }
            });
            insertImgsLayout.addView(one_img);
        }
        if (limit_img_count > 0) {
            insertImgsLayout.addView(addImg());
        }
    }

    /**
     * Gives a thumbnail the same quarter-width square size as the add tile.
     */
    private void setImgLayoutParams(ImageView one_img) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, 0);
        params.width = getDisplayWidth() / 4;
        params.height = params.width;
        one_img.setLayoutParams(params);
        one_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    private void setImageBitmap(ImageView imageView, String path) {
        try {
            imageView.setImageBitmap(BitmapFactory.decodeStream(new FileInputStream(path)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * -9999 allows multi-select up to the remaining slot count. Any other position picks one
     * document that will replace that slot.
     */
    @Override
    public void photoAlbum(int position) {

        //相册多选
        if (position == -9999) {
            takePhoto.onPickMultiple(limit_img_count);
        } else {
            position_style = position;
            takePhoto.onPickFromDocuments();
        }
    }

    /**
     * Both branches ask for CAMERA permission first and capture to a fresh file from getImgPath.
     * Only the replace branch sets position_style; for -9999, the add tile's click has already set
     * it.
     */
    @Override
    public void takePhoto(final int position) {
        if (position == -9999) {
            AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    takePhoto.onPickFromCapture(getImgPath());
                }

                @Override
                public void onFail() {

                }
            }, Manifest.permission.CAMERA);

        } else {
            AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    position_style = position;
                    takePhoto.onPickFromCapture(getImgPath());
                }

                @Override
                public void onFail() {

                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * Reopens the source dialog with the slot index, so the next pick or capture replaces that
     * image.
     */
    @Override
    public void edit_image(int position) {
        dialog_select_head_list.show(position);
    }

    /**
     * Removes the same index from both parallel lists, frees one slot and redraws the grid.
     */
    @Override
    public void delete_image(int position) {
        beans.remove(position);
        filepath_list.remove(position);
        limit_img_count++;
        upDateLayout();
    }

    @Override
    public void cancle() {
    }

    @Override
    public void sure(int positon) {

    }

    /**
     * Closes the screen with RESULT_OK and an empty intent, the same result a successful publish
     * returns.
     */
    @Override
    public void sure() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Steps through the area chain. A chosen province loads its cities, a chosen city loads its
     * districts, and a chosen district writes the combined name to publishAddress. Each dialog
     * reports back here.
     */
    @Override
    public void onCalls(Object data) {
        try {
            if (data instanceof Area_Province) {
                area_province = (Area_Province) data;
                // The id and name are DES-encrypted. The MD5 signature is built from the parameter
                // names paired with those encrypted values.
                String province_id = DES.encrypt(String.valueOf(area_province.getProvice_id()));
                String province_name = DES.encrypt(area_province.getProvice_name());
                call_citys = otherService.getCtiys(province_id, province_name, 1,
                        Md5Util.getMD5String(new String[]{"province_id", "province_name"},
                                new String[]{province_id, province_name}));
                new BaseTask<>(call_citys).handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object data) {
                        List<Area_City> city_list = (List<Area_City>) data;
                        new Dialog_Select_Publish_Address(PublishInformationActivity.this,
                                select_areas[1], city_list, PublishInformationActivity.this).show();
                    }
                }, null);
            }
            if (data instanceof Area_City) {
                area_city = (Area_City) data;
                String city_id = DES.encrypt(String.valueOf(area_city.getCity_id()));
                String city_name = DES.encrypt(area_city.getCity_name());
                call_districts = otherService.getDistricts(city_id, city_name, 1,
                        Md5Util.getMD5String(new String[]{"city_id", "city_name"},
                                new String[]{city_id, city_name}));
                new BaseTask<>(call_districts).handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object data) {
                        List<Area_District> district_list = (List<Area_District>) data;
                        new Dialog_Select_Publish_Address(PublishInformationActivity.this,
                                select_areas[2], district_list, PublishInformationActivity.this).show();
                    }
                }, null);
            }
            if (data instanceof Area_District) {
                area_district = (Area_District) data;
                // The three names are joined with no separator. This text is what submit checks
                // against the placeholder.
                publishAddress.setText(area_province.getProvice_name() + area_city.getCity_name() + area_district.getCounty_name());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns a file URI for a new capture, named by the current time in milliseconds, under the
     * app's external "kankan" directory. The directory is created if it is missing.
     */
    Uri getImgPath() {
        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        String path = file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
        File file_3 = new File(path);
        if (!file_3.getParentFile().exists()) {
            file_3.getParentFile().mkdirs();
        }
        return Uri.fromFile(file_3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        please_wait_dialog_03.dismiss();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * In append mode, each returned image adds one entry to both lists, lowers the free slot
     * count, and redraws the grid once per image.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (position_style == -9999) {
            //TODO Muti-Image
            ArrayList<TImage> images = result.getImages();
            for (int i = 0; i < images.size(); i++) {
                ImageBean bean = new ImageBean();
                bean.setPath(images.get(i).getOriginalPath());
                filepath_list.add(images.get(i).getOriginalPath());

                beans.add(bean);

                limit_img_count--;

                upDateLayout();
            }
        } else {
            //TODO Single-Image
            ImageBean bean = new ImageBean();
            bean.setPath(result.getImage().getOriginalPath());
            beans.remove(position_style);
            beans.add(position_style, bean);
            filepath_list.remove(position_style);
            filepath_list.add(position_style, result.getImage().getOriginalPath());
            upDateLayout();
        }
    }


    /**
     * The first back press opens the cancel confirmation instead of leaving. Repeat events from a
     * held key are ignored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            sure_cancel_publish_dialog.show();
            return true;
        }
        return false;
    }

    /**
     * Returns true when every field has text; it returns false and shows a toast if any is empty.
     * Spaces count as text here.
     */
    boolean isNull() {
        if (pleaseInputPublishTitle.getText().toString().equals("") || pleaseInputPublishContent.getText().toString().equals("") ||
                yourName.getText().toString().equals("") || yourTel.getText().toString().equals("") || yourAddress.getText().toString().equals("")) {
            OtherTools.shortToast(MyApplication.res.getString(R.string.error_null));
            return false;
        }
        return true;
    }

    /**
     * Title may hold at most 20 characters and content at most 250. A 21-character title is
     * rejected before content is checked.
     */
    boolean isLength() {
        if (pleaseInputPublishTitle.getText().toString().length() > 20) {
            OtherTools.shortToast("标题不能超过20个字符！");
            return false;
        }
        if (pleaseInputPublishContent.getText().toString().length() > 250) {
            OtherTools.shortToast("发布内容不能超过250个字符！");
            return false;
        }
        return true;
    }


    /**
     * Compresses every picked image before upload. onPreExecute shows the progress dialog on the
     * main thread before doInBackground starts.
     */
    class SubmitPublishAsyncTask extends AsyncTask<String, Void, List<File>> {

        @Override
        protected List<File> doInBackground(String... params) {

            List<File> files = new ArrayList<>();
            // Each file is written as JPEG at quality 90. A file that throws IOException is left
            // out, so the list can be shorter than filepath_list.
            for (String file : filepath_list) {
                try {
                    File films_compress = new Compressor(PublishInformationActivity.this)
                            .setQuality(90)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .compressToFile(new File(file));
                    files.add(films_compress);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return files;
        }

        @Override
        protected void onPostExecute(List<File> files) {
            super.onPostExecute(files);
            try {

                // Same fields as the photo-less request, plus the compressed files as multipart
                // parts under the name "photo".
                call_insertPublishInfo = publishInformationService.insertPublishInfo_02(1, DES.encrypt(pleaseInputPublishTitle.getText().toString()),
                        yourName.getText().toString(),
                        KKConfig.user.getId(), selectedSuperClassBtn.getText().toString(),
                        selectedSubClassBtn.getText().toString(), area_province.getProvice_name(), area_city.getCity_name(),
                        area_district.getCounty_name(), DES.encrypt(pleaseInputPublishContent.getText().toString()), yourTel.
                                getText().toString(),
                        yourAddress.getText().toString(), 0.0, 0.0, OtherTools.getMultipartBodyPartLists(files, "photo"));
                sendPublishRequest();
            } catch (Exception e) {

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog_03.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Holds the path of one picked image, which Glide loads into its grid thumbnail.
     */
    class ImageBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

}
