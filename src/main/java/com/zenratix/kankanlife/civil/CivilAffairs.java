/*
 * Screen where a user enters a name and ID number, by hand, by OCR capture, or by tapping a stored
 * person, and starts a lookup through CivilAffairsPresenter. The presenter calls getDataSuccess
 * only after the server's decrypted name matches the entered one. This activity then fills the
 * shared Constans.recorduser record and opens CivilBaseData. onCreate replaces Constans.recorduser
 * with a fresh record, and onActivityResult may add a compressed OCR image to it before the query
 * result adds the rest, so both steps write into the same object. Other buttons open web pages,
 * the record list, or the activity group.
 */
package com.zenratix.kankanlife.civil;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.allowance.AuthSuccessPeople;
import com.zenratix.kankanlife.allowance.AuthSuccessRecyclerAdapter;
import com.zenratix.kankanlife.allowance.MyWebView;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.basemvp.View;
import com.zenratix.kankanlife.civil.bean.Civil_QueryID;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.clickUtil.SingleClick;
import com.zenratix.kankanlife.civil.permissionUtil.PermissonNeed;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.civil.utils.TransInformation;
import com.zenratix.kankanlife.civil.utils.schedulers.SchedulerProvider;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.xmly.SharedPreferencesUtil;
import com.zenratix.silentliveface.ImageProcess;

import java.util.ArrayList;
import java.util.List;

public class CivilAffairs extends BaseActivity implements View, AuthSuccessRecyclerAdapter.OnItemClickListener {
    /**
     * The OCR capture is started with this request code, and onActivityResult checks for it; the
     * two must match for the scanned name and number to reach the form.
     */
    private static final int REQUEST_BANKCARD = 600;
    @BindView(R.id.first_return)
    TextView firstReturn;
    @BindView(R.id.civil_next)
    Button civilNext;//下一步开始查询
    @BindView(R.id.civil_record_hu)
    ImageView civilRecordHu;
    @BindView(R.id.civil_record_lc)
    RelativeLayout civilRecordLc;
    @BindView(R.id.civil_title_name)
    TextView civilTitleName;
    @BindView(R.id.notice_image)
    ImageView noticeImage;
    @BindView(R.id.notice_tip)
    TextView noticeTip;
    @BindView(R.id.notice_more)
    TextView noticeMore;
    @BindView(R.id.notice_re)
    RelativeLayout noticeRe;
    @BindView(R.id.civil_idnum_edit)
    EditText civilIdnumEdit;
    @BindView(R.id.ocr_hint_img)
    LinearLayout ocrHintImg;
    @BindView(R.id.user_card)
    ImageView userCard;
    @BindView(R.id.civil_ocr)
    ImageView civilOcr;
    @BindView(R.id.error_hint_img)
    ImageView errorHintImg;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error_hint_lin)
    LinearLayout errorHintLin;
    @BindView(R.id.civil_layout)
    RelativeLayout civilLayout;
    @BindView(R.id.civil_edit_name)
    EditText civilEditName;
    @BindView(R.id.edit_name_layout)
    RelativeLayout editNameLayout;
    @BindView(R.id.edit_civil_layout)
    RelativeLayout editCivilLayout;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;

    @BindView(R.id.already_auth_view)
    RecyclerView rv;

    @BindView(R.id.tips)
    TextView mTips;

    @BindView(R.id.auth_success_re)
    RelativeLayout authSuccessRe;
    @BindView(R.id.teach_video)
    ImageView teach_video;

    /**
     * Decrypted phone number from the last successful query, copied into the shared record; set to
     * an empty string when the server sends none.
     */
    private String tel;
    /**
     * Set from the name box on each query tap and read back in getDataSuccess, so the record gets
     * the name the presenter actually compared.
     */
    private String name;//查询需要用到的姓名，需要校验
    @BindView(R.id.name_x)
    ImageView nameX;
    private CivilAffairsPresenter civilAffairsPresenter;

    /**
     * Title extra from the launching intent; when present it replaces the default heading and also
     * makes the next screen receive a title extra.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilayout);
        ButterKnife.bind(this);
        initTitle();
        // The presenter reports back through this activity's View callbacks.
        civilAffairsPresenter = new CivilAffairsPresenter(new CivilAffairsModel(), this, SchedulerProvider.getInstance());

        civilIdnumEdit.setTransformationMethod(new TransInformation());
        // Starts a fresh shared record each time the screen is created, so an OCR image or query
        // result from an earlier visit is dropped.
        Constans.recorduser = new Socail_civil_Bean();
        initRecordPeople();
    }

    private void initTitle() {
        title = getIntent().getStringExtra("title");
        if (OtherUtils.isEmpty(title)) {
            civilTitleName.setText("优抚核查认证");
        } else {
            civilTitleName.setText(title);
        }
        mTips.setText("仅支持军人相关补贴认证");
    }

    /**
     * Shows the horizontal list of stored people only when the "recordpeople" preferences hold an
     * account entry, and hides the teaching-video button in that case; a null entry hides the list
     * instead.
     */
    private void initRecordPeople() {
        String account = SharedPreferencesUtil.getString("account", CivilAffairs.this, "recordpeople");
        if (account != null) {
            ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(account);
            rv.setLayoutManager(new LinearLayoutManager(CivilAffairs.this, LinearLayoutManager.HORIZONTAL, false));
            // The adapter reports taps to onClick(int) with the tapped position.
            AuthSuccessRecyclerAdapter authSuccessRecyclerAdapter = new AuthSuccessRecyclerAdapter(this, accountList);
            authSuccessRecyclerAdapter.setOnItemClickListener(this);
            rv.setAdapter(authSuccessRecyclerAdapter);
            authSuccessRe.setVisibility(android.view.View.VISIBLE);
            teach_video.setVisibility(android.view.View.GONE);
        } else {
            authSuccessRe.setVisibility(android.view.View.GONE);
        }
    }


    @OnClick({R.id.civil_next, R.id.btn_ocr, R.id.first_return, R.id.civil_mylife,
            R.id.civil_old_people, R.id.teach_video, R.id.civil_record_query, 2131299330})
    @SingleClick(value = 2000)
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.civil_next:
                // Checks run in order (empty ID, empty name, then ID format), and the first
                // failure shows its toast and stops before any request.
                String edittext = OtherUtils.getEdittext(civilIdnumEdit);
                name = OtherUtils.getEdittext(civilEditName);
                boolean isEmptyID = OtherUtils.isEmpty(edittext);
                boolean isEmptyName = OtherUtils.isEmpty(name);
                if (isEmptyID) {
                    ToastUtil.showToast("身份证号码不能为空");
                    return;
                }
                if (isEmptyName) {
                    ToastUtil.showToast("姓名不能为空");
                    return;
                }
                // Upper-casing before validation lets a lowercase check letter pass, e.g. an ID
                // typed ending in "x" is validated and sent ending in "X".
                edittext = edittext.toUpperCase();
                boolean id = OtherUtils.isValidId(edittext);
                if (!id) {
                    ToastUtil.showToast("身份证号不合法");
                    return;
                }
                // Only a non-empty name and a valid-format ID reach the presenter; the name stays
                // in the field for the record built in getDataSuccess.
                civilAffairsPresenter.query(name, edittext, this);
                break;
            case R.id.btn_ocr:
                useOCR();
                break;
            case R.id.first_return:
                finish();
                break;
            case R.id.civil_old_people:
                //养老机构的统计
                GsManager.getInstance().onEvent("nursing_home");
                Intent intent = new Intent(CivilAffairs.this, MyWebView.class);

                // The city parameter comes from the current GPS info when it is available,
                // otherwise a fixed default city is used; both branches open the same page with
                // the same title.
                if (GpsUtil.getGpsInfo() != null) {
                    intent.putExtra("url", "http://nginx.service.example/appH5/government/lib/oldPeople.html" + "?city=" + GpsUtil.getGpsInfo().getCity());
                    intent.putExtra("title", "养老机构");
                    startActivity(intent);
                } else {
                    intent.putExtra("url", "http://nginx.service.example/appH5/government/lib/oldPeople.html" + "?city=北京市");
                    intent.putExtra("title", "养老机构");
                    startActivity(intent);
                }
                break;
            case R.id.teach_video:
                OtherActivityUtil.toNormalWebview(CivilAffairs.this, "教学视频", "http://nginx.service.example/appH5/Mp4/kkyfVideo.html");
                break;
            case R.id.civil_mylife:
                // Opens the activity group with the "life" extra, closes this screen, then selects
                // pager item 2 through EventManager.
                Intent myIntent = new Intent(CivilAffairs.this, ActivityGroup.class);
                myIntent.putExtra("life", "life");
                startActivity(myIntent);
                finish();
                //设置当前页面
                EventManager.setPagerItem(2);
                break;
            case R.id.civil_record_query:
                startActivity(new Intent(CivilAffairs.this, CivilAffairsQuery.class));
                break;
            default:
                break;
        }
    }

    @PermissonNeed(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode = REQUEST_BANKCARD)
    private void useOCR() {
        // The capture result comes back to onActivityResult under REQUEST_BANKCARD.
        OCRUtils.takePic(CivilAffairs.this, REQUEST_BANKCARD);
    }


    @Override
    public void getDataSuccess(Object bean) {
        // An empty bean is reported as a system error and nothing is stored.
        if (OtherUtils.isEmpty(bean)) {
            ToastUtil.showToast("系统错误请稍后重试");
        } else {
            Civil_QueryID.ResultBean.DataBean dataBean = (Civil_QueryID.ResultBean.DataBean) bean;
            //暂时将获取到的数据保存，然后跳转新页面
            List<Civil_QueryID.ResultBean.DataBean.TypesBean> types = dataBean.getTypes();
            // Both strings list every type in server order, so positions in the text list and the
            // code list line up.
            String civilType = getType(types);
            String civil_typecode = getTypeCode(types);
            String telphone = dataBean.getTelphone();
            Long libid = dataBean.getLibid();
            // A missing phone becomes an empty string; a decrypt failure is only logged.
            if (OtherUtils.isEmpty(telphone)) {
                tel = "";
            } else {
                try {
                    tel = AES.Decrypt(telphone, Constans.AES_key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String identityNumber = dataBean.getIdentityNumber();
            String civil_address;
            // Only the first type supplies address, city and province, and with an empty type list
            // nothing is stored and no screen opens. For province "A", city "B" and county "C" the
            // address is "ABC", with no separator.
            if (types.size() > 0) {
                civil_address = "";
                Civil_QueryID.ResultBean.DataBean.TypesBean typesBean = types.get(0);
                civil_address += typesBean.getProvinceName() + typesBean.getCityName() + typesBean.getCountryName();
                Intent intent = new Intent(CivilAffairs.this, CivilBaseData.class);
                // Recreated only if null; a new record here would not carry an OCR image stored
                // earlier.
                if (Constans.recorduser == null) {
                    Constans.recorduser = new Socail_civil_Bean();
                }
                Constans.recorduser.setCivilType(civilType);
                Constans.recorduser.setTel(tel);
                Constans.recorduser.setCivil_idnum(identityNumber);
                Constans.recorduser.setCivil_address(civil_address);
                Constans.recorduser.setCivil_cityname(typesBean.getCityName());
                Constans.recorduser.setCivil_provincename(typesBean.getProvinceName());
                Constans.recorduser.setCivil_libid(libid);
                Constans.recorduser.setCivil_typecode(civil_typecode);
                Constans.recorduser.setCivil_name(name);
                // The title extra is forwarded only when this screen was itself opened with a
                // title.
                if (!OtherUtils.isEmpty(title)) {
                    intent.putExtra("title", "补贴信息");
                }
                startActivity(intent);
            }
        }
    }


    @Override
    public void getDataFail() {

    }

    /**
     * 获取该用户所拥有的认证类型和类型Code
     */
    private String getType(List<Civil_QueryID.ResultBean.DataBean.TypesBean> typesBeans) {
        String type = "";
        for (int i = 0; i < typesBeans.size(); i++) {
            type += typesBeans.get(i).getVerifytypeText();
            if (i != typesBeans.size() - 1) {
                type += ",";
            }
        }
        return type;
    }

    /**
     * Same joining as getType but over the type codes, so each code sits at the same position as
     * its text.
     */
    private String getTypeCode(List<Civil_QueryID.ResultBean.DataBean.TypesBean> typesBeans) {
        String type = "";
        for (int i = 0; i < typesBeans.size(); i++) {
            type += typesBeans.get(i).getVerifytype();
            if (i != typesBeans.size() - 1) {
                type += ",";
            }
        }
        return type;
    }

    /**
     * ocr的反馈，存入Constans中，用于网络请求的参数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying the OCR request code and non-null data is read, whatever the
        // resultCode.
        if (requestCode == REQUEST_BANKCARD && data != null) {
            InfoCollection infoCollection = (InfoCollection) data.getExtras().getSerializable("info");
            // The captured image is read from CameraActivity's static field, not from the intent.
            Bitmap bitmap = CameraActivity.smallBitmap;

            if (bitmap != null) {
                // The output buffer allows four bytes per pixel, e.g. a 300 by 200 bitmap gets
                // 240000 bytes.
                int nSize = 4 * bitmap.getWidth() * bitmap.getHeight();
                byte[] pJpegByte = new byte[nSize];

                // Only a positive size is taken as success. Otherwise no image is stored in the
                // record.
                int s = ImageProcess.CompressBmp2Jpeg(bitmap,pJpegByte,100);
                if (s > 0){
                    Bitmap bitmap1 = OtherUtils.Bytes2Bimap(pJpegByte);
                    String compressBit = OtherUtils.getString(bitmap1);
                    Constans.recorduser.setSmallBitmap(compressBit);
                }
            }
            // The recognized name and number go into the edit boxes, where the user can still
            // correct them before tapping next.
            String name = infoCollection.getFieldString(TFieldID.NAME);
            String num = infoCollection.getFieldString(TFieldID.NUM);
            civilEditName.setText(name);
            civilIdnumEdit.setText(num);
        }
    }


    /**
     * Fills the form from the stored person at position i. The preferences are read again here, so
     * i matches the adapter's list only while the stored entry is unchanged.
     */
    @Override
    public void onClick(int i) {
        String account = SharedPreferencesUtil.getString("account", CivilAffairs.this, "recordpeople");
        if (account != null) {
            ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(account);
            // Each stored entry is a JSON string for AuthSuccessPeople whose ID number is
            // AES-encrypted with the shared key.
            AuthSuccessPeople authSuccessPeople = GsonUtil.parseJsonToBean(accountList.get(i), AuthSuccessPeople.class);
            String idname = authSuccessPeople.getIdname();
            String idcard = authSuccessPeople.getIdcard();
            civilEditName.setText(idname);
            // If decryption fails, the name is already filled but the ID box keeps its old text.
            try {
                String s = AES.Decrypt(idcard, Constans.AES_key);
                civilIdnumEdit.setText(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
