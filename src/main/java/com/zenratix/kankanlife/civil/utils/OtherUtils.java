package com.zenratix.kankanlife.civil.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers of the civil-affairs and audio screens. isValidId, getSimpleCount and the other
 * helpers of utils.OtherUtils are inherited from it.
 */
public class OtherUtils extends com.zenratix.kankanlife.utils.OtherUtils {

    /**
     * 公众号订阅消息模板
     */
    private static final String WX_TEMPLATE_ID = "YOUR_WECHAT_TEMPLATE_ID";

    /**
     * True for null, an empty or "null" string, an empty collection, map or array.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            String s = obj.toString().trim();
            return s.length() == 0 || s.equals("null");
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        return false;
    }

    /**
     * The login has expired: says so and opens the login screen.
     */
    public static void notLogin(Context context) {
        ToastUtil.showToast("登录已失效,请重新登录");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The field's text without surrounding blanks.
     */
    public static String getEdittext(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Decodes JPEG/PNG bytes; null for null or empty input.
     */
    public static Bitmap Bytes2Bimap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap YaSuoBitmap2(String path) {
        return OtherTools.YaSuoBitmap2(path);
    }

    /**
     * The picture as Base64 of its JPEG bytes.
     */
    public static String getString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encode(baos.toByteArray());
    }

    /**
     * Reads the picture scaled down to fit 480x640, then lowers the JPEG quality until it is at
     * most 60 KB.
     */
    public static Bitmap YaSuoBitmap6(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = Math.max(1, Math.max(longSide / 640, shortSide / 480));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > 60 * 1024 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Masks the middle of an ID number: "110101199003071234" gives "110101********1234"; a
     * shorter one keeps its first and last character.
     */
    public static String hideId(String id) {
        if (id == null || id.length() < 3) {
            return id;
        }
        int head = id.length() >= 15 ? 6 : 1;
        int tail = id.length() >= 15 ? 4 : 1;
        StringBuilder sb = new StringBuilder(id.substring(0, head));
        for (int i = head; i < id.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - tail)).toString();
    }

    public static boolean isChinaPhoneLegal(String phone) {
        return OtherTools.isChinaPhoneLegal(phone);
    }

    /**
     * Adds the picture to the system gallery without a message.
     */
    public static void saveBitmapToSystem(Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(MyApplication.sMyApplication.getContentResolver(), bitmap,
                "kankan_" + System.currentTimeMillis(), null);
    }

    /**
     * Adds the decoded picture to the system gallery and says whether it worked.
     */
    public static void saveMyBase64(byte[] bytes) {
        Bitmap bitmap = Bytes2Bimap(bytes);
        if (bitmap == null) {
            ToastUtil.showToast("图片还未生成");
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(MyApplication.sMyApplication.getContentResolver(), bitmap,
                "kankan_" + System.currentTimeMillis(), null);
        ToastUtil.showToast(uri != null ? "图片已保存到相册" : "图片保存失败");
    }

    /**
     * Asks WeChat for a one-time subscription, so the result notice can reach the user.
     */
    public static void sendWXMsg(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, KKConfig.wechatId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("请安装微信后重试!");
            return;
        }
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = 1;
        req.templateID = WX_TEMPLATE_ID;
        api.sendReq(req);
    }

    /**
     * Records a played track in the listening history kept by the server, under the phone number
     * (or the device id of a guest).
     */
    public static void saveVoice(String albumid, String albumtitle, String pageindex, String allpageindex,
                                 String imageurl, String phone, String listentitle, String listenindex) {
        Map<String, String> map = new HashMap<>();
        map.put("albumid", albumid);
        map.put("albumtitle", albumtitle);
        map.put("pageindex", pageindex);
        map.put("allpageindex", allpageindex);
        map.put("imageurl", imageurl);
        map.put("phone", phone);
        map.put("listentitle", listentitle);
        map.put("listenindex", listenindex);
        send(request().save(jsonBody(map)));
    }

    /**
     * Removes an album from the listening history.
     */
    public static void removeAlbums(String albumid, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("albumid", albumid);
        map.put("phone", phone);
        send(request().delete(jsonBody(map)));
    }

    /**
     * Removes one track of an album from the listening history.
     */
    public static void removeTracks(String albumid, String phone, String listenindex) {
        Map<String, String> map = new HashMap<>();
        map.put("albumid", albumid);
        map.put("phone", phone);
        map.put("listenindex", listenindex);
        send(request().deleteTrack(jsonBody(map)));
    }

    private static Request request() {
        return RetrofitManager.getXMLYRequest().create(Request.class);
    }

    private static RequestBody jsonBody(Map<String, String> map) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(map));
    }

    /**
     * Sends the request; the reply is only logged.
     */
    private static void send(Call<ResponseBody> call) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                com.zenratix.kankanlife.utils.LogUtils.info("history " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                com.zenratix.kankanlife.utils.LogUtils.info(t.getMessage());
            }
        });
    }
}
