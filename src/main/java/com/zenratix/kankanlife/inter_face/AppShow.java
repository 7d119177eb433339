/*
 * Sends menu-config requests keyed by a config name and hands the parsed HomeQhbBean back through
 * one of three callback shapes. The single shared instance keeps the last User given to dealMenu,
 * and every later request from any caller adds that user's id as "uid". Each request posts a JSON
 * body with configName, appName "kksb", the app version code and systemType "Android".
 * requestNewData passes back the raw bean for the caller to check, while the list variants deliver
 * only a non-empty result from a 200 state.
 */
package com.zenratix.kankanlife.inter_face;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/*
 * 按配置名请求菜单配置
 */
public class AppShow {
    private static AppShow appShow;

    /**
     * Creates the shared instance on the first call. The second null check inside the lock stops
     * two racing threads from both creating one.
     */
    public static AppShow getInstance() {
        if (appShow == null) {
            synchronized (AppShow.class) {
                if (appShow == null) {
                    appShow = new AppShow();
                }
            }
        }
        return appShow;
    }

    /**
     * Does not clear mUser, so a user stored by an earlier call still goes out as uid.
     */
    public void dealMenu(String configName, CallBack back) {
        requestNewData(configName, back);
    }


    private User mUser;

    public void dealMenu(User user, String configName, CallBack back) {
        // The user is stored on the shared instance, so it also affects every later dealMenu and
        // dealMenuList call from other screens.
        mUser = user;
        requestNewData(configName, back);
    }

    public interface CallBack {
        void back(HomeQhbBean bean);
    }


    /**
     * A non-200 state, a null or empty result, or a null backList all produce no callback.
     */
    public void dealMenuList(String configName, CallBackList backList) {
        int version = OtherTools.getVersionCode(KKConfig.MyApplication_2);
        Map<String, Object> params = new HashMap<>();
        params.put("configName", configName);
        params.put("appName", "kksb");
        params.put("version", version);
        params.put("systemType", "Android");
        if (null != mUser) {
            params.put("uid", mUser.getId());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8")
                , GsonUtil.parseMapToJson(params));
        Call<HomeQhbBean> homeQHB = RequestManager.creatBC().homeFloat(body);
        OkhttpPost<HomeQhbBean> okhttpPost = new OkhttpPost<>(homeQHB);
        okhttpPost.postRequest(new OkhttpPost.successResponse<HomeQhbBean>() {
            @Override
            public void success(HomeQhbBean homeQhbBean) {
                int state = homeQhbBean.getState();
                if (state == 200) {
                    List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
                    if (backList != null && result != null && result.size() > 0) {
                        backList.back(result);
                    }
                }
            }
        }, false);
    }

    public interface CallBackList {
        void back(List<HomeQhbBean.ResultBean> list);
    }


    /**
     * Builds the same request body as the CallBackList overload but sends it through getRequest,
     * which forwards its fail path to the caller's fail method.
     */
    public void dealMenuList(String configName, GetBackList list) {
        getList(configName, list);
    }


    public interface GetBackList {
        void back(List<HomeQhbBean.ResultBean> list);

        void fail(String error);
    }

    private void getList(String configName, final GetBackList backList) {
        int version = OtherTools.getVersionCode(KKConfig.MyApplication_2);
        Map<String, Object> params = new HashMap<>();
        params.put("configName", configName);
        params.put("appName", "kksb");
        params.put("version", version);
        params.put("systemType", "Android");
        if (null != mUser) {
            params.put("uid", mUser.getId());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8")
                , GsonUtil.parseMapToJson(params));
        Call<HomeQhbBean> homeQHB = RequestManager.creatBC().homeFloat(body);
        OkhttpPost<HomeQhbBean> okhttpPost = new OkhttpPost<>(homeQHB);
        okhttpPost.getRequest(new OkhttpPost.getResponse<HomeQhbBean>() {

            @Override
            public void success(HomeQhbBean homeQhbBean) {
                int state = homeQhbBean.getState();
                if (state == 200) {
                    List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
                    if (backList != null && result != null && result.size() > 0) {
                        backList.back(result);
                    }
                }
            }

            @Override
            public void fail(String error) {
                backList.fail(error);
            }
        });
    }

    private void requestNewData(String configName, final CallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("configName", configName);
        params.put("appName", "kksb");
        // Example body for the fragment's second page: configName "LifeBottomPager02", appName
        // "kksb", version set to the installed version code, systemType "Android", plus uid when a
        // user is stored.
        params.put("version", OtherTools.getVersionCode(KKConfig.MyApplication_2));
        params.put("systemType", "Android");
        if (null != mUser) {
            params.put("uid", mUser.getId());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8")
                , GsonUtil.parseMapToJson(params));
        Call<HomeQhbBean> homeQHB = RequestManager.creatBC().homeFloat(body);
        OkhttpPost<HomeQhbBean> okhttpPost = new OkhttpPost<>(homeQHB);
        okhttpPost.postRequest(new OkhttpPost.successResponse<HomeQhbBean>() {
            @Override
            public void success(HomeQhbBean homeQhbBean) {
                // The bean is passed on whatever its state, so callers must check getState
                // themselves.
                if (callBack != null) {
                    callBack.back(homeQhbBean);
                }
            }
        }, false);
    }
}
