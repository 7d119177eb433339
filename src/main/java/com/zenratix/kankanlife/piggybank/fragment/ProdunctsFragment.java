/*
 * Shows two product lists and a paging news banner, and loads the user's bank-account state that
 * the lists depend on. onActivityCreated wires both lists through initBankList and starts the news
 * request. It also starts a background loop that pages the banner and builds the tip dialog that
 * both lists' click handlers show. initInfo runs on every onStart, and again once PigBankEvent
 * reports the account opened; it queries account details and fills isOpened and mDetailBean, which
 * the first list passes to ProductDetailsActivity. Banner paging is tied to mBannerGen:
 * onDestroyView bumps it before unbinding, which ends the loop and makes the handler ignore queued
 * messages.
 */
package com.zenratix.kankanlife.piggybank.fragment;

import okhttp3.RequestBody;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.KKTipDialog;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.News;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.inter_face.ForeignToken;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.PigConfig;
import com.zenratix.kankanlife.piggybank.ProductDetailsActivity;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.adapter.BankBannerAdapter;
import com.zenratix.kankanlife.piggybank.adapter.BiCaiProductsListAdpter;
import com.zenratix.kankanlife.piggybank.adapter.ProductsAdpter;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.CheckAccount;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bean.BankErrorMsgBean;
import com.zenratix.kankanlife.piggybank.bean.ProductListBean;
import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListBean;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.PigBankEvent;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.service.InformationService;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.OtherUtils;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ProdunctsFragment extends BaseFragment {
    @BindView(R.id.products_banner)
    ViewPager productsBanner;
    @BindView(R.id.vf_img)
    ImageView vfImg;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.vf_msg)
    RelativeLayout vfMsg;
    @BindView(R.id.peoducts_rv)
    RecyclerView peoductsRv;
    @BindView(R.id.peoducts_bicai)
    RecyclerView mPeoductsBicai;

    private FragmentActivity mActivity;
    /**
     * Shared with mProductsAdpter; it is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same list object.
     */
    private ArrayList<ProductListBean.SUBPACKSBean> productsList = new ArrayList<>();
    private User mUser;
    private AccountDetailBean mDetailBean;
    private ProductsAdpter mProductsAdpter;
    /**
     * Becomes true once an account-details response has a sub-pack with a null or empty CD_STAT;
     * it is passed to ProductDetailsActivity as the isopened extra.
     */
    private boolean isOpened = false;
    private BankBannerAdapter mAdapter;
    private int[] banner = {
            R.drawable.bank_banner_01, R.drawable.bank_banner_02, R.drawable.bank_banner_03
    };
    Unbinder unbinder;
    /**
     * Backs mBiCaiProductsListAdpter under the same in-place rule as productsList.
     */
    private ArrayList<BCBankListBean.DataBean.PrdListBean> biCaiList = new ArrayList<>();
    private BiCaiProductsListAdpter mBiCaiProductsListAdpter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.productslistlayout, container, false);
        // The returned Unbinder is released in onDestroyView; bind must run before any @BindView
        // field is read.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        // mUser must be non-null here, because initBankList and initInfo read its id and telephone
        // without checks.
        mUser = SPUtil.getUserInfo(mActivity);
        // This runs before mTipDialog is assigned below, which works because the click handlers
        // read mTipDialog only when an item is tapped.
        initBankList();
        // When the account is reported opened, initInfo runs here as well as from onStart, so its
        // requests may be issued twice.
        PigBankEvent.getIsOpened(new CheckAccount() {
            @Override
            public void isOpened(boolean b) {
                if (b) {
                    initInfo();
                }
            }
        });
        // The adapter holds mList itself, and the news callback refills that list in place.
        mAdapter = new BankBannerAdapter(mActivity, mList);
        productsBanner.setAdapter(mAdapter);
        Call call = RetrofitManager.getInstance().create(InformationService.class).getNews(701, "", "", 1, "kksb", OtherTools.getVersionCode(mActivity));
        OkhttpPost<ClassInfo> okhttpPost = new OkhttpPost<>(call);
        okhttpPost.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                ClassInfo info = (ClassInfo) data;
                // Only code 0 replaces the banner news; any other code leaves mList as it was.
                if (info.getCode() == 0) {
                    final List<News> list = (List<News>) info.getResult();
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, false);

        // advance the banner page every 4.3 seconds while this view exists
        final int gen = ++mBannerGen;
        // The loop tests gen only after each send, so after onDestroyView bumps mBannerGen one
        // last message with the old gen can still be sent; handleMessage drops it because what no
        // longer matches. For example, the first view uses gen 1, destroy raises mBannerGen to 2,
        // and a recreated view starts gen 3, so a leftover message 1 is ignored.
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                while (gen == mBannerGen) {
                    SystemClock.sleep(4300);
                    handler.sendEmptyMessage(gen);
                }
            }
        });

        // Shared by both lists' click handlers for unavailable products; only its sure button
        // acts, and cancel does nothing.
        mTipDialog = new KKTipDialog(mActivity, new KKTipDialog.OnClickBtnListener() {
            @Override
            public void sure() {
                PigBankEvent.setToMyProperty(true);
            }

            @Override
            public void cancel() {
            }
        }, "确定", "查看资产", "当前产品已售罄 , 请选择其他产品");

    }

    private List<News> mList = new ArrayList<>();
    private KKTipDialog mTipDialog;
    /**
     * Declared volatile because the sub-thread loop reads it while the lifecycle methods on the
     * main thread bump it.
     */
    private volatile int mBannerGen;
    /**
     * Created when the fragment is constructed, so it runs on that thread's looper; msg.what
     * carries the generation of the loop that sent the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == mBannerGen) {
                // Runs only for the current generation, so productsBanner is still bound when it
                // is touched.
                productsBanner.setCurrentItem(productsBanner.getCurrentItem() + 1);
            }
        }
    };

    /**
     * Issues two independent requests whose callbacks may finish in either order. The first is the
     * account-details query, which sets isOpened, mDetailBean and PigBankEvent's money and card
     * state. The second is the open-accounts query for the banks used by the second list.
     */
    private void initInfo() {
        LogUtils.info("开户详情");
        // The stored telephone is decrypted with DES before it is sent.
        Call call = mBankInterface.queryUserId("乌当银行", mUser.getId(), DES.decrypt(mUser.getTelphone()), "");
        OkhttpPost<TestHe> postNet = new OkhttpPost<>(call);
        postNet.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                TestHe data1 = (TestHe) data;
                int state = data1.getState();
                LogUtils.info("查询:" + data1.toString());
                // State 201 sets isOpened false and clears the money state with null.
                if (state == 201) {
                    isOpened = false;
                    PigBankEvent.setWuDangMoney(null);
                } else if (state == 200) {
                    // On state 200 the result is a Base64 string; its decoded bytes, read with the
                    // platform default charset, are the AccountDetailBean JSON.
                    String result = (String) data1.getResult();
                    byte[] decode = Base64.decode(result);
                    String ss = new String(decode);
                    mDetailBean = GsonUtil.parseJsonToBean(ss, AccountDetailBean.class);
                    PigBankEvent.setAccountCardNo(mDetailBean);
                    List<AccountDetailBean.SUBPACKSBean> detail = mDetailBean.getSUBPACKS();
                    // isOpened becomes true if any sub-pack has a null or empty CD_STAT, and the
                    // loop checks every entry rather than stopping at the first.
                    for (int i = 0; i < detail.size(); i++) {
                        String cd_stat = detail.get(i).getCD_STAT();
                        if (cd_stat == null || cd_stat.equals("")) {
                            isOpened = true;
                        }
                    }
                } else {
                    // For any other state, descript is parsed as a JSON error. A non-empty RETCODE
                    // wins, otherwise its code field is used, and any parse failure (including a
                    // null msgBean) falls back to CE999999 before the code is mapped to a message.
                    String errorMsg = data1.getDescript();
                    BankErrorMsgBean msgBean = null;
                    String code = "CE999999";
                    try {
                        msgBean = GsonUtil.parseJsonToBean(errorMsg, BankErrorMsgBean.class);
                        String code_retcode = msgBean.RETCODE;
                        if (code_retcode == null || code_retcode.equals("")) {
                            code = msgBean.code;
                        } else {
                            code = code_retcode;
                        }
                    } catch (Exception e) {
                        code = "CE999999";
                    }
                    String showError = ProductListUtil.showErrorMsg(code);
                    OtherTools.longToast("错误信息:" + showError);
                    PigBankEvent.setWuDangMoney(null);
                }
            }
        }, false);

        // This second request does not wait on the first; it asks which banks the user has opened
        // accounts with.
        HashMap<String, Object> params = new HashMap<>();

        params.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        RequestBody body = BCUtils.getBody(mActivity, params);
        Call<BCAlreadyOpenBean> bCAlreadyOpen_h5 = mBiCaiInterface.BCAlreadyOpen_h5(body);
        RequestManager.requestBcPost(bCAlreadyOpen_h5, null, new BCCallBackListener() {
            @Override
            public void callListener(Object data) {
                BCAlreadyOpenBean bean = (BCAlreadyOpenBean) data;
                if (bean.getState() == 200) {
                    BCAlreadyOpenBean.ResultBean result = bean.getResult();
                    List<BCAlreadyOpenBean.ResultBean.BanksBean> banks = result.getBanks();
                    // The result is cached per user under their id plus bc_open_account, then its
                    // bank list is handed to PigBankEvent.
                    SPUtil.setParam(mActivity, mUser.getId()+"bc_open_account", GsonUtil.getBeanToJson(result));
                    PigBankEvent.setBcOpenBankCallBack(banks);
                } else {
                    OtherTools.shortToast(bean.getDescribe());
                }

            }
        });

    }

    /**
     * Sets up both RecyclerViews and their click handlers and starts the requests that fill them;
     * each list shows empty until its response arrives.
     */
    private void initBankList() {
        LogUtils.info("产品列表");
        peoductsRv.setHasFixedSize(true);
        peoductsRv.setNestedScrollingEnabled(false);
        peoductsRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mProductsAdpter = new ProductsAdpter(mActivity, productsList);
        peoductsRv.setAdapter(mProductsAdpter);
        // position indexes productsList directly, so it must match the adapter's current rows.
        mProductsAdpter.setItemClickListener(new ProductsAdpter.OnitemClickListener() {
            @Override
            public void itemClick(int position) {
                if (productsList != null) {

                    ProductListBean.SUBPACKSBean subpacksBean = productsList.get(position);
                    String prstatus = subpacksBean.getPRSTATUS();
                    // A PRSTATUS of 1 or 2 shows the tip dialog instead of opening the details
                    // screen.
                    if (prstatus.equals("1") || prstatus.equals("2")) {
                        mTipDialog.show();
                    } else {
                        // The analytics event name appends the position; for example, position 3
                        // gives wallet_wd_list_03.
                        GsManager.getInstance().onEvent("wallet_wd_list_0" + position);
                        ProductListUtil.saveWDProducDetail(mActivity, subpacksBean);
                        ProductListUtil.saveWDProductCode(mActivity, subpacksBean.getRET_PRD_CODE());
                        Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                        intent.putExtra("bean", subpacksBean);
                        intent.putExtra("isopened", isOpened);
                        // mDetailBean stays null until an account-details response with state 200
                        // arrives, so the details screen may receive null here.
                        intent.putExtra("accountdetail", mDetailBean);
                        mActivity.startActivity(intent);
                    }
                }
            }
        });

        String jsonString = (String) SPUtil.getParam(mActivity, "product_list", "");
        if (jsonString == null || jsonString.equals("") || OtherUtils.getCurrentHour() % 2 < 2) {
            // Loads the product list from the server; entries whose STERM is 36 are dropped from
            // the shown list, while the full unfiltered response is cached under product_list.
            Call call = mBankInterface.productList(PigConfig.token);

            RequestManager.requestPost(call, null, new CallBackListener() {
                @Override
                public void callListener(String data) {
                    ProductListBean productListBean = GsonUtil.parseJsonToBean(data, ProductListBean.class);
                    List<ProductListBean.SUBPACKSBean> result = productListBean.getSUBPACKS();
                    productsList.clear();
                    for (int i = 0; i < result.size(); i++) {
                        ProductListBean.SUBPACKSBean subpacksBean = result.get(i);
                        String sterm = subpacksBean.getSTERM();
                        if (!sterm.equals("36")) {
                            productsList.add(subpacksBean);
                        }
                    }
                    mProductsAdpter.notifyDataSetChanged();
                    SPUtil.setParam(mActivity, "product_list", GsonUtil.getBeanToJson(productListBean));
                }
            });
        } else {
            ProductListBean bean = GsonUtil.parseJsonToBean(jsonString, ProductListBean.class);
            List<ProductListBean.SUBPACKSBean> subpacks = bean.getSUBPACKS();
            productsList.clear();
            productsList.addAll(subpacks);
            mProductsAdpter.notifyDataSetChanged();
        }
        mPeoductsBicai.setHasFixedSize(true);
        mPeoductsBicai.setNestedScrollingEnabled(false);
        mPeoductsBicai.setLayoutManager(new LinearLayoutManager(mActivity));
        mBiCaiProductsListAdpter = new BiCaiProductsListAdpter(mActivity, biCaiList);
        mPeoductsBicai.setAdapter(mBiCaiProductsListAdpter);
        // This is the second list's request; BCUtils.getBody wraps the user's decrypted phone
        // number into the request body.
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        RequestBody body = BCUtils.getBody(mActivity, params);
        Call<BCBankListBean> bcBankListBeanCall = RequestManager.creatBC().BCList(body);
        OkhttpPost<BCBankListBean> bcBankListBeanOkhttpPost = new OkhttpPost<>(bcBankListBeanCall);
        bcBankListBeanOkhttpPost.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                BCBankListBean bean = (BCBankListBean) data;
                // Code 200 caches the data under the user id plus product_list, a different key
                // from the shared product_list cache above; a null prdList leaves biCaiList
                // unchanged.
                if (bean.getCode() == 200) {
                    BCBankListBean.DataBean datas = bean.getData();
                    SPUtil.setParam(mActivity, mUser.getId()+"product_list", GsonUtil.getBeanToJson(datas));
                    List<BCBankListBean.DataBean.PrdListBean> prdList = datas.getPrdList();
                    if (prdList != null) {
                        // The list is cleared first, so each run replaces whatever
                        // biCaiList already holds.
                        biCaiList.clear();
                        biCaiList.addAll(prdList);
                        mBiCaiProductsListAdpter.notifyDataSetChanged();
                    }
                } else {
                    // Any other code only logs the message, so the list stays as it was.
                    LogUtils.info(bean.getMessage());
                }
            }
        }, false);

        mBiCaiProductsListAdpter.setItemClickListener(new BiCaiProductsListAdpter.OnitemClickListener() {
            @Override
            public void itemClick(int position) {
                BCBankListBean.DataBean.PrdListBean prdListBean = biCaiList.get(position);
                String enable = prdListBean.getEnable();
                // An enable value of 2 shows the tip dialog instead of opening the product.
                if (enable.equals("2")) {
                    mTipDialog.show();
                } else {
                    GsManager.getInstance().onEvent("wallet_bc_list_0" + position);

                    int orgId = prdListBean.getOrgId();
                    // OrgId 31 takes its own path, fetching a URL asynchronously and opening it in
                    // a web view. Every other org stores its id and name in shared preferences
                    // before opening ProductDetailsActivity with the product.
                    if (orgId == 31) {
                        new ForeignAccessImp(mActivity, mUser).getBicaiOrgHBUrl(new ForeignToken() {
                            @Override
                            public void getForeignToken(String url) {
                                OtherActivityUtil.toBCWebview(mActivity,"产品详情", url);
                            }
                        }, "" + orgId);

                    } else {
                        SPUtil.setParam(mActivity, "bcOrgId", "" + orgId);
                        SPUtil.setParam(mActivity, "bcBankName", prdListBean.getOrgName());
                        Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                        intent.putExtra("bicai", SmsEnumAction.BICAIBANK_PRODUCT);
                        intent.putExtra("bicai_detail", prdListBean);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @OnClick(R.id.vf_img)
    public void onViewClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bumping the generation before unbind ends the banner loop and voids queued page
        // messages, so handleMessage never touches the nulled productsBanner.
        mBannerGen++;
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes account state each time the fragment starts, such as after coming back from
        // another activity.
        initInfo();
    }
}
