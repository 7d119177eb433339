/*
 * Handles WeChat's reply to a subscribe-message request. When the user confirms, it fetches an
 * access token through the News2Money Retrofit service, then uses OkHttp to post a template
 * message to the user who confirmed. When the user declines, it logs the refusal and closes the
 * activity. The flow runs in order: onResp starts the token call, the success callback passes the
 * raw token body to dealToken, and dealToken builds a JsonBody from the reply's scene, template id
 * and openId, sends it, and decodes the answer into the inner sub class. Failures are only logged.
 */
package com.zenratix.kankanlife.wxapi;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.zenratix.kankanlife.entity.JsonBody;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        // The base class handles the response first, so it still sees every reply; only
        // subscribe-message replies get further handling below.
        super.onResp(resp);
        if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
            // Only the action "confirm" starts the send; any other action counts as a refusal and
            // closes the screen.
            if (subscribeMsgResp.action.equals("confirm")) {
                Call<ResponseBody> get_access_token_call = RetrofitManager.getInstance2().create(News2Money.class).jiance
                        ("https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET");
                // postRequest hands the result back as an Object, which is why the callback casts
                // it to ResponseBody before passing it and the original reply to dealToken.
                OkhttpPost.successResponse successResponse = new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object data) {
                        ResponseBody body = (ResponseBody) data;
                       dealToken(body,subscribeMsgResp);
                    }

                };
                new OkhttpPost<ResponseBody>(get_access_token_call).postRequest(successResponse, false);
            } else {
                LogUtils.info("用户拒绝");
                finish();
            }
        }

    }

    /**
     * Reads the token reply, builds the template message and sends it asynchronously. The body can
     * be read only once, and getString throws when the reply has no access_token field (for
     * example an error reply). The outer catch then logs the exception and no message is sent.
     */
    private void dealToken(ResponseBody body, SubscribeMessage.Resp subscribeMsgResp){
        try {
            LogUtils.info(body.toString());
            JSONObject obj = new JSONObject(body.string());
            String token = obj.getString("access_token");
            // A new client is built on each call, with the BackendRedirect interceptor applied to
            // the send request.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new backend.BackendRedirect()).build();
            JsonBody jsonBodys = new JsonBody();
            JsonBody.DataBean data = new JsonBody.DataBean();
            JsonBody.DataBean.ContentBean contentBean = new JsonBody.DataBean.ContentBean();
            contentBean.setColor("#000000");
            contentBean.setValue("就差一步！戳我扫码关注，实时了解社保政策指南!");
            data.setContent(contentBean);
            jsonBodys.setData(data);
            // Scene, template id and openId are copied from the user's reply, so the message is
            // addressed to the same user, template and scene they approved.
            jsonBodys.setScene(subscribeMsgResp.scene);
            jsonBodys.setTemplate_id(subscribeMsgResp.templateID);
            jsonBodys.setTitle("点击关注公众号,接收认证通知");
            jsonBodys.setTouser(subscribeMsgResp.openId);
            jsonBodys.setUrl("http://app.example/wxbind/gzh.html");

            Gson gson = new Gson();
            //将对象转成json串
            String jsonStr = gson.toJson(jsonBodys);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
            // enqueue returns at once; both callbacks run later on an OkHttp worker thread, so
            // they only log and never touch views.
            client.newCall(new Request.Builder()
                    .post(requestBody)
                    .url("https://api.weixin.qq.com/cgi-bin/message/template/subscribe?access_token=" + token)
                    .build()).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    LogUtils.info("错误:" + e.getMessage());
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // The reply is decoded into sub by field name. Errcode 0 counts as success;
                    // any other value only logs errmsg.
                    sub sub = GsonUtil.parseJsonToBean(response.body().string(), sub.class);
                    if (sub.getErrcode() != 0) {
                        LogUtils.info(sub.getErrmsg());
                    }
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info(e.getMessage());
        }
    }
    /**
     * Holds the errcode and errmsg fields of the subscribe-send reply; GsonUtil fills it.
     */
    class sub {
        private int errcode;
        private String errmsg;

        public int getErrcode() {
            return errcode;
        }

        public void setErrcode(int errcode) {
            this.errcode = errcode;
        }

        public String getErrmsg() {
            return errmsg;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }
    }
}
