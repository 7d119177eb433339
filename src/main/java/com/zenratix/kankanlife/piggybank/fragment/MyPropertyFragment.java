/*
 * Shows the user's property screen: a combined cash total, a list holding the user's own bank
 * account and a list of partner-bank entries, all filled by callbacks registered with PigBankEvent
 * in onActivityCreated. Taps on the partner-bank list either open the bank's product screen or web
 * view, or run a server check that routes to an account-opening, account or ID-update screen.
 * Tapping the first row of the own-account list with no account loaded reads a bundled
 * authorization PDF as Base64 off the main thread, uploads it, then opens OpeningAccountActivity.
 * A second path records a short video, compresses it, uploads it as Base64 for a face check and,
 * on a match, continues account opening with mResultBean.
 */
package com.zenratix.kankanlife.piggybank.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.iceteck.silicompressorr.SiliCompressor;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.inter_face.ForeignToken;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.CurrentBankActivity;
import com.zenratix.kankanlife.piggybank.DZAccountListActivity;
import com.zenratix.kankanlife.piggybank.EleAccountActivity;
import com.zenratix.kankanlife.piggybank.OpeningAccountActivity;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.TransactionsActivity;
import com.zenratix.kankanlife.piggybank.adapter.BCBankListAdapter;
import com.zenratix.kankanlife.piggybank.adapter.MyBankListAdapter;
import com.zenratix.kankanlife.piggybank.bankinterface.AccountCardNo;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BcOpenBankCallBack;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.WuDangBankMoney;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bean.MyAllMoneyBean;
import com.zenratix.kankanlife.piggybank.bean.ProductListBean;
import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCCheckOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCInfoShowBackBean;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.PigBankEvent;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPropertyFragment extends BaseFragment {

    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView, which also clears
     * the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.zuori_shouyi)
    TextView mZuoriShouyi;
    @BindView(R.id.leiji_shouyi)
    TextView mLeijiShouyi;
    @BindView(R.id.my_bank_list)
    RecyclerView mMyBankList;
    @BindView(R.id.my_property_all_cash)
    TextView mMyPropertyAllCash;
    @BindView(R.id.bc_open_list)
    RecyclerView mBcOpenList;

    /**
     * Backing list shared with mBankListAdapter; the account callback clears it before each add,
     * so after a callback it holds at most one entry.
     */
    private ArrayList<Object> mBankList = new ArrayList<>();
    private MyBankListAdapter mBankListAdapter;
    /**
     * Stays null until PigBankEvent delivers account details; the click handlers and dealResult
     * use null to mean "no account opened yet".
     */
    private AccountDetailBean mAccountDetailBean;
    private User mUser;
    /**
     * Card number of the last subpack whose status was normal; stays null if none was, and is
     * passed as is to TransactionsActivity.
     */
    private String mCardnbr;
    private FragmentActivity mActivity;
    /**
     * Callback that receives the own-account balance and adds it to the partner-bank total fetched
     * from the server.
     */
    private WuDangBankMoney mWuDangBankMoney;
    private MyProgressDialog mDialog;
    /**
     * Backing list shared with mBCBankListAdapter; it is only ever cleared and refilled in place,
     * so the adapter keeps the same reference.
     */
    private ArrayList<BCAlreadyOpenBean.ResultBean.BanksBean> bcList = new ArrayList<>();
    private BCBankListAdapter mBCBankListAdapter;
    /**
     * Set on every partner-bank item click and reused later as the orgId of the face-check upload.
     */
    private String mOrgId;
    /**
     * Must match the code passed to startActivityForResult in openCamera, or onActivityResult will
     * not start VideoTask.
     */
    private final int videoRequestCode = 1000;
    /**
     * Absolute path the camera is asked to write to; read by VideoTask as the compression source.
     */
    private String videoPath;
    private BCInfoShowBackBean.ResultBean mResultBean;
    private String mRealName;
    private String mUserCardId;
    private final int permissionCode = 101;//请求权限code
    /**
     * Written by Task.doInBackground on a worker thread and read in Task.onPostExecute on the main
     * thread, so it stays null if the asset read fails on the first run.
     */
    private String PDFBase64;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.propertylayout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity reference and stored user must be set before any callback below runs,
        // because every callback uses them.
        mActivity = getActivity();
        mUser = SPUtil.getUserInfo(mActivity);
        mWuDangBankMoney = new WuDangBankMoney() {
            @Override
            public void bankMoney(String cards_money) {
                HashMap<String, Object> map = new HashMap<>();
                // The stored phone number is encrypted; it is decrypted before it goes into the
                // request body.
                map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                RequestManager.requestBcPost(mBiCaiInterface.selectSumAmount(BCUtils.getBody(mActivity, map)),
                        null, new BCCallBackListener() {
                            @Override
                            public void callListener(Object object) {
                                MyAllMoneyBean allMoneyBean = (MyAllMoneyBean) object;
                                // The view null check skips the update once onDestroyView has
                                // unbound the views; a non-200 state leaves the old text.
                                if (mMyPropertyAllCash != null && allMoneyBean.getState() == 200) {
                                    String sumAmount = allMoneyBean.getResult().getSumAmount();
                                    // With a sumAmount of "100.5" and cards_money of "20", the sum
                                    // 120.5 is shown through dealValue; a null cards_money shows
                                    // the server total alone.
                                    if (cards_money != null) {
                                        double sum = ProductListUtil.sum(Double.parseDouble(sumAmount), Double.parseDouble(cards_money));
                                        mMyPropertyAllCash.setText(ProductListUtil.dealValue("" + sum));
                                    } else {
                                        mMyPropertyAllCash.setText(ProductListUtil.dealValue(sumAmount));
                                    }
                                }
                            }
                        });
            }
        };
        // Registers the balance callback so the total is computed whenever PigBankEvent reports
        // the own-account balance.
        sumAccountMoney();
        PigBankEvent.getAccountCardNo(new AccountCardNo() {
            @Override
            public void cardNo(AccountDetailBean accountDetailBean) {
                mAccountDetailBean = accountDetailBean;

                if (mAccountDetailBean != null) {
                    List<AccountDetailBean.SUBPACKSBean> subpacks = mAccountDetailBean.getSUBPACKS();
                    // Each normal subpack replaces the list contents, so with several normal
                    // subpacks only the last one is shown and its card number kept.
                    for (int i = 0; i < subpacks.size(); i++) {
                        AccountDetailBean.SUBPACKSBean bean = subpacks.get(i);
                        String cd_stat = bean.getCD_STAT();

                        // A null or empty CD_STAT marks a normal account; any other value clears
                        // the reported own-account balance.
                        if (cd_stat == null || cd_stat.equals("")) {
                            //账户正常
                            mCardnbr = bean.getCARDNBR();
                            mBankList.clear();
                            mBankList.add(bean);
                            mBankListAdapter.notifyDataSetChanged();
                        } else {
                            //账户异常(灰记)
                            PigBankEvent.setWuDangMoney(null);
                        }
                    }
                }
            }
        });

        PigBankEvent.getBcOpenBankCall(new BcOpenBankCallBack() {
            @Override
            public void callBack(List<BCAlreadyOpenBean.ResultBean.BanksBean> banks) {
                // A null list leaves the entries shown before in place instead of clearing them.
                if (banks != null) {
                    bcList.clear();
                    bcList.addAll(banks);
                    mBCBankListAdapter.notifyDataSetChanged();
                }
            }
        });

        // The adapters are created here, after the callbacks are registered; the progress dialog
        // is created last and is used by later clicks and tasks.
        full_RV();
        bcBankList();
        mDialog = new MyProgressDialog(mActivity, "请稍候...");
    }

    /**
     * Hands the balance callback to PigBankEvent, which calls it with the own-account balance.
     */
    private void sumAccountMoney() {
        PigBankEvent.getWuDangMoney(mWuDangBankMoney);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sets up the partner-bank list; nested scrolling is turned off so the list scrolls with its
     * parent layout.
     */
    private void bcBankList() {
        mBcOpenList.setHasFixedSize(true);
        mBcOpenList.setNestedScrollingEnabled(false);
        mBcOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBCBankListAdapter = new BCBankListAdapter(mActivity, mBiCaiInterface, bcList, mUser);
        mBcOpenList.setAdapter(mBCBankListAdapter);
        mBCBankListAdapter.setItemClickListener(new BCBankListAdapter.OnitemClickListener() {
            @Override
            public void itemClick(int position) {
                // Opened accounts go to CurrentBankActivity when isApp is true, or to a web view
                // after a token is fetched for the orgId; unopened ones save the bank name and run
                // checkBcOpen.
                BCAlreadyOpenBean.ResultBean.BanksBean banksBean = bcList.get(position);
                boolean openAccount = banksBean.isIsOpenAccount();
                mOrgId = banksBean.getOrgId();
                if (openAccount) {
                    boolean app = banksBean.isApp();
                    if (app) {
                        Intent intent = new Intent(mActivity, CurrentBankActivity.class);
                        intent.putExtra("bicai", SmsEnumAction.BICAIBANK_PRODUCT);
                        intent.putExtra("bc_product", banksBean);
                        startActivity(intent);
                    } else {
                        //服务商
                        ForeignAccessImp foreignAccessImp = new ForeignAccessImp(mActivity, mUser);
                        foreignAccessImp.getBicaiOrgUrl(new ForeignToken() {
                            @Override
                            public void getForeignToken(String token) {
                                OtherActivityUtil.toBCWebview(mActivity, "我的资产", token);
                            }
                        }, mOrgId);
                    }
                } else {
                    //先开户
                    SPUtil.setParam(mActivity, "bcBankName", banksBean.getBankName());
                    checkBcOpen(mOrgId);
                }
            }
        });
    }

    /**
     * Sets up the own-account list the same way as bcBankList and sends each row tap to
     * dealResult.
     */
    private void full_RV() {
        mMyBankList.setHasFixedSize(true);
        mMyBankList.setNestedScrollingEnabled(false);
        mMyBankList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBankListAdapter = new MyBankListAdapter(mActivity, mBankInterface, mBankList, mUser);
        mMyBankList.setAdapter(mBankListAdapter);
        mBankListAdapter.setItemClickListener(new MyBankListAdapter.OnitemClickListener() {
            @Override
            public void itemClick(int position, String yue, Object o, Object object) {
                dealResult(position, yue, o, object);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The switch matches the clicked view id against R.id constants; a listed view whose id
     * matches none of the three cases does nothing.
     */
    @OnClick({2131296317, 2131299934, 2131299299, 2131298978, 2131300902, 2131296276})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                mActivity.finish();
                break;
            case R.id.account_dianzi:
                // Without loaded account details a toast is shown instead of opening the account
                // list.
                if (mAccountDetailBean == null) {
                    OtherTools.shortToast("您还没开户呢");
                } else {
                    Intent intent = new Intent(mActivity, DZAccountListActivity.class);
                    intent.putExtra("accountdetail", mAccountDetailBean);
                    startActivity(intent);
                }
                break;
            case R.id.record_list:
                if (mAccountDetailBean == null) {
                    OtherTools.shortToast("您还没开户呢");
                } else {
                    Intent intent1 = new Intent(mActivity, TransactionsActivity.class);
                    // Passes mCardnbr, which is null when no subpack had a normal status.
                    intent1.putExtra("cardno", mCardnbr);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Only the first row acts. With account details it opens CurrentBankActivity with the balance
     * and object1. Without them it checks the cached product list and either shows a sold-out
     * dialog or starts Task. The third parameter is not read.
     */
    private void dealResult(int position, String yue, Object object, Object object1) {
        if (position == 0) {
            if (mAccountDetailBean != null) {
                Intent intent = new Intent(mActivity, CurrentBankActivity.class);
                intent.putExtra("accountdetail", mAccountDetailBean);
                intent.putExtra("yue", yue);
                // object1 must be a List that is also Serializable, or the cast throws.
                intent.putExtra("buyObject", (Serializable) (List) object1);
                startActivity(intent);
            } else {
                // Reads the product list JSON cached under "product_list", defaulting to an empty
                // string.
                String product_list = (String) SPUtil.getParam(mActivity, "product_list", "");
                ProductListBean productListBean = GsonUtil.parseJsonToBean(product_list, ProductListBean.class);
                List<ProductListBean.SUBPACKSBean> subpacks = productListBean.getSUBPACKS();

                boolean marking = false;
                // The loop does not stop early; one subpack with PRSTATUS "1" or "2" is enough.
                // Statuses "0" and "2" give marking true and show the dialog.
                for (int i = 0; i < subpacks.size(); i++) {
                    String prstatus = subpacks.get(i).getPRSTATUS();
                    if (prstatus.equals("1") || prstatus.equals("2")) {
                        marking = true;
                    }
                }
                if (marking) {
                    OtherTools.showDialog(mActivity, "该行产品已售罄,暂不支持开户", "确定");
                } else {
                    new Task().execute();
                }
            }
        }
    }

    /**
     * Shows the dialog on the main thread, reads the PDF asset in the background, then submits it
     * on the main thread and opens OpeningAccountActivity once the request calls back.
     */
    class Task extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }

        @Override
        protected void onPostExecute(String aBoolean) {
            super.onPostExecute(aBoolean);
            //提交授权
            Call<TestHe> authFile = mBankInterface.authFile(PDFBase64, mUser.getId() + "", "个人信息使用授权书V1.1", "");
            RequestManager.requestPost(authFile, mDialog, new CallBackListener() {
                @Override
                public void callListener(String string) {
                    LogUtils.info("pdf:" + string);
                    Intent intent = new Intent(mActivity, OpeningAccountActivity.class);
                    startActivity(intent);
                }
            });
        }

        @Override
        protected String doInBackground(String... strings) {
            //读取assets目录pdf
            AssetManager assets = getResources().getAssets();
            try {
                // An IOException is only printed, so onPostExecute still submits whatever
                // PDFBase64 holds.
                InputStream open = assets.open("个人信息使用授权书V1.1.pdf");
                PDFBase64 = Base64.pdfToBase64(open);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Shows the dialog, stores the orgId under "bcOrgId" and asks the server whether the user has
     * an account with that bank. Both a 200 and a 204 reply are handled; other codes do nothing
     * here.
     */
    private void checkBcOpen(String orgId) {
        mDialog.show();
        SPUtil.setParam(mActivity, "bcOrgId", orgId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        map.put("flag", true);
        Call<BCCheckOpenBean> responseBodyCall = RequestManager.creatBC().BCCheckOpen(BCUtils.getBody(mActivity, map));
        RequestManager.requestBcPost(responseBodyCall, mDialog, new BCCallBackListener() {
            @Override
            public void callListener(Object object) {
                BCCheckOpenBean checkOpenBean = (BCCheckOpenBean) object;
                int code = checkOpenBean.getCode();
                // For a 200 reply hasOpenBank "1" shows an already-opened toast, "2" opens
                // EleAccountActivity, "3" shows an under-review dialog, and any other value does
                // nothing.
                if (code == 200) {
                    String hasOpenBank = checkOpenBean.getData().getHasOpenBank();
                    if (hasOpenBank.equals("1")) {
                        OtherTools.shortToast("您已经开户了");
                    } else if (hasOpenBank.equals("2")) {
                        //电子账户开户
                        Intent intent = new Intent(mActivity, EleAccountActivity.class);
                        intent.putExtra("business", SmsEnumAction.BICAIBANK_Open_Account);
                        startActivity(intent);
                    } else if (hasOpenBank.equals("3")) {
                        OtherTools.showDialog(mActivity, "当前账户正在审核中,请耐心等待", "确定");
                    }
                }
                // Runs as a separate if, but only one branch can match because code holds one
                // value.
                if (code == 204) {
                    BCCheckOpenBean.DataBean data = checkOpenBean.getData();
                    String infoCode = data.getCode();
                    // A null inner code, or one not handled below, shows the server message as a
                    // toast.
                    if (infoCode != null) {
                        // Inner code "0" repeats the hasOpenBank handling of the 200 case.
                        if (infoCode.equals("0")) {
                            String hasOpenBank = data.getHasOpenBank();
                            if (hasOpenBank.equals("1")) {
                                OtherTools.shortToast("您已经开户了");
                            } else if (hasOpenBank.equals("2")) {
                                //电子账户开户
                                Intent intent = new Intent(mActivity, EleAccountActivity.class);
                                intent.putExtra("business", SmsEnumAction.BICAIBANK_Open_Account);
                                startActivity(intent);
                            } else if (hasOpenBank.equals("3")) {
                                OtherTools.showDialog(mActivity, "当前账户正在审核中,请耐心等待", "确定");
                            }
                        } else if (infoCode.equals("Y10004") || infoCode.equals("Y10008")) {
                            //未开户
                            Intent intent = new Intent(mActivity, OpeningAccountActivity.class);
                            intent.putExtra("bicai", SmsEnumAction.BICAIBANK_PRODUCT);
                            startActivity(intent);
                        } else if (infoCode.equals("Y10009")) {
                            //要求更新身份证
                            BCUtils.showDialog(mActivity, "您的实名身份证已过期，请更新身份证!", new BCUtils.setOnSure() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(mActivity, OpeningAccountActivity.class);
                                    intent.putExtra("bicai", SmsEnumAction.BICAIBANK_updateIdCard);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            OtherTools.shortToast(checkOpenBean.getMessage());
                        }
                    } else {
                        OtherTools.shortToast(checkOpenBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Builds a video-capture intent with quality 1 (high) and a 4-second limit, names the file
     * from a yyyyMMdd_HHmmss timestamp plus .mp4, and waits for the result under videoRequestCode.
     */
    private void openCamera() {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        intent.putExtra("android.intent.extra.videoQuality", 1);
        intent.putExtra("android.intent.extra.durationLimit", 4);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
        File externalFilesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        // requireNonNull throws if external storage is unavailable, before the camera is started.
        videoPath = Objects.requireNonNull(externalFilesDir).getAbsolutePath() + "/" + fileName;
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriForFile = FileProvider.getUriForFile(mActivity.getApplicationContext(),
                    MyApplication.sMyApplication.getPackageName() + ".fileprovider", new File(videoPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uriForFile = Uri.fromFile(new File(videoPath));
        }
        intent.putExtra("output", uriForFile);
        startActivityForResult(intent, videoRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a successful result for another request code clears
        // videoPath, and the matching code starts VideoTask.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != videoRequestCode) {
                videoPath = "";
            } else {
                new VideoTask().execute();
            }
        }
    }

    /**
     * Compresses the recorded video into the same external directory and returns it as Base64, or
     * null on any exception, which onPostExecute reports as a failed upload.
     */
    class VideoTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                SiliCompressor compressor = SiliCompressor.with(mActivity);
                File externalFilesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
                String compressedPath = compressor.compressVideo(videoPath,
                        Objects.requireNonNull(externalFilesDir).getAbsolutePath());
                return Base64.Mp4ToBase64(compressedPath);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }

        @Override
        protected void onPostExecute(String videoBase64) {
            super.onPostExecute(videoBase64);
            if (videoBase64 != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orgId", mOrgId);
                map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                // The Base64 text is URL-encoded before it goes into the request body.
                map.put("uploadFile", Uri.encode(videoBase64, "UTF-8"));
                // The upload name is built from the current epoch milliseconds plus .mp4.
                map.put("fileName", System.currentTimeMillis() + ".mp4");
                map.put("realName", mRealName);
                map.put("userCardId", mUserCardId);
                map.put("flag", true);
                RequestManager.creatBC().BCLiveName(BCUtils.getBody(mActivity, map))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // A successful reply with state 200 is read for
                                // result.verification: "30" shows a mismatch dialog, "20"
                                // continues account opening with mResultBean, and other values do
                                // nothing.
                                if (response.errorBody() == null && response.isSuccessful()) {
                                    try {
                                        String body = response.body().string();
                                        LogUtils.info(body);
                                        JSONObject object = new JSONObject(body);
                                        if (object.getInt("state") == 200) {
                                            String verification = object.getJSONObject("result").getString("verification");
                                            if (verification.equals("30")) {
                                                OtherTools.showDialog(mActivity, "人脸验证不匹配", "确定");
                                            } else if (verification.equals("20")) {
                                                BCUtils.BcOpenAccount(mActivity, mResultBean);
                                            }
                                        } else {
                                            // A non-200 state shows the server's describe text.
                                            OtherTools.shortToast(object.getString("describe"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        // The error body is read and discarded; only an
                                        // IOException from reading it is printed.
                                        response.errorBody().string();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The dialog is dismissed on every response path, including JSON
                                // parse failures.
                                mDialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                OtherTools.shortToast("网络出小差了");
                                mDialog.dismiss();
                            }
                        });
            } else {
                // Reached when compression or Base64 conversion failed, so nothing is sent and the
                // dialog is closed here.
                OtherTools.shortToast("视频上传失败,请稍后再试!");
                mDialog.dismiss();
            }
        }
    }
}
