/*
 * Shows the signed-in user's prize records in a list with two tabs: all prizes and unclaimed
 * prizes. onCreate sends the user to LoginActivity when no stored user exists; otherwise initView
 * styles the header and initData attaches the adapter, registers item clicks and sends a signed
 * lotterRecord request. The response keeps only records whose gift id is in a fixed set, filling
 * allList and noTake, while list is the shared list the adapter renders, rebuilt from one of those
 * two according to tab. An item click is routed by gift id to a web page, a mini program, a claim
 * request or a detail screen, and the claim paths call initData again to refresh. onRestart resets
 * to the first tab and reloads.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.GoldPrizeAdapter;
import com.zenratix.kankanlife.entity.ScorePrizeBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.ValidateBindResult;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.fragment.HomeFragmentModelImp;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 金币奖品
 */
public class GoldPrizeActivity extends BaseActivity {

    /**
     * Fields filled by ButterKnife.bind in onCreate; they are null before that call and after the
     * generated binding's unbind.
     */
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.tab_one_text)
    TextView mTabOneText;
    @BindView(R.id.tab_one_image)
    ImageView mTabOneImage;
    @BindView(R.id.tab_two_text)
    TextView mTabTwoText;
    @BindView(R.id.tab_two_image)
    ImageView mTabTwoImage;
    @BindView(R.id.prize_recycler)
    RecyclerView mPrizeRecycler;
    @BindView(R.id.no_prize)
    TextView mNoPrize;
    /**
     * User read from stored preferences; initData and the click handlers read its id and phone, so
     * they must run only after this is non-null.
     */
    private User mUser;
    private GoldPrizeAdapter prizeAdapter;
    /**
     * List object given to the adapter in initData; the code only clears and refills this same
     * object, then calls notifyDataSetChanged.
     */
    private ArrayList list = new ArrayList();
    /**
     * Every kept record from the last response, the source the first tab copies from.
     */
    private ArrayList allList = new ArrayList();
    /**
     * Kept records whose status is unclaimed, the source for the second tab and for the count on
     * its label.
     */
    private ArrayList<ScorePrizeBean.ResultBean> noTake = new ArrayList<>();
    /**
     * Selected tab, 1 for all and 2 for unclaimed; initData reads it after a reload to decide
     * which records list should hold.
     */
    private int tab = 1;// 1表示显示全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_prize);
        // Must come before any use of the view fields, which are null until bound.
        ButterKnife.bind(this);
        mUser = SPUtil.getUserInfo(this);
        // Without a stored user the login screen opens and onCreate returns before initView and
        // initData, so no adapter exists yet; onRestart handles loading later.
        if (mUser == null) {
            OtherActivityUtil.toOtherActivity(this, LoginActivity.class);
            return;
        }
        initView();
        initData();


    }

    private void initView() {
        mTitleName.setText("我的奖品");
        setWindows("#ff5733");

        // The screen starts with the first tab highlighted, matching tab = 1.
        mTabOneImage.setBackgroundResource(R.color.gold_prize_color);
        mTabOneImage.setBackgroundResource(R.color.gold_prize_color);
        mTabOneText.setTextColor(getResources().getColor(R.color.main_text));


    }

    private void initData() {
        // Each call builds a new adapter over the same list and attaches it, so every refresh path
        // that calls initData also rebinds the RecyclerView.
        prizeAdapter = new GoldPrizeAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mPrizeRecycler.setLayoutManager(manager);
        mPrizeRecycler.setAdapter(prizeAdapter);

        // Registers the item listener on the adapter just created; it must follow the adapter's
        // construction.
        setOnClick();

        // The signature is computed from these three entries, and the same user id, phone and
        // timestamp are passed to lotterRecord, so the map and the call must carry identical
        // values; keep the key spellings as written since they feed the signature.
        HashMap hashMap = new HashMap();
        hashMap.put("userId", mUser.getId() + "");
        hashMap.put("telephone", mUser.getTelphone());
        long reqTimesTamp = System.currentTimeMillis();
        hashMap.put("reqTimesTamp", reqTimesTamp + "");
        // If signing throws IOException, the trace is printed and the request still goes out with
        // an empty sign.
        String sign = "";
        try {
            sign = Md5Util.getSignature(hashMap, "SIGN_KEY_PLACEHOLDER");
        } catch (IOException e) {
            e.printStackTrace();
        }

        Call<ScorePrizeBean> scorePrizeCall = news2Money.lotterRecord(mUser.getId(), mUser.getTelphone(), reqTimesTamp, sign);

        scorePrizeCall.enqueue(new Callback<ScorePrizeBean>() {
            @Override
            public void onResponse(Call<ScorePrizeBean> call, Response<ScorePrizeBean> response) {
                // Only a successful HTTP status with no error body counts as a response; anything
                // else clears all three lists, toasts a network message and shows the empty view.
                if (response.isSuccessful() && response.errorBody() == null) {
                    ScorePrizeBean body = response.body();
                    LogUtils.info(GsonUtil.getBeanToJson(body));
                    // Code 0 is handled as success; any other code toasts the server's description
                    // and shows the empty view but leaves the lists as they were.
                    if (body.getCode() == 0) {
                        List<ScorePrizeBean.ResultBean> result = body.getResult();
                        // All three lists are cleared before refilling so repeated loads do not
                        // duplicate entries.
                        list.clear();
                        allList.clear();
                        noTake.clear();
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                ScorePrizeBean.ResultBean bean = result.get(i);
                                String giftId = bean.getGiftId();
                                // Only records whose gift id is one of these fixed strings are
                                // kept; any other record is dropped from both tabs and from the
                                // unclaimed count. For example a record with gift id "8" never
                                // shows, while one with "37" does.
                                if (giftId.equals("9") || giftId.equals("10") || giftId.equals("11") || giftId.equals("12") || giftId.equals("13") || giftId.equals("14") || giftId.equals("17")
                                        || giftId.equals("21") || giftId.equals("18") || giftId.equals("22") || giftId.equals("24") || giftId.equals("25") || giftId.equals("26")
                                        || giftId.equals("27") || giftId.equals("28") || giftId.equals("29") || giftId.equals("30") || giftId.equals("34") || giftId.equals("35")
                                        || giftId.equals("36") || giftId.equals("37") || giftId.equals("38") || giftId.equals("39") || giftId.equals("40") || giftId.equals("41")
                                        || giftId.equals("42") || giftId.equals("43") || giftId.equals("44") || giftId.equals("45") || giftId.equals("46") || giftId.equals("47")
                                        || giftId.equals("48") || giftId.equals("49") || giftId.equals("50") || giftId.equals("51") || giftId.equals("52") || giftId.equals("53")
                                        || giftId.equals("54") || giftId.equals("55") || giftId.equals("57") || giftId.equals("58") || giftId.equals("59") || giftId.equals("60")
                                        || giftId.equals("61") || giftId.equals("62") || giftId.equals("63") || giftId.equals("64") || giftId.equals("65") || giftId.equals("66")
                                        || giftId.equals("67") || giftId.equals("69") || giftId.equals("70") || giftId.equals("71") || giftId.equals("72") || giftId.equals("74")
                                        || giftId.equals("75") || giftId.equals("76") || giftId.equals("79") || giftId.equals("80") || giftId.equals("81") || giftId.equals("78")
                                        || giftId.equals("82") || giftId.equals("83") || giftId.equals("84") || giftId.equals("85") || giftId.equals("89") || giftId.equals("87")
                                        || giftId.equals("90") || giftId.equals("91") || giftId.equals("92") || giftId.equals("93") || giftId.equals("94") || giftId.equals("95")
                                        || giftId.equals("96") || giftId.equals("98") || giftId.equals("99") || giftId.equals("100") || giftId.equals("101") || giftId.equals("103")
                                        || giftId.equals("105") || giftId.equals("106") || giftId.equals("107") || giftId.equals("109") || giftId.equals("110") || giftId.equals("111")
                                        || giftId.equals("113") || giftId.equals("114") || giftId.equals("115") || giftId.equals("116") || giftId.equals("118") || giftId.equals("119")
                                        || giftId.equals("120") || giftId.equals("122") || giftId.equals("123") || giftId.equals("124") || giftId.equals("125") || giftId.equals("126")
                                        || giftId.equals("127") || giftId.equals("131") || giftId.equals("129") || giftId.equals("130") || giftId.equals("133") || giftId.equals("134")
                                        || giftId.equals("135") || giftId.equals("136") || giftId.equals("137") || giftId.equals("139") || giftId.equals("140") || giftId.equals("141")
                                        || giftId.equals("143") || giftId.equals("144") || giftId.equals("145") || giftId.equals("146") || giftId.equals("147")) {
                                    // A status of "未领取" marks a record as unclaimed; such a record
                                    // goes into noTake as well as the other two lists.
                                    if (bean.getLotterStatus().equals("未领取")) {
                                        noTake.add(bean);
                                    }
                                    // list is filled with every kept record even when tab 2 is
                                    // selected; the check below then replaces its contents.
                                    list.add(bean);
                                    allList.add(bean);
                                }

                            }
                            // The second tab's label shows the unclaimed count, e.g. three
                            // unclaimed records give "未领取(3)".
                            mTabTwoText.setText("未领取(" + noTake.size() + ")");
                            // Keeps the second tab showing only unclaimed records after a reload
                            // started while it was selected.
                            if (tab == 2) {
                                list.clear();
                                list.addAll(noTake);
                            }
                            // Hidden here even when the filter dropped every record; the allList
                            // check at the end of onResponse shows it again in that case.
                            mNoPrize.setVisibility(View.GONE);
                            prizeAdapter.notifyDataSetChanged();
                        } else {
                            // Empty or null result: the lists were already cleared above, so the
                            // label reads "未领取(0)" and the adapter shows nothing.
                            mTabTwoText.setText("未领取(" + noTake.size() + ")");
                            prizeAdapter.notifyDataSetChanged();
                            mNoPrize.setVisibility(View.VISIBLE);
                        }
                    } else {
                        OtherTools.shortToast(body.getDes());
                        mNoPrize.setVisibility(View.VISIBLE);
                    }
                } else {
                    list.clear();
                    allList.clear();
                    noTake.clear();
                    prizeAdapter.notifyDataSetChanged();
                    OtherTools.shortToast("网络异常!");
                    mNoPrize.setVisibility(View.VISIBLE);
                }
                // Covers a success where every record was filtered out, and a non-zero code when
                // nothing had been loaded before.
                if (allList.size() == 0) {
                    mNoPrize.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ScorePrizeBean> call, Throwable t) {
                // On a transport failure all three lists are cleared so the screen shows the empty
                // state rather than stale records.
                OtherTools.shortToast("网络错误!");
                list.clear();
                allList.clear();
                noTake.clear();
                prizeAdapter.notifyDataSetChanged();
                mNoPrize.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置点击事件
     */
    private void setOnClick() {
        // Dispatch by gift id; any id not matched by a branch below opens GoldPrizeDetailActivity
        // with the record.
        prizeAdapter.setOnItemClickListener(new GoldPrizeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, ScorePrizeBean.ResultBean bean) {
                String giftId = bean.getGiftId();
                // Gift 37 always calls showShoppingWechat on a new HomeFragmentModelImp; when the
                // record is not yet "已领取" it also sends a signed changeGold request.
                if (giftId.equals("37")) {
                    new HomeFragmentModelImp(GoldPrizeActivity.this).showShoppingWechat();
                    if (!bean.getLotterStatus().equals("已领取")) {
                        // Signed fields are userId, telphone, sysorderNo taken from the record id,
                        // and requestTimeStamp; changeGold receives the same values, so both must
                        // stay in step.
                        HashMap hashMap = new HashMap();
                        hashMap.put("userId", mUser.getId()+"");
                        hashMap.put("telphone", mUser.getTelphone());
                        hashMap.put("sysorderNo", bean.getRecordId()+"");
                        long requestTimeStamp = System.currentTimeMillis();
                        hashMap.put("requestTimeStamp", requestTimeStamp+"");
                        String sign = "";
                        try {
                            sign = Md5Util.getSignature(hashMap, "SIGN_KEY_PLACEHOLDER");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        news2Money.changeGold(mUser.getId(), mUser.getTelphone(), requestTimeStamp, bean.getRecordId()+"", sign).enqueue(new Callback<ValidateBindResult>() {
                            @Override
                            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    ValidateBindResult body = response.body();
                                    // On code 0 the whole screen reloads so the record shows its
                                    // new status; other codes, error responses and failures are
                                    // ignored without any message.
                                    if (body.getCode() == 0) {
                                        initData();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ValidateBindResult> call, Throwable t) {

                            }
                        });
                    }
                } else if (giftId.equals("38")) {
                    // Opens a mini program with a fixed id and page path through
                    // OtherTools.smallProgram.
                    String appId = "MINI_PROGRAM_ID_PLACEHOLDER";
                    String path = "pages/common/blank-page/index?scene=104617277";
                    OtherTools.smallProgram(GoldPrizeActivity.this, appId, path);
                } else if (giftId.equals("39")) {
                    // Gift ids from 39 to 116 each open a fixed page, with its own title, in an
                    // in-app web view.
                    OtherActivityUtil.toNormalWebview(GoldPrizeActivity.this, "出行意外险", "https://esales.aegonthtf.com/msalesclient/tripworryfree/index.html#/giftInsurance?sourceFrom=aegonthtf&sid=kksb&follow=0");
                } else if (giftId.equals("40")) {
                    OtherActivityUtil.toNormalWebview(GoldPrizeActivity.this, "重疾险", "https://esales.aegonthtf.com/sales/giftInsurance/giftInsurance.html?sourceFrom=aegonthtf&sid=kksb&follow=0");
                } else if (giftId.equals("43")) {
                    // For gift 43 the record's ticket number itself is passed as the address to
                    // load.
                    String ticketNo = bean.getTicketNo();
                    OtherActivityUtil.toNormalWebview(GoldPrizeActivity.this, "现金抵扣券", ticketNo);
                } else if (giftId.equals("46")) {
                    OtherActivityUtil.toNormalWebview(GoldPrizeActivity.this, "299体检券", "https://m.shanzhen.me/cooperation/customize_examcoupon?comId=1299a83cb48a48b3a91458786a4f80aa&activityCode=ACT028770203");
                } else if (giftId.equals("47")) {
                    OtherActivityUtil.toNormalWebview(GoldPrizeActivity.this, "598体检券", "https://m.shanzhen.me/cooperation/customize_examcoupon?comId=08194d43e93241b3b61518488e91d2c5&activityCode=ACT545439111");
                } else if (giftId.equals("55")) {
                    OtherActivityUtil.toNormalWebview(GoldPrizeActivity.this, "6.6元现金红包", "http://h5.example/awardBox/index.html");
                } else if (giftId.equals("57")) {
                    OtherActivityUtil.toNormalWebview(GoldPrizeActivity.this, "现金红包", "http://h5.example/awardBox/index.html");
                } else if (giftId.equals("66")) {
                    // From gift 66 on, pages open through toWXPayWebview instead of
                    // toNormalWebview.
                    OtherActivityUtil.toWXPayWebview(GoldPrizeActivity.this, "话费券", "https://h5.example/appH5/Prepaid/#/");
                } else if (giftId.equals("67")) {
                    OtherActivityUtil.toWXPayWebview(GoldPrizeActivity.this, "孝心体检券", "https://m.shanzhen.me/cooperation/coupon?comId=4690e4f302d246e8922e1fde0d927a2d&activityCode=ACT970812964");
                } else if (giftId.equals("85")) {
                    OtherActivityUtil.toWXPayWebview(GoldPrizeActivity.this, "交通意外险", "https://xhbback.axinsur.com/plan/F0F5F0F5F0/init");
                } else if (giftId.equals("94")) {
                    OtherActivityUtil.toWXPayWebview(GoldPrizeActivity.this, "88888金币", "https://h5.example/appH5/piggyBankcl/k8888.html");
                } else if (giftId.equals("101")) {
                    OtherActivityUtil.toWXPayWebview(GoldPrizeActivity.this, "新冠病毒意外险", "https://www.fxyf99.com/bsite/products/bz0211126057/1282624579156910080");
                } else if (giftId.equals("107")) {
                    OtherActivityUtil.toWXPayWebview(GoldPrizeActivity.this, "24小时家庭医生", "http://t.fxyf99.com/WDGoJDFt");
                } else if (giftId.equals("116")) {
                    OtherActivityUtil.toWXPayWebview(GoldPrizeActivity.this, "交通意外险", "https://www.cignacmb.com/insurance/zengxian/yiwaixian.html");
                } else if (giftId.equals("122") || giftId.equals("123") || giftId.equals("127") || giftId.equals("136")) {
                    // Gifts 122, 123, 127 and 136 are first claimed with a signed truePrize
                    // request and only act once it succeeds; signing uses the same four fields as
                    // the gift 37 claim.
                    HashMap hashMap = new HashMap();
                    hashMap.put("userId", mUser.getId()+"");
                    hashMap.put("telphone", mUser.getTelphone());
                    hashMap.put("sysorderNo", bean.getRecordId()+"");
                    long requestTimeStamp = System.currentTimeMillis();
                    hashMap.put("requestTimeStamp", requestTimeStamp+"");
                    String sign = "";
                    try {
                        sign = Md5Util.getSignature(hashMap, "SIGN_KEY_PLACEHOLDER");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The four trailing arguments are passed as empty strings.
                    Call truePrizeCall = news2Money.truePrize(mUser.getId(), mUser.getTelphone(), requestTimeStamp, bean.getRecordId()+"", sign, "", "", "", "");
                    new OkhttpPost<>(truePrizeCall).postRequest(new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object body) {
                            // Gift 122 opens a page whose query carries the user id and the phone
                            // after DES.decrypt.
                            if (giftId.equals("122")) {//体验金
                                String url = "https://h5.example/bank/index.html#/mid?uid=" + mUser.getId() + "&tel=" + DES.decrypt(mUser.getTelphone());
                                OtherActivityUtil.toWXPayWebview(GoldPrizeActivity.this, "体验金", url);
                            } else if (giftId.equals("123") || giftId.equals("127") || giftId.equals("136")) {
                                // Gifts 123, 127 and 136 ask the home screen to run payElectricity
                                // through InvokeMethod.
                                InvokeMethod.invokeHome(GoldPrizeActivity.this, "payElectricity");
                            }
                            // Reloads after the navigation has been started so the claimed
                            // record's status is refreshed when the user returns.
                            initData();
                        }
                    }, true);
                } else {
                    Intent intent = new Intent(GoldPrizeActivity.this, GoldPrizeDetailActivity.class);
                    // The whole record travels as the "bean" extra for the detail screen to read.
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Handles the back button and both tabs; the generated binding attaches these listeners.
     */
    @OnClick({R.id.card_return, R.id.tab_one, R.id.tab_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.tab_one:
                // Tapping the already active tab does nothing, so list is not rebuilt needlessly.
                if (tab == 1) {
                    return;
                }
                tab = 1;
                mTabOneImage.setBackgroundResource(R.color.gold_prize_color);
                mTabOneText.setTextColor(getResources().getColor(R.color.main_text));
                mTabTwoImage.setBackgroundResource(R.color.white);
                mTabTwoText.setTextColor(getResources().getColor(R.color.fast_mail_name));
                // Copies allList into list, so switching tabs needs no network call.
                list.clear();
                for (int i = 0; i < allList.size(); i++) {
                    list.add(allList.get(i));
                }
                prizeAdapter.notifyDataSetChanged();
                break;
            case R.id.tab_two:
                if (tab == 2) {
                    return;
                }
                tab = 2;
                mTabOneImage.setBackgroundResource(R.color.white);
                mTabOneText.setTextColor(getResources().getColor(R.color.fast_mail_name));
                mTabTwoImage.setBackgroundResource(R.color.gold_prize_color);
                mTabTwoText.setTextColor(getResources().getColor(R.color.main_text));
                list.clear();
                // Copies only the unclaimed records into list, again without a request.
                for (int i = 0; i < noTake.size(); i++) {
                    list.add(noTake.get(i));
                }
                prizeAdapter.notifyDataSetChanged();
                break;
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // If onCreate returned early for login, the user is read again here; still no user means
        // returning without loading anything.
        if (mUser == null) {
            mUser = SPUtil.getUserInfo(this);
            if (mUser == null) {
                return;
            }
            // initView runs here because onCreate skipped it when there was no user.
            initView();
        }
        // Every restart resets to the all tab and reloads, so returning from a detail or web
        // screen shows current statuses.
        tab = 1;
        mTabOneImage.setBackgroundResource(R.color.gold_prize_color);
        mTabOneText.setTextColor(getResources().getColor(R.color.main_text));
        mTabTwoImage.setBackgroundResource(R.color.white);
        mTabTwoText.setTextColor(getResources().getColor(R.color.fast_mail_name));
        initData();
    }
}
