/*
 * Reads the first clipboard item and pulls out the text between marker characters. It also draws
 * text and an avatar onto copies of bundled background images. The two clipboard readers share one
 * shape: get the primary clip, take item 0's text, and pass it to a parser. The parser returns the
 * content between the first and last marker, or "" when nothing usable is found. The image
 * builders copy a drawable into a mutable ARGB_8888 bitmap and paint on it with a Canvas, at
 * positions given as fractions of the bitmap's size. They return the result directly or through a
 * callback.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.CircleTransform;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class NewBusinessUtil {

    /**
     * 获取剪贴板中¢之间的编码
     */
    public static String getCopyCode(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                CharSequence content = clip.getItemAt(0).getText();
                if (content != null) {
                    // Only the first item of the primary clip is read. Items with no text give
                    // null from getText and fall through to "", so callers never get null back.
                    return decryptCode(content.toString());
                }
            }
        }
        return "";
    }

    /**
     * 解析第一个¢与最后一个¢之间的内容
     */
    public static String decryptCode(String cont) {
        // cont must not be null; an empty string is returned unchanged.
        if (cont.equals("")) {
            return cont;
        }
        int indexF = cont.indexOf("¢");
        int indexL = cont.lastIndexOf("¢");
        // With "a¢X¢b", indexF=1 and indexL=3, so substring(2, 3) gives "X". With a single ¢ both
        // indexes are equal, begin exceeds end, and the thrown exception is caught to return "".
        // "¢¢" gives "" without an exception, and inner ¢ characters stay in the result.
        if (indexF != -1 && indexL != -1) {
            try {
                String code = cont.substring(indexF + 1, indexL);
                return code;
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * 获取复制的姓名文案
     */
    public static String getCopyName(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                CharSequence content = clip.getItemAt(0).getText();
                if (content != null) {
                    return dealName(content.toString());
                }
            }
        }
        return "";
    }

    /**
     * 对复制姓名的处理，取第一个#与最后一个#之间的内容
     */
    private static String dealName(String conde) {
        // Follows the same rules as decryptCode with # as the marker: "#Li#" gives "Li", a lone #
        // gives "", and "#a#b#" gives "a#b".
        if (conde.equals("")) {
            return conde;
        }
        int indexF = conde.indexOf("#");
        int indexL = conde.lastIndexOf("#");
        if (indexF != -1 && indexL != -1) {
            try {
                String code = conde.substring(indexF + 1, indexL);
                return code;
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }


    /**
     * 生成带文字和头像的图片
     *
     * @param headUrl  -- 头像资源
     */
    public static void setTextToImg(Context context, String copyName, String copyCode, String headUrl,CallBackBitmap callBackBitmap) {
        // Canvas needs a mutable bitmap, so the resource bitmap is copied as ARGB_8888 before
        // drawing; this also leaves the drawable's own bitmap unpainted.
        Resources res = context.getResources();
        BitmapDrawable drawable = (BitmapDrawable) res.getDrawable(R.drawable.business_02);
        Bitmap bitmap = drawable.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paintCode = new Paint();
        paintCode.setAntiAlias(true);
        paintCode.setDither(true);
        // Text positions are fractions of the background's size, so they follow whichever density
        // variant is loaded. On a 1000x2000 background the code's baseline starts at (280, 1718).
        // The y given to drawText is the text baseline, not its top.
        paintCode.setTextSize(ScreenUtil.sp2px(context, 25));
        paintCode.setColor(Color.parseColor("#4c4c4c"));
        canvas.drawText(copyCode, bitmap.getWidth() * 0.28f, bitmap.getHeight() * 0.859f, paintCode);
        Paint paintName = new Paint();
        paintName.setAntiAlias(true);
        paintName.setDither(true);
        paintName.setTextSize(ScreenUtil.sp2px(context, 16));
        paintName.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawText(copyName, bitmap.getWidth() * 0.55f, bitmap.getHeight() * 0.075f, paintName);
        //画圆形图片
        Paint paintHead = new Paint();
        paintHead.setAntiAlias(true);
        paintHead.setDither(true);
        // The avatar side comes from the screen width, not the background. For example, a 1080 px
        // screen gives (int) 146.448 = 146 px.
        final int headSize=(int) (ScreenUtil.getScreenWidth(context)*0.1356f);
        // With a URL, the callback fires later, when Glide delivers the image, after this method
        // has returned. Without one, it fires before returning, so callers must handle both
        // timings.
        if (headUrl!=null&&!headUrl.equals("")){
            Glide.with(context).asBitmap().load(headUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The downloaded image is scaled to headSize and passed through
                    // CircleTransform. It is then drawn at the same offset the default avatar
                    // uses.
                    CircleTransform transform = new CircleTransform();
                    resource = Bitmap.createScaledBitmap(resource, headSize, headSize, true);
                    resource = transform.transform(resource);
                    canvas.drawBitmap(resource,bitmap.getWidth() * 0.04f, bitmap.getHeight() * 0.805f,null);
                    if (callBackBitmap!=null){
                        callBackBitmap.back(bitmap);
                    }
                }
            });
        }else {
            // With no URL, the bundled default avatar is scaled and drawn without the
            // CircleTransform step.
            Bitmap bitmap1=BitmapFactory.decodeResource(res,R.drawable.account_default_head);
            bitmap1 = Bitmap.createScaledBitmap(bitmap1, headSize, headSize, true);
            canvas.drawBitmap(bitmap1,bitmap.getWidth() * 0.04f, bitmap.getHeight() * 0.805f,null);
            if (callBackBitmap!=null){
                callBackBitmap.back(bitmap);
            }
        }
    }

    /**
     * 生成带编码文字的图片
     *
     * @param copyCode -- 绘制的编码
     */
    public static Bitmap setTextToImg(Context context, String copyCode) {
        // This variant is synchronous: only the code is drawn, in white at 16 sp, and the painted
        // copy is returned to the caller.
        Resources res = context.getResources();
        BitmapDrawable drawable = (BitmapDrawable) res.getDrawable(R.drawable.business_01);
        Bitmap bitmap = drawable.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paintCode = new Paint();
        paintCode.setAntiAlias(true);
        paintCode.setDither(true);
        paintCode.setTextSize(ScreenUtil.sp2px(context, 16));
        paintCode.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawText(copyCode, bitmap.getWidth() * 0.333f, bitmap.getHeight() * 0.557f, paintCode);
        return bitmap;
    }
}
