/*
 * Drives the allowance ID-verification screen: the user types or scans a name and ID number, and
 * the next button validates them and passes them to CivilAffairsPresenter.query, which performs
 * the lookup. On creation the screen binds its views, sets the title from the launching intent,
 * fetches a remote mode setting whose alive score goes onto the shared Constans.recorduser, and
 * lists previously recorded people from shared preferences so one can be re-queried with a single
 * tap. Scanning asks for camera permission first, and the recognized name, number and an optional
 * compressed photo come back through onActivityResult. Other buttons open web pages, the query
 * history screen or the life tab.
 */
package com.zenratix.kankanlife.allowance;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.CivilAffairsQuery;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.basemvp.View;
import com.zenratix.kankanlife.civil.bean.ModeBean;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.clickUtil.XClickUtil;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.civil.utils.TransInformation;
import com.zenratix.kankanlife.civil.utils.schedulers.SchedulerProvider;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.xmly.SharedPreferencesUtil;
import com.zenratix.kksocialsecurity.OCR;
import com.zenratix.silentliveface.ImageProcess;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CivilAffairs extends BaseActivity implements View {

    @BindView(R.id.notice_re)
    RelativeLayout noticeRe;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.first_return)
    TextView firstReturn;
    @BindView(R.id.teach_video)
    ImageView teach_video;
    @BindView(R.id.notice_image)
    ImageView noticeImage;
    @BindView(R.id.ocr_hint_img)
    LinearLayout ocrHintImg;
    @BindView(R.id.civil_title_name)
    TextView civilTitleName;
    @BindView(R.id.civil_layout)
    RelativeLayout civilLayout;
    @BindView(R.id.notice_tip)
    TextView noticeTip;
    @BindView(R.id.notice_more)
    TextView noticeMore;
    @BindView(R.id.lin_01)
    LinearLayout lin01;
    @BindView(R.id.civil_edit_name)
    EditText civilEditName;



    @BindView(R.id.user_card)
    ImageView userCard;
    @BindView(R.id.civil_idnum_edit)
    EditText civilIdnumEdit;
    @BindView(R.id.civil_next)
    Button civilNext;
    @BindView(R.id.civil_ocr)
    ImageView civilOcr;
    @BindView(R.id.name_x)
    ImageView nameX;

    @BindView(R.id.edit_civil_layout)
    RelativeLayout editCivilLayout;
    @BindView(R.id.edit_name_layout)
    RelativeLayout editNameLayout;
    @BindView(R.id.error_hint_img)
    ImageView errorHintImg;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error_hint_lin)
    LinearLayout errorHintLin;
    @BindView(R.id.btn_ocr)
    Button btnOcr;
    @BindView(R.id.tips)
    TextView mTips;

    @BindView(R.id.civil_old_people)
    RadioButton civilOldPeople;

    @BindView(R.id.civil_mylife)
    RadioButton civilMylife;

    @BindView(R.id.civil_record_query)
    RadioButton civilRecordQuery;

    @BindView(R.id.civil_record_lc)
    RelativeLayout civilRecordLc;

    @BindView(R.id.civil_record_hu)
    ImageView civilRecordHu;

    @BindView(R.id.auth_des)
    TextView authDes;

    @BindView(R.id.auth_success_re)
    RelativeLayout authSuccessRe;

    @BindView(R.id.already_auth_view)
    RecyclerView rv;

    private String tel;
    /**
     * Name read from the form when the next button is pressed.
     */
    private String name;
    /**
     * Created in onCreate and used both by the next button and by the quick-verify dialog of the
     * history list.
     */
    private CivilAffairsPresenter civilAffairsPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilayout);
        // Binding must come before the init calls below, because they write to the bound views.
        ButterKnife.bind(this);
        initTitle();
        initAddress();
        initRecordPeople();
        civilAffairsPresenter = new CivilAffairsPresenter(new CivilAffairsModel(), this, SchedulerProvider.getInstance());
        IdCardTextWatcher.bind(civilIdnumEdit);
        civilIdnumEdit.setTransformationMethod(new TransInformation());
        // Starts a fresh shared record for this verification session; the mode callback and
        // onActivityResult write into this object rather than creating their own.
        Constans.recorduser = new Socail_civil_Bean();
        // Reports an analytics event named record_idcard.
        GsManager.getInstance().onEvent("record_idcard");

    }

    /**
     * 初始化认证成功记录
     */
    private void initRecordPeople() {
        // Reads the saved list stored under key recordpeople in the account preferences; null
        // means nothing has been recorded yet, so the history panel is hidden.
        String recordpeople = SharedPreferencesUtil.getString("account", CivilAffairs.this, "recordpeople");
        if (recordpeople != null) {
            // Each element is a JSON string that is parsed into an AuthSuccessPeople only when it
            // is tapped.
            final ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(recordpeople);
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            AuthSuccessRecyclerAdapter authSuccessRecyclerAdapter = new AuthSuccessRecyclerAdapter(this, accountList);
            authSuccessRecyclerAdapter.setOnItemClickListener(new AuthSuccessRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    AuthSuccessPeople authSuccessPeople = GsonUtil.parseJsonToBean(accountList.get(position), AuthSuccessPeople.class);
                    final String idname = authSuccessPeople.getIdname();
                    String idcard = authSuccessPeople.getIdcard();
                    String decrypt = null;
                    try {
                        // The stored ID number is AES-encrypted with Constans.AES_key; if
                        // decryption throws, the exception is printed and no dialog appears.
                        decrypt = AES.Decrypt(idcard, Constans.AES_key);
                        final String finalDecrypt = decrypt;
                        // Only sure() acts: it queries with the stored name and the decrypted
                        // number. The dialog text asks whether to quick-verify that name.
                        new Dialog_Exit_Current_Account(CivilAffairs.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                            @Override
                            public void sure() {
                                // Upper-cased to match the form path, which also upper-cases the
                                // number before querying.
                                civilAffairsPresenter.query(idname, finalDecrypt.toUpperCase(), CivilAffairs.this);
                            }

                            @Override
                            public void sure(int type) {

                            }

                            @Override
                            public void cancle() {

                            }
                        }, "是否快速认证【" + idname + "】", "确定").show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            rv.setAdapter(authSuccessRecyclerAdapter);
            // When history exists, the panel is shown and the teaching-video button is hidden.
            authSuccessRe.setVisibility(android.view.View.VISIBLE);
            teach_video.setVisibility(android.view.View.GONE);
        } else {
            authSuccessRe.setVisibility(android.view.View.GONE);
        }
    }

    private void initAddress() {
        // Asynchronous request; a failure or a non-200 state leaves the description text and the
        // record's default score untouched.
        NetWorkManager.getRequestLiu1().getMode().enqueue(new Callback<ModeBean>() {
            @Override
            public void onResponse(Call<ModeBean> call, Response<ModeBean> response) {
                if (response.isSuccessful()) {
                    if (response != null) {
                        ModeBean modeBean = response.body();
                        if (modeBean.getState() == 200) {
                            ModeBean.ResultBean result = modeBean.getResult();
                            Object authdec = result.getAuthdec();
                            Float aliveScore = result.getAliveScore();

                            // The alive score is stored as the default score on the shared record.
                            Constans.recorduser.setDefaultScroe(aliveScore);
                            if (authdec != null) {
                                // authdec is typed as Object, so it is turned into text by
                                // concatenation.
                                authDes.setText("" + authdec);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ModeBean> call, Throwable t) {

            }
        });
    }

    private void initTitle() {
        // A missing extra gives null, which the TextView shows as empty text.
        String title = getIntent().getStringExtra("title");
        civilTitleName.setText(title);
        // Tip text saying that only subsidies issued by civil affairs and health commission
        // departments can be verified.
        mTips.setText("仅支持民政、卫健发放的各种补贴认证");
    }


    @OnClick({R.id.civil_mylife, R.id.civil_old_people, R.id.civil_record_query, R.id.civil_next, R.id.civil_ocr, R.id.btn_ocr, R.id.first_return, R.id.teach_video, 2131300421})
    public void onViewClicked(android.view.View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) { // 1秒内只能点击1次
            return;
        }
        switch (view.getId()) {
            case R.id.first_return:
                finish();
                break;
            case R.id.btn_ocr:
                // Scanning starts only after camera permission is granted; a denial does nothing.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        useOCR();
                    }

                    @Override
                    public void onFail() {

                    }
                }, android.Manifest.permission.CAMERA);
                break;
            case R.id.civil_old_people:
                // Reports an analytics event, then opens the nursing-home web page for the city
                // from GpsUtil, or for a fixed city when no GPS info is available.
                GsManager.getInstance().onEvent("nursing_home");

                Intent intent1 = new Intent(this, MyWebView.class);
                if (GpsUtil.getGpsInfo() != null) {
                    intent1.putExtra("url", "http://h5.example/appH5/government/lib/oldPeople.html?city=" + GpsUtil.getGpsInfo().getCity());
                    intent1.putExtra("title", "养老机构");
                    startActivity(intent1);
                } else {
                    intent1.putExtra("url", "http://h5.example/appH5/government/lib/oldPeople.html?city=" + "北京市");
                    intent1.putExtra("title", "养老机构");
                    startActivity(intent1);
                }

                break;
            case R.id.civil_mylife:
                Intent intent = new Intent(this, ActivityGroup.class);
                // The life extra and the pager index together send the user to the life tab.
                intent.putExtra("life", "life");
                startActivity(intent);
                EventManager.setPagerItem(2);//跳转到我的生活
                break;
            case R.id.civil_record_query:
                Intent intent2 = new Intent(this, CivilAffairsQuery.class);
                // Opens the query history screen with fromtype 1.
                intent2.putExtra("fromtype", 1);
                startActivity(intent2);
                break;
            case R.id.civil_ocr:
                // Clears only the ID number field; the name is kept.
                civilIdnumEdit.setText(null);
                break;
            case R.id.teach_video:
                // Opens the teaching video in a normal web view titled with the Chinese for
                // teaching video.
                OtherActivityUtil.toNormalWebview(CivilAffairs.this, "教学视频", "http://h5.example/appH5/Mp4/kkwjVideo.html");
                break;
            case R.id.civil_next:
                String idCard = OtherUtils.getEdittext(civilIdnumEdit);
                name = OtherUtils.getEdittext(civilEditName);
                // Checks run in order (empty ID, then empty name, then format), and only the first
                // failure is shown; for example, with both fields empty only the empty-ID toast
                // appears.
                boolean emptyIdcard = OtherUtils.isEmpty(idCard);
                boolean emptyName = OtherUtils.isEmpty(name);
                if (emptyIdcard) {
                    ToastUtil.showToast("身份证号码不能为空");
                } else {
                    if (emptyName) {
                        ToastUtil.showToast("姓名不能为空");
                    } else {
                        // A lowercase letter typed by the user is validated and sent in upper
                        // case.
                        idCard = idCard.toUpperCase();
                        // The query is sent only when isValidId returns true.
                        boolean validId = OtherUtils.isValidId(idCard);
                        if (validId) {
                            civilAffairsPresenter.query(name, idCard, this);
                        } else {
                            ToastUtil.showToast("身份证号不合法");
                        }
                    }
                }

                break;
        }
    }


    /**
     * 使用身份证识别
     */
    private void useOCR() {
        OCR.getOCRinfo(this, TengineID.TIDCARD2);
    }


    /**
     * The query flow in CivilAffairsPresenter.query shown here never calls these callbacks; it
     * reports through toasts and by starting CivilBaseData.
     */
    @Override
    public void getDataSuccess(Object object) {
    }


    @Override
    public void getDataFail() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //身份证识别
        if (requestCode == 600 && data != null) {
            Bundle bundle = data.getExtras();
            InfoCollection infoCollection1 = (InfoCollection) bundle.getSerializable("info");
            // The photo is read from the static CameraActivity.takeBitmap and, when present, is
            // compressed to JPEG at quality 95 and stored as a string on the shared record.
            if (!OtherUtils.isEmpty(CameraActivity.takeBitmap)) {
                // The buffer is sized at four bytes per pixel; for example, a 1000×600 bitmap
                // gives a buffer of 2,400,000 bytes.
                byte[] bytes = new byte[CameraActivity.takeBitmap.getHeight() * CameraActivity.takeBitmap.getWidth() * 4];
                ImageProcess.CompressBmp2Jpeg(CameraActivity.takeBitmap, bytes, 95);
                String string_small = OtherUtils.getString(OtherUtils.Bytes2Bimap(bytes));
                Constans.recorduser.setSmallBitmap(string_small);
            }
            String name = infoCollection1.getFieldString(TFieldID.NAME);
            String idCard = infoCollection1.getFieldString(TFieldID.NUM);
            // Recognition only fills the form; the user still has to press next to start the
            // query.
            civilEditName.setText(name);
            civilIdnumEdit.setText(idCard);

        }

    }
}
