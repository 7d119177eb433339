/*
 * Entry screen for making an ID photo or a cartoon avatar from a camera shot or an album picture.
 * An optional "img" from the "bundle" extra first prompts the user to reuse that image. Each
 * button sets style and opens an IdPhotoDialog; its camera or album choice runs after a permission
 * check. onActivityResult then forwards the picked file path to SuccessActivityIdCard for style 0,
 * or to CarToonPhotoActivity with the cartoon type for style 1. A bottom grid of four built-in
 * entries and a banner image are replaced or wired up by server menus from AppShow when those
 * return usable data.
 */
package com.zenratix.kankanlife.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.IdPhotoAdapter;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.utils.SelfDialog;
import com.zenratix.kankanlife.custom.IdPhotoDialog;
import com.zenratix.kankanlife.dialog.CarToonDialog;
import com.zenratix.kankanlife.dialog.CarToonGoldShortDialog;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.video.VideoGoldBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class SuccessActivityCheck extends BasicActivity {

    @BindView(R.id.recy_view)
    RecyclerView mRecyView;

    /**
     * Set by the button pressed and read again in onActivityResult to choose the target screen, so
     * it must hold its value while the camera or album is open.
     */
    private int style = 0; //0证件照 ； 1卡通头像

    /**
     * Written by useCamera before the camera starts, and read when request 0 returns.
     */
    private String cameraImagePath;
    private File file;
    /**
     * Holds the type chosen in CarToonDialog and is forwarded as the "cartoon" extra on the
     * cartoon path.
     */
    private int cartoon = 0;
    /**
     * Created lazily on the first cartoon click and reused after that, so one dialog instance
     * serves every later cartoon request.
     */
    private IdPhotoDialog mDialog;

    @BindView(R.id.image)
    ImageView mImage;

    /**
     * Stays null when no bundle was passed; initView checks it.
     */
    private String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idphotochecklayout);
        ButterKnife.bind(this);
        // initIntent must run before initView, because initView decides on the reuse prompt from
        // img.
        initIntent();
        initView();
        initBottom();
    }

    /**
     * Parallel to image: index i of both arrays is one grid cell, and the grid has one column per
     * title, giving four.
     */
    private final String[] title_text = {"缴社保", "抢红包", "存钱罐", "限时优惠"};
    private final int[] image = {R.drawable.photo_item_01, R.drawable.photo_item_02,
            R.drawable.photo_item_03, R.drawable.photo_item_04};

    /**
     * Shared with the adapter. The menu callback refills this same list in place, so the adapter
     * sees the server items without being rebuilt.
     */
    private List<HomeQhbBean.ResultBean> mList = new ArrayList<>();

    private void initBottom() {
        GridLayoutManager manager = new GridLayoutManager(this, title_text.length, GridLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(manager);
        IdPhotoAdapter adapter = new IdPhotoAdapter(this, title_text, image, mList);
        mRecyView.setAdapter(adapter);
        // Only a state of 200 with a non-empty result replaces the list; any other reply keeps the
        // four built-in entries.
        AppShow.getInstance().dealMenu("IdPhotoCenter", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean qhbBean) {
                if (qhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = qhbBean.getResult();
                    if (result != null && result.size() > 0) {
                        mList.clear();
                        mList.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new IdPhotoAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean menu) {
                if (menu != null) {
                    SuccessNative mNative = new SuccessNative(SuccessActivityCheck.this);
                    mNative.getNative(menu);
                } else {
                    switch (position) {
                        case 0:
                            InvokeMethod.invokeHome(SuccessActivityCheck.this, "miniPaySocial");
                            break;
                        case 1:
                            InvokeMethod.invokeHome(SuccessActivityCheck.this, "homeThree3");
                            break;
                        case 2:
                            InvokeMethod.invokeHome(SuccessActivityCheck.this, "homeThree4");
                            break;
                        case 3:
                            // The fourth entry opens a web view titled "限时优惠" from title_text[3].
                            OtherActivityUtil.toWXPayWebview(SuccessActivityCheck.this, title_text[position], "https://mobile.yangkeduo.com/duo_cms_mall.html?pid=YOUR_PID&cpsSign=YOUR_CPS_SIGN&_x_ddjb_act=%7B%22st%22%3A%223%22%7D&duoduo_type=2");
                            break;
                    }
                }

            }
        });
        // Only the first result is used for the banner. On a non-200 state the image opens
        // "borrowAndSave" instead; a 200 reply with an empty result sets no click listener.
        AppShow.getInstance().dealMenu("IdPhotoBottom", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean qhbBean) {
                if (qhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = qhbBean.getResult();
                    if (result != null && result.size() > 0) {
                        HomeQhbBean.ResultBean resultBean = result.get(0);
                        // The menu icon value is appended to a fixed base address to form the
                        // image URL.
                        GlideUtil.loadNormal(SuccessActivityCheck.this,"http://oss.example/" + resultBean.getMenuIcon(), mImage);
                        mImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SuccessNative mNative = new SuccessNative(SuccessActivityCheck.this);
                                mNative.getNative(resultBean);
                            }
                        });
                    }
                } else {
                    mImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InvokeMethod.invokeHome(SuccessActivityCheck.this, "borrowAndSave");
                        }
                    });
                }
            }
        });
    }

    private void initIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            img = bundle.getString("img");
        }
    }


    @OnClick({R.id.start_cartoonphoto, R.id.start_id_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            // mDialog is created before CarToonDialog is shown, and its checkPhoto listener is set
            // right after. That way the listener is already in place whenever click() later calls
            // mDialog.show().
            case R.id.start_cartoonphoto:
                style = 1;
                if (mDialog == null) {
                    mDialog = new IdPhotoDialog(this);
                }
                new CarToonDialog(this, new CarToonDialog.onClick() {
                    @Override
                    public void click(int type) {
                        cartoon = type;
                        // Type 0 opens the photo picker right away. Type 1 first sends a
                        // consumeScore request and shows the picker only if the reply code is 0;
                        // any other code shows CarToonGoldShortDialog instead.
                        if (type == 0) {
                            mDialog.show();
                        } else if (type == 1) {
                            User users = SPUtil.getUserInfo(SuccessActivityCheck.this);
                            // The last argument is "zjz" plus the current milliseconds plus a
                            // four-digit number. Math.random()*9000+1000 lies in [1000, 10000), so
                            // the cast gives 1000 to 9999; e.g. a random value of 0.5 gives 5500.
                            Call<VideoGoldBean> call = news2Money.consumeScore(users.getId(), users.getTelphone(),
                                    5000, 6003, 1, OtherTools.getVersionCode(SuccessActivityCheck.this), "kksh", "zjz" + System.currentTimeMillis() + ((int) (Math.random() * 9000 + 1000)));
                            new OkhttpPost<VideoGoldBean>(call).postRequest(new OkhttpPost.successResponse() {
                                @Override
                                public void success(Object response) {
                                    if (((VideoGoldBean) response).getCode() == 0) {
                                        mDialog.show();
                                    } else {
                                        CarToonGoldShortDialog carToonGoldShortDialog = new CarToonGoldShortDialog(SuccessActivityCheck.this);
                                        carToonGoldShortDialog.show();
                                    }
                                }
                            }, false);
                        }
                    }
                }).show();
                // The camera needs CAMERA, and the album needs both external storage permissions.
                // A denied permission does nothing, because onFail is empty.
                mDialog.checkPhoto(new IdPhotoDialog.PhotoCheck() {
                    @Override
                    public void camera() {
                        AppPermissionRequest.getInstanse().checkPermission(SuccessActivityCheck.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                useCamera();
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.CAMERA);
                    }

                    @Override
                    public void album() {
                        AppPermissionRequest.getInstanse().checkPermission(SuccessActivityCheck.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                openAlbum();
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });
                break;
            case R.id.start_id_photo:
                // Unlike the cartoon path, each ID-photo click builds a new dialog and shows it at
                // once, with no score check.
                style = 0;
                IdPhotoDialog dialog = new IdPhotoDialog(this);
                dialog.show();
                dialog.checkPhoto(new IdPhotoDialog.PhotoCheck() {
                    @Override
                    public void camera() {
                        AppPermissionRequest.getInstanse().checkPermission(SuccessActivityCheck.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                useCamera();
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.CAMERA);
                    }

                    @Override
                    public void album() {
                        AppPermissionRequest.getInstanse().checkPermission(SuccessActivityCheck.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                openAlbum();
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });
                break;
        }
    }

    private void initView() {
        TextView textView = findViewById(R.id.about_return);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuccessActivityCheck.this.finish();
            }
        });

        // The prompt appears only when an image came in the bundle. Yes opens
        // SuccessActivityIdCard with imgtype "1" and that image and leaves this screen open; No
        // just closes the prompt.
        if (img != null) {
            SelfDialog selfDialog = new SelfDialog(SuccessActivityCheck.this);
            selfDialog.setTitle("快速生成证件照");
            selfDialog.setMessage("选择您的认证照片生成证件照？");
            selfDialog.setYESstr("确定");
            selfDialog.setNOstr("取消");
            selfDialog.show();
            selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    Intent intent = new Intent(SuccessActivityCheck.this, SuccessActivityIdCard.class);
                    intent.putExtra("imgtype", "1");
                    intent.putExtra("imgUrl", img);
                    startActivity(intent);
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
    }

    /**
     * 相机
     */
    public void useCamera() {
        // Builds the output file name from the time as yyyyMMdd_HHmmss.jpg in the app's external
        // "kankan" folder. The path is stored in cameraImagePath so onActivityResult can forward
        // it after the camera writes there.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = timeStampFormat.format(new Date()).toString() + ".jpg";
        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        assert file != null;
        cameraImagePath = file.getAbsolutePath() + "/" + filename;
        Uri imageUri;
        File outFile = new File(cameraImagePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", outFile);
        } else {
            imageUri = Uri.fromFile(outFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 0);
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // Request code 2000 pairs this pick with the album branch in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 2000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 0 is the camera from useCamera, 2000 the album from openAlbum. 101
        // finishes this screen only when the result code is 100.
        switch (requestCode) {
            // 如果是启动相机，返回
            case 0:// 拍照
                // A cancelled capture forwards nothing.
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The result intent is not read here; the image is taken from the path chosen
                // before the camera started.
                if (cameraImagePath != null && cameraImagePath.length() != 0) {
                    Intent intent = null;
                    if (style == 0) {
                        intent = new Intent(this, SuccessActivityIdCard.class);
                    } else {
                        intent = new Intent(this, CarToonPhotoActivity.class);
                        intent.putExtra("cartoon", cartoon);
                    }
                    // "2" marks a fresh camera or album image, while the reuse prompt sends "1".
                    intent.putExtra("imgtype", "2");
                    intent.putExtra("imgUrl", cameraImagePath);
                    startActivity(intent);
                }
                break;
            case 101:
                if (resultCode != 100) {
                    return;
                }
                finish();
                break;
            case 2000:// 相册选择
                // A cancelled pick returns no intent, so nothing is forwarded.
                if (data == null) {
                    return;
                }
                File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
                assert file != null;
                // This local name hides the cameraImagePath field, so the camera path stays
                // unchanged. The millisecond-named path is stored only in this.file and is not
                // what gets forwarded.
                String cameraImagePath = file.getAbsolutePath() + "/" + new Date().getTime() + ".jpg";
                this.file = new File(cameraImagePath);
                Uri selectedImage = data.getData();
                // The DATA column gives the file path of the chosen image, which is what the next
                // screens receive.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // A null cursor, an empty cursor or a missing DATA column all end with no path,
                // and the method returns without starting anything.
                if (cursor == null) {
                    return;
                }
                String imagePath = null;
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) {
                            imagePath = cursor.getString(columnIndex);
                        }
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if reading the row throws.
                    cursor.close();
                }
                if (imagePath == null || imagePath.length() == 0) {
                    return;
                }

                // Same routing as the camera case: style picks the screen, and the cartoon screen
                // also gets the chosen type.
                Intent intent = null;
                if (style == 0) {
                    intent = new Intent(this, SuccessActivityIdCard.class);
                } else {
                    intent = new Intent(this, CarToonPhotoActivity.class);
                    intent.putExtra("cartoon", cartoon);
                }
                intent.putExtra("imgtype", "2");
                intent.putExtra("imgUrl", imagePath);
                startActivity(intent);
                break;
        }
    }
}
