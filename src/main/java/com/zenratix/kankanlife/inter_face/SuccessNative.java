/*
 * Opens whatever a home-menu entry points at, choosing by its type code, and can open a partner
 * page after a joint login. getNative reads type, content and menu name from the bean; content is
 * a page key, a URL or a JSON object depending on type. Both the 1005 branch and unionLogin send
 * the user id and decrypted phone with a signed header, then open the returned URL in a web view
 * when the reply state is 200.
 */
package com.zenratix.kankanlife.inter_face;

import android.content.Context;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

public class SuccessNative {

    private Context mContext;

    public SuccessNative(Context context) {
        mContext = context;
    }

    /**
     * type must be non-null because it is compared with equals; unknown codes open nothing but are
     * still counted by the event at the end.
     */
    public void getNative(HomeQhbBean.ResultBean bean) {
        //跳转类型
        String type = bean.getType();
        String url = bean.getContent();
        String name = bean.getMenuName();

        // Codes: 1001 in-app page, 1002 web page, 1003 and 1006 mini-program, 1005 joint login
        // then web page, 1007 follow an account.
        if (type.equals("1001")) {
            //app内部页面
            InvokeMethod.invokeHome(mContext, url);
        } else if (type.equals("1002")) {
            //h5页面;
            OtherActivityUtil.toWXPayWebview(mContext, name, url);
        } else if (type.equals("1003")) {
            //小程序
            try {
                // Content must be JSON such as {"userId":"x","path":"y"}; a parse error or missing
                // key is caught and only printed.
                JSONObject jsonObject = new JSONObject(url);
                String userId = jsonObject.getString("userId");
                String miniPath = jsonObject.getString("path");
                OtherTools.smallProgram(mContext, userId, miniPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equals("1005")) {
            // When not logged in nothing opens, though the click event below is still recorded.
            if (OtherTools.isLoginSuccess(mContext)) {
                //已登录,联登后打开h5页面
                long timeTamp = System.currentTimeMillis();
                // Header input: user id, decrypted phone and the same timestamp that is passed to
                // getOilHeader.
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("uid", KKConfig.user.getId());
                map1.put("tel", DES.decrypt(KKConfig.user.getTelphone()));
                map1.put("timestamp", timeTamp);
                Map<String, String> header = OtherTools.getOilHeader(map1, timeTamp);
                Call call = RequestManager.creatBC().needRequest(bean.getContent(), KKConfig.user.getId(), DES.decrypt(KKConfig.user.getTelphone()), header);
                new OkhttpPost<TestHe>(call)
                        .postRequest(new OkhttpPost.successResponse<TestHe>() {
                            @Override
                            public void success(TestHe object) {
                                if (object.getState() == 200) {
                                    OtherActivityUtil.toWXPayWebview(mContext, name, object.getResult().toString());
                                }
                            }
                        }, false);
            }
        } else if (type.equals("1006")) {
            //小程序相关
            try {
                // Same as 1003, except the account id is read from the userName key.
                JSONObject jsonObject = new JSONObject(url);
                String userId = jsonObject.getString("userName");
                String miniPath = jsonObject.getString("path");
                OtherTools.smallProgram(mContext, userId, miniPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equals("1007")) {
            //跳转公众号
            OtherTools.foucsWechat(mContext, url);
        }
        // Runs for every type, unknown ones included, keyed by the bean id.
        CensusUtils.eventGs(bean.getId() + "");
    }

    /**
     * Same flow as the 1005 branch, but for the given user instead of KKConfig.user; content is
     * the request target and name is handed to toWXPayWebview.
     */
    public void unionLogin(User user, final String name, final String content) {
        long timeTamp = System.currentTimeMillis();
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("uid", user.getId());
        map1.put("tel", DES.decrypt(user.getTelphone()));
        map1.put("timestamp", timeTamp);
        Map<String, String> header = OtherTools.getOilHeader(map1, timeTamp);
        Call call = RequestManager.creatBC().needRequest(content, user.getId(), DES.decrypt(user.getTelphone()), header);
        new OkhttpPost<TestHe>(call)
                .postRequest(new OkhttpPost.successResponse<TestHe>() {
                    @Override
                    public void success(TestHe object) {
                        if (object.getState() == 200) {
                            OtherActivityUtil.toWXPayWebview(mContext, name, object.getResult().toString());
                        }
                    }
                }, false);
    }
}
