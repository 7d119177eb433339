/*
 * Shows a paged, province-filtered list of records fetched from a server through Retrofit's
 * UserService. The intent's int "flag" picks one of two record kinds at start: 666 selects the
 * collect-record request, list and adapter, and any other value selects the certification-record
 * ones. That choice holds at every later branch. A pull-to-refresh or a province picked in the
 * dialog resets page to 1 and replaces the rows, while a load-more increments page and appends.
 * Both request paths share page, province_name and before_province_name, and each success writes
 * into the list behind the active adapter and then calls notifyDataSetChanged.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.ListCertificationRecordAdapter;
import com.zenratix.kankanlife.custom.Dialog_Select_Area_Only_Province;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.CertificationRecord;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.CollectRecord;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificationRecordActivity extends BaseActivity {

    /**
     * The bound fields are filled by CertificationRecordActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate; after each successful load the title shows the current province name.
     */
    @BindView(R.id.record_titlebar_name)
    TextView titlebarName;
    @BindView(R.id.certification_record_list)
    ListView certificationRecordList;
    @BindView(R.id.publish_list_refreshLayout)
    TwinklingRefreshLayout publishListRefreshLayout;
    @BindView(R.id.record_open_img)
    ImageView recordOpenImg;
    /**
     * Empty-state image, shown in place of the refresh layout when a refresh returns no records.
     */
    @BindView(R.id.record_no_re)
    ImageView mRecordNoRe;
    /**
     * Rows for the certification adapter; the request callback clears or extends this list in
     * place and then calls notifyDataSetChanged on the adapter built over it.
     */
    private List<CertificationRecord> certification_record_list = new ArrayList<>();
    private ListCertificationRecordAdapter listCertificationRecordAdapter;
    /**
     * Same adapter class, built over collect_record_list and also given flag.
     */
    private ListCertificationRecordAdapter listCollectRecordAdapter;//收藏记录
    /**
     * One-based page number sent with each request; refresh and province change set it to 1, and
     * load-more increments it before requesting, so after page 1 is shown the next load-more asks
     * for page 2.
     */
    private int page = 1;
    private List<Area_Province> list_provinces;
    private Dialog_Select_Area_Only_Province dialog_select_area_only_province;
    private Call<ClassInfo<List<CertificationRecord>>> call_certificationRecords;
    private UserService userService;
    /**
     * Province filter sent with every request, first taken from the "default_province_name" extra;
     * before_province_name holds the last value a request succeeded with.
     */
    private String province_name;
    private String before_province_name;
    /**
     * Choices offered by the province dialog, 31 names; double-brace initialization makes this an
     * anonymous ArrayList subclass.
     */
    private ArrayList<String> provinceList = new ArrayList<String>() {{
        add("北京市");
        add("天津市");
        add("河北省");
        add("山西省");
        add("内蒙古自治区");
        add("辽宁省");
        add("吉林省");
        add("黑龙江省");
        add("上海市");
        add("江苏省");
        add("浙江省");
        add("安徽省");
        add("福建省");
        add("江西省");
        add("山东省");
        add("河南省");
        add("湖北省");
        add("湖南省");
        add("广东省");
        add("广西壮族自治区");
        add("海南省");
        add("重庆市");
        add("四川省");
        add("贵州省");
        add("云南省");
        add("西藏自治区");
        add("陕西省");
        add("甘肃省");
        add("青海省");
        add("宁夏回族自治区");
        add("新疆维吾尔自治区");
    }};
    /**
     * Read from the intent with default 0; only the value 666 switches the activity to collect
     * records.
     */
    private int flag = 0;
    private Call<ClassInfo<List<CollectRecord>>> call_collectRecords;
    /**
     * Rows for listCollectRecordAdapter, filled the same way as certification_record_list.
     */
    private List<CollectRecord> collect_record_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_record);
        // Binding must come before init, which reads titlebarName, certificationRecordList and the
        // refresh layout.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    /**
     * Builds the service, sets the refresh header and footer views, reads the extras, chooses
     * title and adapter by flag, creates the province dialog and finally issues the first refresh
     * (requestStyle 0, page 1).
     */
    void init() {
        userService = RetrofitManager.getInstance().create(UserService.class);
        publishListRefreshLayout.setHeaderView(new SinaRefreshView(this));
        publishListRefreshLayout.setBottomView(new LoadingView(this));
        // Unchecked cast of a serializable extra; null when the extra is absent.
        list_provinces = (List<Area_Province>) getIntent().getSerializableExtra("list_provinces");
        province_name = getIntent().getStringExtra("default_province_name");
        flag = getIntent().getIntExtra("flag", 0);
        listCertificationRecordAdapter = new ListCertificationRecordAdapter(this, certification_record_list);
        listCollectRecordAdapter = new ListCertificationRecordAdapter(this, collect_record_list, flag);
        // Starts equal to province_name, so a status 22 reply to the first request leaves the
        // filter unchanged.
        before_province_name = province_name;

        if (flag == 666) {
            titlebarName.setText("社保采集记录");
            certificationRecordList.setAdapter(listCollectRecordAdapter);
        } else {
            titlebarName.setText(KKConfig.myApplication.getString(R.string.certification_record));
            certificationRecordList.setAdapter(listCertificationRecordAdapter);
        }


        // Null or empty names are ignored; otherwise the current province is saved as
        // before_province_name, the new one adopted and page 1 refreshed. Example: on 江苏省 while
        // showing 浙江省, page 1 of 江苏省 is requested, and a status 22 reply puts province_name back
        // to 浙江省.
        dialog_select_area_only_province = new Dialog_Select_Area_Only_Province(this, "选择省", this.provinceList, titlebarName, new Dialog_Select_Area_Only_Province.CallsListener() {
            @Override
            public void onCalls(String pname) {
                if (pname != null && !pname.equals("")) {
                    before_province_name = province_name;
                    province_name = pname;
                    page = 1;
                    if (flag == 666) {
                        requestCollectRecordList(0);
                    } else {
                        requestCertificationRecordList(0);
                    }
                }
            }
        });//创建弹出框
        dialog_select_area_only_province.setOnDismissListener(new DialogInterface.OnDismissListener() {//弹窗关闭时调用
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Guarded because the bound field can be null.
                if (recordOpenImg != null) {
                    recordOpenImg.setImageResource(R.drawable.publish_list_style_checked_down_white);//向下的箭头
                }
            }
        });
        // Initial load of whichever list flag selected, as a refresh.
        if (flag == 666) {
            requestCollectRecordList(0);
        } else {
            requestCertificationRecordList(0);
        }
    }

    void setListener() {
        publishListRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout publishListRefreshLayout) {
                // Refresh restarts at page 1 and passes requestStyle 0, which makes the callback
                // clear the list first.
                page = 1;
                if (flag == 666) {
                    requestCollectRecordList(0);
                } else {
                    requestCertificationRecordList(0);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout publishListRefreshLayout) {
                page++;
                if (flag == 666) {
                    // requestStyle 1 makes the callback append and, on an empty page, only stop
                    // the footer.
                    requestCollectRecordList(1);
                } else {
                    requestCertificationRecordList(1);
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.record_about_return, R.id.record_open_layout})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.record_about_return://返回
                finish();
                break;
            case R.id.record_open_layout://打开地区菜单
                // The arrow points up while the dialog is open; the dismiss listener in init turns
                // it back down.
                recordOpenImg.setImageResource(R.drawable.publish_list_style_checked_up_white);
                dialog_select_area_only_province.show();
                break;
        }
    }

    /**
     * 请求认证记录列表
     */
    void requestCertificationRecordList(final int requestStyle) {
        // The user id comes from the logged-in user when it is nonzero, else from the "loginId"
        // preference, else stays 0.
        int id = 0;
        if (KKConfig.user != null && KKConfig.user.getId() != 0) {
            id = KKConfig.user.getId();
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("loginId", MODE_PRIVATE);
            id = sharedPreferences.getInt("loginId", 0);
        }
        call_certificationRecords = userService.myCertificationRecord(id, page, province_name);
        call_certificationRecords.enqueue(new Callback<ClassInfo<List<CertificationRecord>>>() {
            @Override
            public void onResponse(Call<ClassInfo<List<CertificationRecord>>> call, Response<ClassInfo<List<CertificationRecord>>> response) {
                // The body is read only for a successful reply. Other HTTP codes are logged and
                // toasted, and the refresh or load indicator is finished.
                if (response.isSuccessful() && response.errorBody() == null) {
                    int status = response.body().getCode();
                    // Code 0 in the body means success; any other code takes the error branch
                    // below.
                    if (status == 0) {//请求成功
                        List<CertificationRecord> recordList = response.body().getResult();
                        // Visibility is reset to the list first, so a previous empty state does
                        // not stick after data arrives.
                        mRecordNoRe.setVisibility(View.GONE);
                        publishListRefreshLayout.setVisibility(View.VISIBLE);
                        // On load-more an empty page just stops the footer and returns, keeping
                        // existing rows. On refresh the empty image replaces the list, and the
                        // code below still clears the rows and finishes the refresh.
                        if (recordList == null || recordList.size() == 0) {//无数据
                            if (requestStyle != 0) {//加载
                                publishListRefreshLayout.finishLoadmore();
                                return;
                            } else {
                                publishListRefreshLayout.setVisibility(View.GONE);
                                mRecordNoRe.setVisibility(View.VISIBLE);
                            }
                        }
                        // Refresh replaces the rows; load-more appends to them.
                        if (requestStyle == 0) {//刷新
                            certification_record_list.clear();
                        }
                        if (recordList != null) {
                            for (CertificationRecord lm : recordList) {
                                certification_record_list.add(lm);
                            }
                        }
                        // Chosen by page, not requestStyle: a refresh (page 1) finishes the
                        // header, a load-more on page 3 finishes the footer.
                        if (page == 1) {
                            publishListRefreshLayout.finishRefreshing();
                        } else {
                            publishListRefreshLayout.finishLoadmore();
                        }
                        // The title shows the province that just loaded, and before_province_name
                        // records it as the last accepted value.
                        titlebarName.setText(province_name);
                        before_province_name = province_name;
                        listCertificationRecordAdapter.notifyDataSetChanged();
                    } else {
                        // The message comes from OtherTools.getStatusString; on status 22
                        // province_name falls back to the last province that loaded, so the next
                        // request uses it again.
                        OtherTools.shortToast(OtherTools.getStatusString(status));
                        if (status == 22) {
                            province_name = before_province_name;
                        }
                        finishIndicator(requestStyle);
                    }
                } else {
                    // A non-success HTTP reply logs its code, toasts a failure and stops whichever
                    // indicator this request started.
                    System.out.println("错误码-->" + response.code());
                    OtherTools.shortToast(KKConfig.myApplication.getString(R.string.failure));
                    finishIndicator(requestStyle);
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<List<CertificationRecord>>> call, Throwable t) {
                // A transport failure toasts and finishes the refresh or load indicator.
                finishIndicator(requestStyle);
                OtherTools.shortToast(KKConfig.myApplication.getString(R.string.failure));
                System.out.println("https测试-->" + t.toString());
            }
        });

    }

    /**
     * 请求收藏记录列表
     */
    void requestCollectRecordList(final int requestStyle) {
        // Telephone and id come from the logged-in user, otherwise from the "loginId" preferences,
        // as in requestCertificationRecordList.
        String telphone;
        int id;
        // Unlike the certification path, any non-null user is used here even if its id is 0; the
        // preference fallback reads "phone", which is null when absent.
        if (KKConfig.user != null) {
            telphone = KKConfig.user.getTelphone();
            id = KKConfig.user.getId();
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("loginId", MODE_PRIVATE);
            telphone = sharedPreferences.getString("phone", null);
            id = sharedPreferences.getInt("loginId", 0);
        }
        // Sends telephone, page, province and id.
        call_collectRecords = userService.getMyCollectRecords(telphone, page, province_name, id);
        call_collectRecords.enqueue(new Callback<ClassInfo<List<CollectRecord>>>() {
            @Override
            public void onResponse(Call<ClassInfo<List<CollectRecord>>> call, Response<ClassInfo<List<CollectRecord>>> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int status = response.body().getCode();
                    if (status == 0) {//请求成功
                        List<CollectRecord> recordList = response.body().getResult();
                        mRecordNoRe.setVisibility(View.GONE);
                        publishListRefreshLayout.setVisibility(View.VISIBLE);
                        if (recordList == null || recordList.size() == 0) {//无数据
                            // Toasted for every empty result, refresh or load-more.
                            OtherTools.shortToast("已没有更多数据！");
                            if (requestStyle != 0) {//加载
                                publishListRefreshLayout.finishLoadmore();
                                return;
                            } else {
                                publishListRefreshLayout.setVisibility(View.GONE);
                                mRecordNoRe.setVisibility(View.VISIBLE);
                            }
                        }
                        if (requestStyle == 0) {//刷新
                            collect_record_list.clear();
                        }
                        if (recordList != null) {
                            for (CollectRecord lm : recordList) {
                                collect_record_list.add(lm);
                            }
                        }
                        if (page == 1) {
                            publishListRefreshLayout.finishRefreshing();
                        } else {
                            publishListRefreshLayout.finishLoadmore();
                        }
                        // Same success bookkeeping as the certification path: title, last accepted
                        // province, then redraw.
                        titlebarName.setText(province_name);
                        before_province_name = province_name;
                        listCollectRecordAdapter.notifyDataSetChanged();
                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(status));
                        // Same rollback of the province filter as in
                        // requestCertificationRecordList.
                        if (status == 22) {
                            province_name = before_province_name;
                        }
                        finishIndicator(requestStyle);
                    }
                } else {
                    System.out.println("错误码-->" + response.code());
                    OtherTools.shortToast(KKConfig.myApplication.getString(R.string.failure));
                    finishIndicator(requestStyle);
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<List<CollectRecord>>> call, Throwable t) {
                // A transport failure stops the indicator before toasting.
                finishIndicator(requestStyle);
                OtherTools.shortToast(KKConfig.myApplication.getString(R.string.failure));
                System.out.println("https测试-->" + t.toString());
            }
        });
    }

    /**
     * Every error path calls this; it picks the indicator by requestStyle, so 0 ends the refresh
     * header and any other value ends the load-more footer.
     */
    private void finishIndicator(int requestStyle) {
        if (requestStyle == 0) {
            publishListRefreshLayout.finishRefreshing();
        } else {
            publishListRefreshLayout.finishLoadmore();
        }
    }
}
