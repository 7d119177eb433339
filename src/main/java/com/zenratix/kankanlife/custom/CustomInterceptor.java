/*
 * An OkHttp interceptor that adds identification headers to each request: app version with the
 * WebView user agent, an SM3 digest of the id from OtherTools.getMarkId, the stored user token, a
 * millisecond timestamp and a nonce. intercept reads the token and builds the request under a
 * lock, because the token, timestamp and nonce live in shared fields that every call overwrites.
 * reBuildRequest builds the same headers plus a signature for URLs under one base address.
 * getRequest or postRequest compute that signature from the query and body parameters, using the
 * timestamp and nonce that reBuildRequest has just set.
 */
package com.zenratix.kankanlife.custom;

import android.net.Uri;
import android.webkit.WebView;

import cn.hutool.core.util.RandomUtil;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.ParamUtil;
import com.zenratix.kankanlife.utils.SM4;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class CustomInterceptor implements Interceptor {

    private List<String> list = Arrays.asList(MyApplication.res.getStringArray(R.array.interceptor));
    /**
     * Field initializers run when the interceptor is constructed, creating a WebView only to read
     * its default user agent string.
     */
    private String userAgentString = new WebView(KKConfig.MyApplication_2).getSettings().getUserAgentString();
    private int versionCode = OtherTools.getVersionCode(KKConfig.MyApplication_2);
    private long currentTimeMillis;
    private long random;
    private String token;
    private String android_id;


    public CustomInterceptor() {
        // Computed once per interceptor; its SM3 digest is sent as the unid header.
        android_id = OtherTools.getMarkId(MyApplication.sMyApplication);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request;
        // The lock covers both the token read and the request build, so two concurrent calls
        // cannot mix one call's token, timestamp or nonce with another's; chain.proceed stays
        // outside so network calls are not serialised.
        synchronized (this) {
            //token
            token = (String) SPUtil.getParam(KKConfig.MyApplication_2, "userToken", "token");
            request = getNormalRequest(chain);
        }

        return chain.proceed(request);
    }


    private Request getNormalRequest(Chain chain) {
        //时间戳和随机数
        currentTimeMillis = System.currentTimeMillis();
        // The nonce is the timestamp plus a random offset from 0 to 9999: a timestamp of 1000000
        // with offset 42 gives 1000042.
        random = currentTimeMillis + RandomUtil.randomInt(10000);
        // addHeader appends rather than replaces, so a header already on the original request is
        // sent twice.
        Request request = chain.request().newBuilder()
                .addHeader("Content-Type", "form-data;charset=UTF-8")
                .addHeader("user-agent", "Android#" + versionCode + "#" + userAgentString)
                .addHeader("unid", SM4.SM3encrypt(android_id))
                .addHeader("token", token)
                .addHeader("timestamp", currentTimeMillis + "")
                .addHeader("nonce", random + "")
                .build();
        return request;
    }

    private Request reBuildRequest(Chain chain) {
        //时间戳和随机数
        currentTimeMillis = System.currentTimeMillis();
        random = currentTimeMillis + RandomUtil.randomInt(10000);

        Request request = chain.request();
        // Only requests under this base URL get the version and versionsign headers; all others
        // get the same headers as getNormalRequest.
        if (request.url().toString().startsWith("https://socialsecurity.zenratix.com.cn:8066/socialsecurity/")) {
            // Methods other than GET and POST send this fixed value as versionsign.
            String s = "token";
            String method = request.method();
            // getRequest and postRequest read currentTimeMillis and random, so those fields must
            // be set first, as done above.
            if (method.equals("GET")) {
                // GET 方式处理
                s = getRequest(request);
            } else if (method.equals("POST")) {
                // POST 方式处理
                s = postRequest(request);
            }


            return request.newBuilder()
                    .addHeader("Content-Type", "form-data;charset=UTF-8")
                    .addHeader("user-agent", "Android#" + versionCode + "#" + userAgentString)
                    .addHeader("unid", SM4.SM3encrypt(android_id))
                    .addHeader("token", token)
                    .addHeader("timestamp", currentTimeMillis + "")
                    .addHeader("nonce", random + "")
                    .addHeader("version", "wefacev2")
                    .addHeader("versionsign", s)
                    .build();
        }
        return request.newBuilder()
                .addHeader("Content-Type", "form-data;charset=UTF-8")
                .addHeader("user-agent", "Android#" + versionCode + "#" + userAgentString)
                .addHeader("unid", SM4.SM3encrypt(android_id))
                .addHeader("token", token)
                .addHeader("timestamp", currentTimeMillis + "")
                .addHeader("nonce", random + "")
                .build();
    }

    private String getRequest(Request request) {

        String url = request.url().toString();
        int i = url.lastIndexOf("?");
        // No '?' or nothing after it yields the fixed signature "get".
        if (i == -1 || i == url.length() - 1) {
            return "get";
        }

        // Only pairs that split into exactly two parts are kept: for a=1&b=&c=x=y only a is
        // signed, because b= splits into one part and c=x=y into three.
        String substring = url.split("\\?")[1];
        String[] keyvalue = substring.split("&");

        HashMap<String, Object> map = new HashMap<>();
        for (int i1 = 0; i1 < keyvalue.length; i1++) {
            String[] split = keyvalue[i1].split("=");
            if (split.length == 2) {
                map.put(Uri.decode(split[0]), Uri.decode(split[1]));
            }
        }

        // When parameters exist but none splits into exactly two parts, the signature is empty.
        if (map.size() == 0) {
            return "";
        }

        // ParamUtil.sign is given the decoded parameters with the same timestamp and nonce sent in
        // the headers.
        return ParamUtil.sign(map, currentTimeMillis, random);

    }

    private String postRequest(Request request) {

        HashMap<String, Object> map = new HashMap<>();

        //对于POST请求，参数就要放在Body中。
        //url中参数也要加
        String url = request.url().toString();
        int i = url.lastIndexOf("?");
        // Query parameters enter the map first, so a body field with the same name overwrites its
        // query value.
        if (i != -1 && i != url.length() - 1) {

            //取出url？后面的参数
            String substring = url.split("\\?")[1];
            String[] keyvalue = substring.split("&");
            for (int i1 = 0; i1 < keyvalue.length; i1++) {
                String[] split = keyvalue[i1].split("=");
                if (split.length == 2) {
                    map.put(Uri.decode(split[0]), Uri.decode(split[1]));
                }
            }
        }


        //按 body 的类型分别读取参数
        RequestBody body = request.body();

        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i1 = 0; i1 < formBody.size(); i1++) {
                // FormBody keeps names and values url-encoded, hence the decode before signing.
                map.put(Uri.decode(formBody.encodedName(i1)), Uri.decode(formBody.encodedValue(i1)));
            }
        } else if (body instanceof MultipartBody) {
            //上传文件的MultipartBody 这里的参数没有encode  所以取出来要decode
            MultipartBody body1 = (MultipartBody) body;
            List<MultipartBody.Part> parts = body1.parts();
            for (int i1 = 0; i1 < parts.size(); i1++) {
                MultipartBody.Part part = parts.get(i1);
                RequestBody body2 = part.body();

                //得到name
                Headers headers = part.headers();
                if (headers != null) {
                    if (headers.size() > 0) {
                        // Spaces and quotes are stripped from the part's first header, which is
                        // then split on ';': form-data; name="age" gives two pieces and is read as
                        // text, while form-data; name="f"; filename="a.jpg" gives three and is
                        // digested.
                        String[] split1 = headers.value(0).replace(" ", "").replace("\"", "").split(";");
                        //文件上传需要不同的处理
                        if (split1.length == 2) {
                            String[] split = split1[1].split("=");
                            if (split.length > 1) {
                                //得到value  存为字符串
                                Buffer buffer = new Buffer();
                                try {
                                    body2.writeTo(buffer);
                                } catch (IOException e) {
                                    // If writing fails, the buffer keeps whatever was written and
                                    // that partial value is signed.
                                    e.printStackTrace();
                                }
                                String value = buffer.readUtf8();
                                map.put(Uri.decode(split[1]), value);
                            }

                        } else if (split1.length == 3) {
                            String[] split = split1[1].split("=");
                            if (split.length > 1) {
                                //得到value的SM3摘要
                                Buffer buffer = new Buffer();
                                try {
                                    body2.writeTo(buffer);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                byte[] bytes = buffer.readByteArray();

                                // File parts are signed by the SM3 digest of their bytes rather
                                // than by their content.
                                String s = SM4.SM3encrypt(bytes);

                                String key = Uri.decode(split[1]);
                                // Several files under one name chain their digests, because the
                                // earlier value is prepended to the new digest.
                                if (map.containsKey(key)) {
                                    s = map.get(key).toString() + s;
                                }

                                map.put(key, s);

                            }
                        }
                    }
                }
            }
        }

        if (map.size() == 0) {
            return "";
        }

        return ParamUtil.sign(map, currentTimeMillis, random);

    }
}
