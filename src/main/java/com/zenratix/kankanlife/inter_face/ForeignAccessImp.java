/*
 * Implements ForeignAccess by asking backend endpoints for third-party service URLs and tokens,
 * then either hands the string result back through a ForeignToken callback or opens a web view
 * with it. Most requests are built on mService, which the constructors create, and finish in
 * dealCall. dealCall forwards the result only when the response state is 200 and shows a toast
 * otherwise. Many methods first call getLocalToken and build their real request inside its
 * callback, so the token request always completes before the second request exists. Most calls
 * share the phone number decrypted in the two-argument constructor and the current KKConfig.user.
 */
package com.zenratix.kankanlife.inter_face;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.entity.ModeBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.YsfRecordBean;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.other_activity.ThirdWebViewActivity;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.service.InformationService;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RequestManager;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.web.WXPayWebActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForeignAccessImp implements ForeignAccess{
    private InformationService mService;
    /**
     * Plain phone number sent with most requests; only the two-argument constructor sets it, so
     * after the context-only constructor it stays null.
     */
    private String mPhone;
    private Context mContext;
    /**
     * Overwritten with the device's Android ID at the start of each getAidaUrl or postAidaUrl
     * call, before the token request goes out.
     */
    private String mANDROID_id;
    /**
     * Base that getYaodouUrl appends its path to and that TencentGeo is built from.
     */
    private static final String PRODUCE_URL = "https://h5.service.example/20200228/";
    private static final String getAida = "https://h5.service.example/20200228/aida/url";
    private static final String getBicai = "https://h5.service.example/20200228/login/bicai";
    private static final String getGuahaoUrl = "https://h5.service.example/20200228/jk160/geturl";
    private static final String getBicaiAssets = "https://h5.service.example/20200228/login/bicai/account";
    private static final String getBicaiAssetsDetail = "https://h5.service.example/20200228/login/bicai/org";
    private static final String getBicaiHBDetail = "https://h5.service.example/20200228/login/bicai/hb/org";
    private static final String getXMYB = "https://h5.service.example/20200228/xmyunbao";
    private static final String YSFQuery = "http://172.16.10.18:8017/chinapay/record/user";
    private static final String haodaifu = "https://h5.service.example/20200228/haodaifu/auth";

    private static final String TencentGeo = PRODUCE_URL+ "ws/address/geocoder";
    private static final String chooseWallet = "http://web.portal.example/tel/list";
    private static final String tokenUrl = "https://h5.service.example/renshe/user/token";
    private static final String chooseNewsAd = "https://h5.service.example/renshe/mode";
    private static final String showActivity = "https://h5.service.example/20200228/check/request/type";
    private static final String kad = "https://h5.service.example/20200228/kad/url";
    private static final String newKad = "https://h5.service.example/20200228/new/kad/url";
    private static final String movieUrl = "https://h5.service.example/20200228/haiying/login";
    private static final String ybUrl = "https://web.portal.example:444/yb/url/get";


    /**
     * Decrypts the user's stored telephone once, so every later request can send the plain number
     * without decrypting again.
     */
    public ForeignAccessImp(Context context, User mUser){
        mPhone = DES.decrypt(mUser.getTelphone());
        mService = (InformationService) RequestManager.creat(context, InformationService.class);
        mContext = context;
    }

    /**
     * Leaves mPhone null, so methods that send mPhone pass null when the object is built this way.
     */
    public ForeignAccessImp(Context context){
        mService = (InformationService) RequestManager.creat(context, InformationService.class);
        mContext = context;
    }

    @Override
    public void getYaodouUrl(String path) {
        News2Money me= RetrofitManager.getInstance2().create(News2Money.class);
        Call<TestHe> call=me.getYdUrl(PRODUCE_URL + path, mPhone);
        OkhttpPost<TestHe> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                TestHe re = (TestHe) data;
                if (re.getState() == 200) {
                    String url = re.getResult().toString();
                    LogUtils.info("平价药房:" + url);
                    Intent intent = new Intent(mContext, WXPayWebActivity.class);
                    intent.putExtra("titlebarName", "平价药房");
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                }
            }
        }, false);
    }

    @Override
    public void getLocalToken(ForeignToken foreignToken) {
        Call<TestHe> call = mService.getToken(tokenUrl, KKConfig.user.getId(), mPhone);
        dealCall(call,foreignToken);
    }

    @Override
    public void getAidaUrl(ForeignToken foreignToken) {
        // The Android ID is read before the token request, so the inner callback sends the value
        // current at call time, percent-encoded by Uri.encode like the phone.
        mANDROID_id = Settings.System.getString(mContext.getContentResolver(),
                Settings.System.ANDROID_ID);
        // The AiDa request is built only inside the token callback, so it always carries the
        // freshly returned token.
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                Call<TestHe> call = mService.getAiDaUrl(getAida,
                        KKConfig.user.getId(), Uri.encode(mPhone,"UTF-8"), Uri.encode(mANDROID_id,"UTF-8"), token);
                dealCall(call,foreignToken);
            }
        });
    }

    @Override
    public void postAidaUrl(ForeignToken foreignToken){
        mANDROID_id = Settings.System.getString(mContext.getContentResolver(),
                Settings.System.ANDROID_ID);
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                Call<TestHe> call = mService.postAiDaUrl(getAida,
                        KKConfig.user.getId(), Uri.encode(mPhone,"UTF-8"), Uri.encode(mANDROID_id,"UTF-8"), token);
                dealCall(call,foreignToken);
            }
        });
    }

    /**
     * Opens ThirdWebViewActivity with the string returned by getAidaUrl as its url extra. The
     * value OtherTools.getString gives for that string is passed along as userAgentString.
     */
    public void getAida(){
        getAidaUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                Intent intent = new Intent(mContext, ThirdWebViewActivity.class);
                intent.putExtra("url", token);
                String userAgentString = OtherTools.getString(token);
                LogUtils.info(token.toString() + userAgentString);
                intent.putExtra("userAgentString", userAgentString);
                intent.putExtra("titlebarName", "智能问诊");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Same web view launch as getAida, fed by postAidaUrl instead.
     */
    public void postAida() {
        postAidaUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                Intent intent = new Intent(mContext, ThirdWebViewActivity.class);
                intent.putExtra("url", token);
                String userAgentString = OtherTools.getString(token);
                LogUtils.info(token.toString() + userAgentString);
                intent.putExtra("userAgentString", userAgentString);
                intent.putExtra("titlebarName", "智能问诊");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void getBiCaiUrl(ForeignToken foreignToken) {
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                Call<TestHe> call = mService.getBicaiUrl(getBicai ,mPhone, token, KKConfig.user.getId());
                dealCall(call,foreignToken);
            }
        });
    }

    @Override
    public void getBicaiAssetsUrl(ForeignToken foreignToken) {
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                Call<TestHe> call = mService.getBicaiUrl(getBicaiAssets ,mPhone, token, KKConfig.user.getId());
                dealCall(call,foreignToken);
            }
        });
    }

    @Override
    public void getBicaiOrgUrl(ForeignToken foreignToken, String orgId) {
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                Call<TestHe> call = mService.getBicaiOrgUrl(getBicaiAssetsDetail ,mPhone, token, orgId);
                dealCall(call,foreignToken);
            }
        });
    }

    @Override
    public void getBicaiOrgHBUrl(ForeignToken foreignToken, String orgId) {
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                Call<TestHe> call = mService.getBicaiOrgUrl(getBicaiHBDetail ,mPhone, token, orgId);
                dealCall(call,foreignToken);
            }
        });
    }

    @Override
    public void getXMYBUrl(ForeignToken foreignToken) {
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                // Sends the decrypted customer name instead of the phone number, together with the
                // token and user id.
                Call<TestHe> call = mService.getXMYB(getXMYB ,
                        DES.decrypt(KKConfig.user.getCus_name()), token, KKConfig.user.getId());
                dealCall(call,foreignToken);
            }
        });
    }

    @Override
    public void chooseWallet( final ForeignToken foreignToken) {
        String province ="上海";
        // The fixed province is kept only when GpsUtil has no info at all. Info whose province is
        // null passes null on.
        if (GpsUtil.getGpsInfo()!=null){
            province = GpsUtil.getGpsInfo().getProvice();
        }
        Call<TestHe> call = mService.chooseWallet(chooseWallet, KKConfig.user.getTelphone(), province, "1");
        OkhttpPost<TestHe> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                TestHe re = (TestHe) data;
                String result = GsonUtil.getBeanToJson(re);
                foreignToken.getForeignToken(result);
            }
        }, false);
    }

    @Override
    public void getGuaHaoUrl(ForeignToken foreignToken) {
        Call<TestHe> call = mService.getGuaHaoUrl(getGuahaoUrl, KKConfig.user.getId(), mPhone);
        dealCall(call,foreignToken);
    }

    @Override
    public void isShowActivity(int ventVerifyType, final ForeignToken foreignToken) {
        mService.showActivity(showActivity, ventVerifyType).enqueue(new Callback<TestHe>() {
            @Override
            public void onResponse(Call<TestHe> call, Response<TestHe> response) {
                if (response.errorBody() != null || !response.isSuccessful()) {
                    foreignToken.getForeignToken("false");
                } else {
                    TestHe re = response.body();
                    if (re.getState() == 200) {
                        // Assumes the result deserializes as a Boolean; for example, state 200
                        // with result true reports the string "true".
                        boolean show = (Boolean) re.getResult();
                        foreignToken.getForeignToken(show + "");
                    } else {
                        foreignToken.getForeignToken("false");
                    }
                }
            }
            @Override
            public void onFailure(Call<TestHe> call, Throwable t) {
                foreignToken.getForeignToken("false");
            }
        });
    }

    @Override
    public void recordYSF(ForeignToken foreignToken) {
        Call<YsfRecordBean> call = mService.ysfRecord(YSFQuery, mPhone);
        OkhttpPost<YsfRecordBean> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                YsfRecordBean re = (YsfRecordBean) data;
                if (re.getState() == 200) {
                    YsfRecordBean.ResultBean result = re.getResult();
                    // respCode must be non-null, because equals is called on it directly.
                    String respCode = result.getRespCode();
                    // only response codes other than these are shown to the user
                    if (!(respCode.equals("1003") || respCode.equals("0000") || respCode.equals("2209")))
                        OtherTools.shortToast(result.getRespMsg());
                } else {
                    OtherTools.shortToast("错误信息:" + re.getDescribe());
                }
            }
        }, false);
    }

    @Override
    public void chooseNewsAd(Context context, ForeignToken foreignToken) {
        InformationService service = (InformationService) RequestManager.creat(context, InformationService.class);
        Call<ModeBean> call = service.chooseNewsAd(chooseNewsAd);
        OkhttpPost<ModeBean> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                ModeBean bean = (ModeBean) data;
                if (bean.getState() == 200) {
                    ModeBean.ResultBean result = bean.getResult();
                    String checkCode = result.getAdType() + "";
                    foreignToken.getForeignToken(checkCode);
                }
            }
        }, false);

    }


    @Override
    public void haodaifu(ForeignToken foreignToken) {
        User userInfo = SPUtil.getUserInfo(mContext);
        Call<TestHe> call = mService.postHaodaifu(haodaifu, userInfo.getId(), userInfo.getTelphone());
        dealCall(call,foreignToken);
    }

    @Override
    public void getJdUrl(ForeignToken foreignObject) {
        // Does nothing unless OtherTools.isLoginSuccess is true.
        if (OtherTools.isLoginSuccess(mContext)) {
            User user = SPUtil.getUserInfo(mContext);
            HashMap<String, Object> bmap = new HashMap<>();
            String tel = DES.decrypt(user.getTelphone());
            bmap.put("tel", tel);
            bmap.put("uid", user.getId());
            // Province, city and county (taken from getSubLocality) are added only when GPS info
            // exists; otherwise the body carries just tel and uid.
            if (GpsUtil.getGpsInfo() != null) {
                bmap.put("province", GpsUtil.getGpsInfo().getProvice());
                bmap.put("city", GpsUtil.getGpsInfo().getCity());
                bmap.put("county", GpsUtil.getGpsInfo().getSubLocality());
            }
            // Sent through the piggybank RequestManager's BC client with a body built by
            // BCUtils.getBody. Only a state-200 reply with a String result reaches foreignObject.
            com.zenratix.kankanlife.piggybank.RequestManager.requestBcPost(com.zenratix.kankanlife.piggybank.RequestManager.creatBC().getJdLogin(BCUtils.getBody(mContext, bmap)), null, new BCCallBackListener() {
                @Override
                public void callListener(Object object) {
                    TestHe re = (TestHe) object;
                    if (re.getState() == 200) {
                        String result = (String) re.getResult();
                        foreignObject.getForeignToken(result);
                    }
                }
            });
        }
    }

    @Override
    public void getKadUrl(ForeignToken foreignToken) {
        Call<TestHe> call = mService.getKadUrl(kad, mPhone);
        OkhttpPost<TestHe> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                TestHe re = (TestHe) data;
                if (re.getState() == 200) {
                    String k=(String)re.getResult();
                    foreignToken.getForeignToken(k);
                }
            }
        }, false);
    }

    @Override
    public void getNewKadUrl(ForeignToken foreignToken, int cardType) {
        Call<TestHe> call = mService.getNewKadUrl(newKad,DES.decrypt(KKConfig.user.getCus_name()), mPhone,KKConfig.user.getId(), cardType);
        OkhttpPost<TestHe> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                TestHe re = (TestHe) data;
                if (re.getState() == 200) {
                    String k=(String)re.getResult();
                    foreignToken.getForeignToken(k);
                }
            }
        }, false);
    }

    @Override
    public void getMovieUrl(ForeignToken foreignToken) {
        Call<TestHe> call = mService.getMovieUrl(movieUrl,mPhone,KKConfig.user.getId());
        OkhttpPost<TestHe> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                TestHe re = (TestHe) data;
                if (re.getState() == 200) {
                    String k=(String)re.getResult();
                    foreignToken.getForeignToken(k);
                }
            }
        }, false);
    }

    @Override
    public void getYbUrl(ForeignObject object) {
        // Sends the app version code as a string and the platform as "android". The raw TestHe
        // reaches ForeignObject with no state check, so the receiver must inspect it.
        Call<TestHe> call = mService.getYbUrl(ybUrl, mPhone,KKConfig.user.getId(), OtherTools.getVersionCode(mContext)+"", "android");
        OkhttpPost<TestHe> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                TestHe testHe = (TestHe) data;
                object.getForeignObject(testHe);
            }
        }, false);
    }

    /**
     * Shared final step for most requests. It wraps the call in OkhttpPost and, on state 200,
     * forwards the result; any other state shows a toast with the descript text and never calls
     * foreignToken.
     */
    private void dealCall(Call<TestHe> call ,ForeignToken foreignToken){
        OkhttpPost<TestHe> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                TestHe re = (TestHe) data;
                if (re.getState() == 200) {
                    // The result must be a String, or this cast throws ClassCastException before
                    // the callback runs.
                    String result = (String) re.getResult();
                    foreignToken.getForeignToken(result);
                }else{
                    OtherTools.shortToast("信息错误:"+re.getDescript());
                }
            }
        }, false);
    }

    /**
     * Logs the URL from getBiCaiUrl, then opens it in the BC web view titled 存钱罐.
     */
    public void toBicai(){
        getBiCaiUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                LogUtils.info(token);
                OtherActivityUtil.toBCWebview(mContext, "存钱罐", token);
            }
        });
    }

    /**
     * Same BC web view as toBicai, fed by the assets URL instead.
     */
    public void toBicaiAssets(){
        getBicaiAssetsUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                OtherActivityUtil.toBCWebview(mContext, "存钱罐", token);
            }
        });
    }
    /**
     * Opens the pay web view with the URL from getXMYBUrl, logging it first.
     */
    public void getXMYB(){
        getXMYBUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                LogUtils.info(token);
                OtherActivityUtil.toPayWebview(mContext, "车险", token);
            }
        });
    }
}
