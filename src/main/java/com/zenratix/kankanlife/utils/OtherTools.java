/*
 * Static helpers shared across the app's screens: input filters and watchers for EditText fields,
 * phone-number and name checks, mapping of server status codes to messages, and camera and gallery
 * image handling. Image paths run from raw NV21 preview bytes or decoded files, through rotation,
 * downsampling and a JPEG quality loop, to a timestamp-named file under the app's external
 * "kankan" folder. Several helpers read global state held elsewhere, such as the application
 * context in KKConfig.MyApplication_2 or MyApplication.sMyApplication, the preview size and camera
 * facing in KKConfig, the logged-in user in KKConfig.user, and stored preferences through SPUtil.
 * Most image helpers recycle the bitmap they are given, so callers must not reuse an input after
 * passing it in. Other helpers build network pieces: multipart parts, JSON bodies, signed request
 * headers, a user-agent string and a channel parsed from a URL.
 */
package com.zenratix.kankanlife.utils;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.custom.Dialog_Tips;
import com.zenratix.kankanlife.custom.KKTipDialog;
import com.zenratix.kankanlife.entity.CerificationOrCollect;
import com.zenratix.kankanlife.entity.CertificationRecord;
import com.zenratix.kankanlife.entity.CollectRecord;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.other_activity.CommonWebActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.thirdclass.AbstractTextWatcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.MapContext;

public class OtherTools {
    //中文部首正则校验
    public static final String CHINESE_RADICAL_DIGISTS = "[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]";

    public static void setEditOnlyChinese(EditText editText) {
        // Returning null from an InputFilter keeps the inserted text as typed, and returning ""
        // drops it; a deletion arrives as an empty source and gets "", which leaves the deletion
        // in place.
        InputFilter inputFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!TextUtils.isEmpty(source) && source != null) {
                    // Each pass tests the whole source rather than the character at i, so a pasted
                    // chunk is accepted as a unit as soon as any one of its characters matches.
                    for (int i = start; i < end; ++i) {
                        if (OtherTools.stringFilterChinese(source)) {
                            return null;
                        }
                        if (OtherTools.CHINESE_RADICAL_DIGISTS.contains(source)) {
                            return null;
                        }
                    }
                    return "";
                } else {
                    return "";
                }
            }
        };
        // setFilters replaces every filter already on the field, including a length limit set in
        // the layout.
        editText.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * 过滤中文
     *
     * @param str 需要判断的内容
     * @return true包含
     */
    private static boolean stringFilterChinese(CharSequence str) {
        // Matches one character in the range 一 to 龥, a middle dot or a pipe; find() succeeds on
        // the first such character anywhere in str, so "a张" returns true.
        Pattern pattern = Pattern.compile("[·|一-龥]");
        Matcher matcher = pattern.matcher(str);
        if ((matcher.find())) {
            return true;
        }
        return false;
    }

    /**
     * Builds one form-data part whose field name is image and whose file name is the last path
     * segment; a null or empty path yields null rather than a part.
     */
    public static MultipartBody.Part getMultipartBodyPart(String path, String image) {
        MultipartBody.Part body;
        if (path != null && !path.equals("")) {
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData(image, file.getName(), requestFile);
        } else {
            body = null;
        }

        return body;
    }

    /**
     * Every file goes under the same field name image, one part per list entry in list order; a
     * null or empty list returns null, not an empty array.
     */
    public static MultipartBody.Part[] getMultipartBodyPartLists(List<File> lists, String image) {
        MultipartBody.Part[] body = null;
        if (lists != null && lists.size() != 0) {
            body = new MultipartBody.Part[lists.size()];

            for (int i = 0; i < lists.size(); ++i) {
                File f = lists.get(i);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                body[i] = MultipartBody.Part.createFormData(image, f.getName(), requestFile);
            }
        }

        return body;
    }

    /**
     * Despite the name, returns true when the field holds at least one non-space character once
     * all spaces are stripped; "  " gives false and " a " gives true.
     */
    public static boolean isNull(EditText title) {
        String s = title.getText().toString().replaceAll(" ", "");
        return s != null && !"".equals(s);
    }

    /**
     * Same rule as isNull, applied to a TextView.
     */
    public static boolean isNullTextview(TextView textView) {
        String s = textView.getText().toString().replaceAll(" ", "");
        return s != null && !"".equals(s);
    }

    /**
     * Maps a server status code to its CodeStateEnum message; codes with no case, such as 9 or 19,
     * fall to the generic message in the default branch.
     */
    public static String getStatusString(int state) {
        String value;
        switch (state) {
            case 1:
                value = CodeStateEnum.CODE_1.getValue();
                break;
            case 2:
                value = CodeStateEnum.CODE_2.getValue();
                break;
            case 3:
                value = CodeStateEnum.CODE_3.getValue();
                break;
            case 4:
                value = CodeStateEnum.CODE_4.getValue();
                break;
            case 5:
                value = CodeStateEnum.CODE_5.getValue();
                break;
            case 6:
                value = CodeStateEnum.CODE_6.getValue();
                break;
            case 7:
                value = CodeStateEnum.CODE_7.getValue();
                break;
            case 8:
                value = CodeStateEnum.CODE_8.getValue();
                break;
            case 10:
                value = CodeStateEnum.CODE_10.getValue();
                break;
            case 11:
                value = CodeStateEnum.CODE_11.getValue();
                break;
            case 12:
                value = CodeStateEnum.CODE_12.getValue();
                break;
            case 13:
                value = CodeStateEnum.CODE_13.getValue();
                break;
            case 14:
                value = CodeStateEnum.CODE_14.getValue();
                break;
            case 15:
                value = CodeStateEnum.CODE_15.getValue();
                break;
            case 16:
                value = CodeStateEnum.CODE_16.getValue();
                break;
            case 17:
                value = CodeStateEnum.CODE_17.getValue();
                break;
            case 18:
                value = CodeStateEnum.CODE_18.getValue();
                break;
            case 20:
                value = CodeStateEnum.CODE_20.getValue();
                break;
            case 21:
                value = CodeStateEnum.CODE_21.getValue();
                break;
            case 22:
                value = CodeStateEnum.CODE_22.getValue();
                break;
            case 23:
                value = CodeStateEnum.CODE_23.getValue();
                break;
            case 24:
                value = CodeStateEnum.CODE_24.getValue();
                break;
            case 25:
                value = CodeStateEnum.CODE_25.getValue();
                break;
            case 26:
                value = CodeStateEnum.CODE_26.getValue();
                break;
            case 28:
                value = CodeStateEnum.CODE_28.getValue();
                break;
            case 29:
                value = CodeStateEnum.CODE_29.getValue();
                break;
            case 30:
                value = CodeStateEnum.CODE_30.getValue();
                break;
            case 31:
                value = CodeStateEnum.CODE_31.getValue();
                break;
            case 32:
                value = CodeStateEnum.CODE_32.getValue();
                break;
            case 33:
                value = CodeStateEnum.CODE_33.getValue();
                break;
            case 34:
                value = CodeStateEnum.CODE_34.getValue();
                break;
            case 35:
                value = CodeStateEnum.CODE_35.getValue();
                break;
            case 36:
                value = CodeStateEnum.CODE_36.getValue();
                break;
            case 37:
                value = CodeStateEnum.CODE_37.getValue();
                break;
            case 38:
                value = CodeStateEnum.CODE_38.getValue();
                break;
            case 39:
                value = CodeStateEnum.CODE_39.getValue();
                break;
            case 40:
                value = CodeStateEnum.CODE_40.getValue();
                break;
            case 41:
                value = CodeStateEnum.CODE_41.getValue();
                break;
            case 42:
                value = CodeStateEnum.CODE_42.getValue();
                break;
            case 43:
                value = CodeStateEnum.CODE_43.getValue();
                break;
            case 1000:
                value = CodeStateEnum.CODE_1000.getValue();
                break;
            case 1001:
                value = CodeStateEnum.CODE_1001.getValue();
                break;
            case 1002:
                value = CodeStateEnum.CODE_1002.getValue();
                break;
            case 1003:
                value = CodeStateEnum.CODE_1003.getValue();
                break;
            case 1004:
                value = CodeStateEnum.CODE_1004.getValue();
                break;
            case 1005:
                value = CodeStateEnum.CODE_1005.getValue();
                break;
            case 1006:
                value = CodeStateEnum.CODE_1006.getValue();
                break;
            case 1007:
                value = CodeStateEnum.CODE_1007.getValue();
                break;
            case 1008:
                value = CodeStateEnum.CODE_1008.getValue();
                break;
            case 1009:
                value = CodeStateEnum.CODE_1009.getValue();
                break;
            case 1010:
                value = CodeStateEnum.CODE_1010.getValue();
                break;
            case 1011:
                value = CodeStateEnum.CODE_1011.getValue();
                break;
            case 1012:
                value = CodeStateEnum.CODE_1012.getValue();
                break;
            case 1013:
                value = CodeStateEnum.CODE_1013.getValue();
                break;
            case 1015:
                value = CodeStateEnum.CODE_1015.getValue();
                break;
            case 1016:
                value = CodeStateEnum.CODE_1016.getValue();
                break;
            case 1017:
                value = CodeStateEnum.CODE_1017.getValue();
                break;
            case 1018:
                value = CodeStateEnum.CODE_1018.getValue();
                break;
            case 1019:
                value = CodeStateEnum.CODE_1019.getValue();
                break;
            case 1020:
                value = CodeStateEnum.CODE_1020.getValue();
                break;
            case 1021:
                value = CodeStateEnum.CODE_1021.getValue();
                break;
            case 1022:
                value = CodeStateEnum.CODE_1022.getValue();
                break;
            case 1023:
                value = CodeStateEnum.CODE_1023.getValue();
                break;
            case 1024:
                value = CodeStateEnum.CODE_1024.getValue();
                break;
            case 1025:
                value = CodeStateEnum.CODE_1025.getValue();
                break;
            case 1026:
                value = CodeStateEnum.CODE_1026.getValue();
                break;
            case 1027:
                value = CodeStateEnum.CODE_1027.getValue();
                break;
            case 1028:
                value = CodeStateEnum.CODE_1028.getValue();
                break;
            case 1029:
                value = CodeStateEnum.CODE_1029.getValue();
                break;
            case 3000:
                value = CodeStateEnum.CODE_3000.getValue();
                // Code 3000 also has a side effect: the login screen is opened from the
                // application context, which needs FLAG_ACTIVITY_NEW_TASK because no Activity task
                // exists for it.
                Intent intent = new Intent(KKConfig.MyApplication_2, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KKConfig.MyApplication_2.startActivity(intent);
                break;
            case 9003:
                // Status 9003 is reported with the CODE_9001 message.
                value = CodeStateEnum.CODE_9001.getValue();
                break;
            case 9997:
                value = CodeStateEnum.CODE_9997.getValue();
                break;
            case 9998:
                value = CodeStateEnum.CODE_9998.getValue();
                break;
            case 9999:
                value = CodeStateEnum.CODE_9999.getValue();
                break;
            default:
                value = "网络请求返回异常!";
        }

        return value;
    }

    public static void shortToast(String text) {
        // Uses the application context, so it works from code that holds no Activity;
        // Toast.makeText still has to run on a thread with a Looper.
        Toast.makeText(KKConfig.MyApplication_2, text, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(String text) {
        Toast.makeText(KKConfig.MyApplication_2, text, Toast.LENGTH_LONG).show();
    }

    /**
     * All three listener callbacks are empty, so the dialog only shows title and content and the
     * buttons trigger no action here.
     */
    public static void showDialog(Context context, String title, String content) {
        Dialog_Tips dialog_Cer_Tips = new Dialog_Tips(context, new Dialog_Tips.OnClickBtnListener() {
            public void sure() {
            }

            public void sure(int id) {
            }

            public void cancle() {
            }
        }, title, content, "");
        dialog_Cer_Tips.show();
    }

    /**
     * Runs the ID-card OCR engine on an image file and copies the read fields into a People; each
     * failure returns null after printing a message. Call order matters: start up, set the
     * head-image option, select the engine, load, recognise, free the image, read fields, then
     * clear up.
     */
    public static People OCRFORPATH(String path, Context context) {
        TRECAPIImpl mRecogEng = new TRECAPIImpl();
        TStatus tr_status = TStatus.TR_FAIL;
        tr_status = mRecogEng.TR_StartUP(context, "");
        // A timed-out start returns before TR_ClearUP, while the later failure branches clear up
        // first.
        if (tr_status == TStatus.TR_TIME_OUT) {
            System.out.print("引擎过期\n");
            return null;
        } else {
            // Turning on the head-image option is what lets TR_GetHeadImgBuf return the portrait
            // crop later on.
            mRecogEng.TR_SetParam(TParam.T_SET_HEADIMG, 1);
            tr_status = mRecogEng.TR_SetSupportEngine(TengineID.TIDCARD2);
            if (tr_status != TStatus.TR_OK) {
                System.out.print("引擎不支持\n");
                mRecogEng.TR_ClearUP();
                return null;
            } else {
                tr_status = mRecogEng.TR_LoadImage( path);
                if (tr_status != TStatus.TR_OK) {
                    System.out.print("引擎加载图片失败\n");
                    mRecogEng.TR_ClearUP();
                    return null;
                } else {
                    mRecogEng.TR_RECOCR();
                    mRecogEng.TR_FreeImage();
                    People people = new People();
                    people.setName(mRecogEng.TR_GetOCRFieldStringBuf(TFieldID.NAME));
                    people.setID(mRecogEng.TR_GetOCRFieldStringBuf(TFieldID.NUM));
                    people.setAddress(mRecogEng.TR_GetOCRFieldStringBuf(TFieldID.ADDRESS));
                    people.setSex(mRecogEng.TR_GetOCRFieldStringBuf(TFieldID.SEX));
                    people.setNation(mRecogEng.TR_GetOCRFieldStringBuf(TFieldID.FOLK));
                    // The birthday field is stored through setAge, so callers receive the raw
                    // birthday text there, not a computed age.
                    people.setAge(mRecogEng.TR_GetOCRFieldStringBuf(TFieldID.BIRTHDAY));
                    people.setHead_img(mRecogEng.TR_GetHeadImgBuf());
                    mRecogEng.TR_ClearUP();
                    return people;
                }
            }
        }
    }

    /**
     * Converts a preview frame sized by KKConfig.preSize to a bitmap and turns it upright: with
     * front_m 0 the frame is rotated 90 degrees clockwise, otherwise rotated -90 and then mirrored
     * left to right, since postScale runs after the rotation.
     */
    public static Bitmap dealBitmap(byte[] picBytes) {
        Matrix matrix = new Matrix();
        Bitmap bitmap = rawByteArray2RGBABitmap2(picBytes, KKConfig.preSize.width, KKConfig.preSize.height);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (KKConfig.front_m == 0) {
            matrix.setRotate(90.0F);
        } else {
            matrix.setRotate(-90.0F);
            matrix.postScale(-1.0F, 1.0F);
        }

        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // The intermediate bitmap is recycled at once; only the rotated copy is returned.
        recycleBitmaps(new Bitmap[]{bitmap});
        return rotated;
    }

    public static String saveMyBitmap(Bitmap mBitmap) {
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // map to one path and the later write replaces the earlier.
        String picName = (new Date()).getTime() + ".jpg";
        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        String s = file.getAbsolutePath() + "/" + picName;
        File fPic = new File(s);

        try (FileOutputStream fos = new FileOutputStream(fPic)) {
            // Quality 100 keeps the JPEG as large as possible; a false return from compress is
            // turned into an IOException so the catch returns null instead of a path to a bad
            // file.
            if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return s;
    }

    /**
     * Gives a fresh timestamp-named path in the same folder as saveMyBitmap without creating the
     * file; callers such as the camera capture flow write to it.
     */
    public static String getNewFilePath() {
        String picName = (new Date()).getTime() + ".jpg";
        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        return file.getAbsolutePath() + "/" + picName;
    }

    public static Uri getFileUri(Context context, String filePath) {
        Uri imageUri;
        // From API 24 a file URI handed to another app is rejected, so a FileProvider content URI
        // with this fixed authority is built instead; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.zenratix.kankanlife.fileprovider", new File(filePath));
        } else {
            imageUri = Uri.fromFile(new File(filePath));
        }

        return imageUri;
    }

    /**
     * Writes only the first len bytes; a len larger than the array or below zero throws
     * IndexOutOfBoundsException, which is caught so the method returns null.
     */
    public static String saveByte2Jpg(byte[] bytes, int len) {
        String picName = (new Date()).getTime() + ".jpg";
        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        String s = file.getAbsolutePath() + "/" + picName;
        File fPic = new File(s);

        try (FileOutputStream fos = new FileOutputStream(fPic)) {
            fos.write(bytes, 0, len);
            fos.flush();
        } catch (IOException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }

        return s;
    }

    public static void saveBitmapToSystem(Bitmap bitmap) {
        OtherUtils.saveBitmapToSystem(bitmap);
    }

    /**
     * Decodes an NV21 frame: width*height luma bytes followed by interleaved chroma pairs at half
     * resolution in both directions, so data must hold at least width*height*3/2 bytes.
     */
    public static Bitmap rawByteArray2RGBABitmap2(byte[] data, int width, int height) {
        int frameSize = width * height;
        int[] rgba = new int[frameSize];

        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                // Luma is shifted from video range by subtracting 16 and clamped at 0 before
                // scaling by 1.164.
                int y = (255 & data[i * width + j]) - 16;
                if (y < 0) {
                    y = 0;
                }

                // One chroma pair serves each 2x2 block: row i>>1 of the chroma plane, column j
                // rounded down to even by & -2. For width 640, pixel row 5, column 7 reads offset
                // 307200 + 2*640 + 6 = 308486 and the byte after it.
                int uvp = frameSize + (i >> 1) * width + (j & -2);
                int v = (255 & data[uvp + 0]) - 128;
                int u = (255 & data[uvp + 1]) - 128;
                float y1 = 1.164F * (float) y;
                int r = Math.round(y1 + 1.596F * (float) u);
                int g = Math.round(y1 - 0.813F * (float) u - 0.391F * (float) v);
                int b = Math.round(y1 + 2.018F * (float) v);
                // Each channel is clamped to 0..255 so the shifts below cannot spill into a
                // neighbouring channel.
                r = r < 0 ? 0 : (r > 255 ? 255 : r);
                g = g < 0 ? 0 : (g > 255 ? 255 : g);
                b = b < 0 ? 0 : (b > 255 ? 255 : b);
                // Adding -16777216 sets the alpha byte to fully opaque; b lands in bits 16-23, g
                // in bits 8-15 and r in bits 0-7.
                rgba[i * width + j] = -16777216 + (b << 16) + (g << 8) + r;
            }
        }

        // The bitmap is RGB_565, so setPixels drops the lower colour bits of each channel.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bmp.setPixels(rgba, 0, width, 0, 0, width, height);
        return bmp;
    }

    /**
     * Same rotate-and-mirror rule as the preview-frame overload, with the facing passed in as
     * IS_FRONT; the input bitmap is recycled and must not be used afterwards.
     */
    public static Bitmap dealBitmap(Bitmap bitmap, int IS_FRONT) {
        Matrix matrix = new Matrix();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (IS_FRONT == 0) {
            matrix.setRotate(90.0F);
        } else {
            matrix.setRotate(-90.0F);
            matrix.postScale(-1.0F, 1.0F);
        }

        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        recycleBitmaps(new Bitmap[]{bitmap});
        return rotated;
    }

    public static Uri getUseCameraUri(String filePath) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Unlike getFileUri, the provider authority is built from the running package name
            // plus ".fileprovider", and the application object supplies the context.
            imageUri = FileProvider.getUriForFile(MyApplication.sMyApplication, MyApplication.sMyApplication.getPackageName() + ".fileprovider", new File(filePath));
        } else {
            imageUri = Uri.fromFile(new File(filePath));
        }

        return imageUri;
    }

    public static String getUseCameraPath() {
        return getNewFilePath();
    }

    /**
     * Runs the same NV21 arithmetic as rawByteArray2RGBABitmap2 but returns width*height bytes
     * with no chroma part; the (byte) cast keeps only bits 0-7 of the packed pixel, which hold the
     * r value.
     */
    public static byte[] rawByteArray2RGBABitmap(byte[] data, int width, int height) {
        int frameSize = width * height;
        byte[] yuv = new byte[frameSize];

        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                int y = (255 & data[i * width + j]) - 16;
                if (y < 0) {
                    y = 0;
                }

                int uvp = frameSize + (i >> 1) * width + (j & -2);
                int v = (255 & data[uvp + 0]) - 128;
                int u = (255 & data[uvp + 1]) - 128;
                float y1 = 1.164F * (float) y;
                int r = Math.round(y1 + 1.596F * (float) u);
                int g = Math.round(y1 - 0.813F * (float) u - 0.391F * (float) v);
                int b = Math.round(y1 + 2.018F * (float) v);
                r = r < 0 ? 0 : (r > 255 ? 255 : r);
                g = g < 0 ? 0 : (g > 255 ? 255 : g);
                b = b < 0 ? 0 : (b > 255 ? 255 : b);
                yuv[i * width + j] = (byte) (-16777216 + (b << 16) + (g << 8) + r);
            }
        }
        return yuv;
    }

    /**
     * Drops any insertion that is exactly one space or that contains at least one character from
     * the punctuation set below; one filter instance is shared by every field passed in.
     */
    public static void setEditTextInhibitInputSpace(EditText... editText) {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only a lone space is caught here; a pasted " ab" has no character from the set
                // and so passes.
                if (source.equals(" ")) {
                    return "";
                } else {
                    String all = source.toString();
                    Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f\uff5e~]");
                    Matcher matcher = pattern.matcher(all);
                    return matcher.find() ? "" : null;
                }
            }
        };
        EditText[] edits = editText;
        int count = editText.length;

        for (int index = 0; index < count; ++index) {
            EditText edit = edits[index];
            edit.setFilters(new InputFilter[]{filter});
        }

    }

    /**
     * Formats a phone number as three, four and four digits with spaces at indexes 3 and 8, and
     * keeps the cursor next to the character just edited.
     */
    public static void setPhoneEmptyFormat(EditText... editText) {
        EditText[] edits = editText;
        int count = editText.length;

        for (int index = 0; index < count; ++index) {
            final EditText edit = edits[index];
            edit.addTextChangedListener(new AbstractTextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Rebuilding the text with setText fires this watcher again; the second pass
                    // finds realNum equal to s and stops, so there is no endless loop.
                    if (s != null && s.length() != 0) {
                        StringBuilder realNum = new StringBuilder();
                        int cur = start + 1;

                        for (int i = 0; i < s.length(); ++i) {
                            // A space is kept only at index 3 or 8 of the current text; spaces
                            // elsewhere are skipped.
                            if (i != 3 && i != 8 && s.charAt(i) == 32) {
                                ;
                            } else {
                                realNum.append(s.charAt(i));
                                // When the built text reaches length 4 or 9 without a trailing
                                // space, a space is inserted before the last character. Typing
                                // "13812345678" gives "138 1" after the fourth digit and "138 1234
                                // 5678" in the end.
                                if ((realNum.length() == 4 || realNum.length() == 9) && realNum.charAt(realNum.length() - 1) != 32) {
                                    realNum.insert(realNum.length() - 1, ' ');
                                }
                            }
                        }

                        if (!realNum.toString().equals(s.toString())) {
                            // If the rebuilt text has a space where the edit started, the cursor
                            // jumps over it: back for a deletion, forward for an insertion. Typing
                            // a fourth digit at start 3 turns "1381" into "138 1" with the cursor
                            // at 5.
                            if (realNum.charAt(start) == 32) {
                                if (before != 0) {
                                    --cur;
                                } else {
                                    ++cur;
                                }
                            } else if (before == 1) {
                                --cur;
                            }

                            edit.setText(realNum.toString());
                            edit.setSelection(cur);
                        }

                    }
                }
            });
        }

    }

    /**
     * Like setEditTextInhibitInputSpace, but a lone space is not rejected on its own; only text
     * with a character from the punctuation set is dropped.
     */
    public static void setEditTextInhibitInputSpace2(EditText... editText) {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String all = source.toString();
                Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f\uff5e~]");
                Matcher matcher = pattern.matcher(all);
                return matcher.find() ? "" : null;
            }
        };
        EditText[] edits = editText;
        int count = editText.length;

        for (int index = 0; index < count; ++index) {
            EditText edit = edits[index];
            edit.setFilters(new InputFilter[]{filter});
        }

    }

    /**
     * Picks a camera preview size for a surface. Camera sizes are listed in landscape, so a
     * portrait surface has its sides swapped before any comparison.
     */
    public static Camera.Size getCloselyPreSize(boolean isPortrait, int surfaceWidth, int surfaceHeight, List<Camera.Size> preSizeList) {
        int reqTmpWidth;
        int reqTmpHeight;
        if (isPortrait) {
            reqTmpWidth = surfaceHeight;
            reqTmpHeight = surfaceWidth;
        } else {
            reqTmpWidth = surfaceWidth;
            reqTmpHeight = surfaceHeight;
        }

        Iterator<Camera.Size> iterator = preSizeList.iterator();

        while (iterator.hasNext()) {
            Camera.Size size = iterator.next();
            // An exact width and height match is returned at once, before the list is changed.
            if (size.width == reqTmpWidth && size.height == reqTmpHeight) {
                return size;
            }
        }

        float reqRatio = (float) reqTmpWidth / (float) reqTmpHeight;
        float curRatio;
        float deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;

        // Removes the last two entries from the caller's own list before the ratio search, so the
        // list passed in is shorter after the call and must hold at least two entries.
        preSizeList.remove(preSizeList.size() - 1);
        preSizeList.remove(preSizeList.size() - 1);
        iterator = preSizeList.iterator();

        while (iterator.hasNext()) {
            Camera.Size size = iterator.next();
            curRatio = (float) size.width / (float) size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            // Strict less-than keeps the earliest size among equal ratio differences. For a
            // 1080x1920 portrait surface the target is 1920/1080, about 1.778, so 1280x720 with
            // difference 0 beats 640x480 at 1.333; an empty remaining list gives null.
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }

        return retSize;
    }

    /**
     * Compresses toward about 80 KB through compressFiveImage, then writes the result to a new
     * timestamp-named file and returns its path, or null when saving fails.
     */
    public static String SaveBitmapToFile(Bitmap mBitmap) {
        return saveMyBitmap(YaSuoBitmap(mBitmap));
    }

    /**
     * Goes through YaSuoIdCardBitmap, which saves the original first, so two files are written:
     * the full image and the smaller copy whose path is returned.
     */
    public static String saveIdCard(Bitmap mBitmap) {
        return saveMyBitmap(YaSuoIdCardBitmap(mBitmap));
    }

    public static String SaveBitmapLvsetongdao(String initTimeData) {
        return saveMyBitmap(YaSuoBitmap2(initTimeData));
    }

    /**
     * Reads only the image bounds first, then decodes at a reduced scale so that a landscape image
     * fits about 480 wide and a portrait one about 640 tall. For 1920x1080 the factor is
     * (int)(1920/480) = 4; a 500x500 square takes the first branch and gets (int)(500/480) = 1.
     */
    public static Bitmap YaSuoBitmap2(String ff) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(ff, options);
        float hh = 640.0F;
        float ww = 480.0F;
        int inSampleSize = 1;
        if (options.outWidth >= options.outHeight && (float) options.outWidth > ww) {
            inSampleSize = (int) ((float) options.outWidth / ww);
        } else if (options.outWidth <= options.outHeight && (float) options.outHeight > hh) {
            inSampleSize = (int) ((float) options.outHeight / hh);
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(ff, options);
        return compressImage(bitmap);
    }

    /**
     * Same two-pass decode as YaSuoBitmap2 but with limits of 720 wide and 1080 tall; a 3000x4000
     * portrait photo gets (int)(4000/1080) = 3, then goes through the 100 KB quality loop.
     */
    public static Bitmap YaSuoBitmap(String ff) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(ff, options);
        float hh = 1080.0F;
        float ww = 720.0F;
        int inSampleSize = 1;
        if (options.outWidth >= options.outHeight && (float) options.outWidth > ww) {
            inSampleSize = (int) ((float) options.outWidth / ww);
        } else if (options.outWidth <= options.outHeight && (float) options.outHeight > hh) {
            inSampleSize = (int) ((float) options.outHeight / hh);
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(ff, options);
        return compressImage(bitmap);
    }

    public static Bitmap YaSuoGSBitmap(String ff) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(ff, options);
        float hh = 1080.0F;
        float ww = 720.0F;
        int inSampleSize = 1;
        // Strict comparisons here mean a square image matches neither branch and is decoded at
        // full size, unlike YaSuoBitmap, where equal sides use the width rule.
        if (options.outWidth > options.outHeight && (float) options.outWidth > ww) {
            inSampleSize = (int) ((float) options.outWidth / ww);
        } else if (options.outWidth < options.outHeight && (float) options.outHeight > hh) {
            inSampleSize = (int) ((float) options.outHeight / hh);
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(ff, options);
        return compressImage(bitmap);
    }

    public static Bitmap YaSuoBitmap(Bitmap bitmap) {
        return compressFiveImage(bitmap);
    }

    public static Bitmap YaSuoIdCardBitmap(Bitmap mBitmap) {
        // The bitmap is first written to disk so BitmapFactory can read its bounds and decode it
        // scaled from the file; the bounds-only decode returns null, which is why mBitmap is
        // reassigned by the second decode.
        String ff = saveMyBitmap(mBitmap);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        mBitmap = BitmapFactory.decodeFile(ff, options);
        options.inJustDecodeBounds = false;
        float hh = 640.0F;
        float ww = 480.0F;
        int inSampleSize = 1;
        if (options.outWidth >= options.outHeight && (float) options.outWidth > ww) {
            inSampleSize = (int) ((float) options.outWidth / ww);
        } else if (options.outWidth <= options.outHeight && (float) options.outHeight > hh) {
            inSampleSize = (int) ((float) options.outHeight / hh);
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        mBitmap = BitmapFactory.decodeFile(ff, options);
        return compressImage(mBitmap);
    }

    /**
     * Lowers JPEG quality by 10 from 100 until the encoded size is at most 100 KB by integer
     * kilobytes, or quality reaches 10. A 150 KB first pass retries at 90, 80 and so on; 100 KB
     * plus up to 1023 bytes still counts as 100 and stops the loop.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;

        while (baos.toByteArray().length / 1024 > 100 && options > 10) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The returned bitmap is decoded from the compressed bytes, so it carries the JPEG loss,
        // and the input image is recycled.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        recycleBitmaps(new Bitmap[]{image});
        return bitmap;
    }

    /**
     * Same quality loop as compressImage with an 80 KB target, used by YaSuoBitmap(Bitmap).
     */
    public static Bitmap compressFiveImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;

        while (baos.toByteArray().length / 1024 > 80 && options > 10) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        recycleBitmaps(new Bitmap[]{image});
        return bitmap;
    }

    /**
     * Looks up the version of the fixed package name rather than context.getPackageName(); if the
     * lookup throws, the literal fallback is returned.
     */
    public static String getVersionName(Context context) {
        String versionName = "2.00.6.2";

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.zenratix.kankanlife", 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Same lookup as getVersionName for the integer version code, with a literal fallback on any
     * exception.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 1033;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.zenratix.kankanlife", 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * The cursor must sit on a contacts row with has_phone_number and _id columns. Phone rows for
     * that contact are scanned, and data1 (number) and data2 (type) are read from each.
     */
    public static String getContactPhone(Context context, Cursor cursor) {
        int hasPhone = cursor.getInt(cursor.getColumnIndex("has_phone_number"));
        String Mobile = "";
        if (hasPhone > 0) {
            String id = cursor.getString(cursor.getColumnIndex("_id"));
            Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, (String[]) null, "contact_id = " + id, (String[]) null, (String) null);
            if (phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    int phoneColumn = phones.getColumnIndex("data1");
                    int phoneTypeColumn = phones.getInt(phones.getColumnIndex("data2"));
                    String phoneNumber = phones.getString(phoneColumn);
                    // Only TYPE_MOBILE assigns Mobile; home, work and any other type fall to the
                    // break. When several mobile rows exist the last one read wins, and "" is
                    // returned when none exists.
                    switch (phoneTypeColumn) {
                        case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                        default:
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            Mobile = phoneNumber;
                    }

                    phones.moveToNext();
                }
            }

            if (!phones.isClosed()) {
                phones.close();
            }
        }

        return Mobile;
    }

    /**
     * Length is checked first, so a string of any other length fails without running the regex; a
     * non-empty "TelephoneRule" pattern stored in preferences replaces the built-in one, and no
     * toast is shown.
     */
    public static boolean isTelePhoneNoTip(String phone_number) {
        if (phone_number.length() != 11) {
            return false;
        } else {
            String MOBILE = "^((13[0-9])|(15[0-9])|(16[5-7])|(19[0-9])|(18[0-9])|(17[0-9])|(14[4-9])|(140))\\d{8}$";
            String teleNum = (String) SPUtil.getParam(MyApplication.sMyApplication, "TelephoneRule", "");
            String regex = MOBILE;
            if (teleNum != null && !teleNum.equals("")) {
                regex = teleNum;
            }

            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(phone_number);
            return matcher.matches();
        }
    }

    /**
     * Same rule as isTelePhoneNoTip but shows a toast for a wrong length or a failed match, and
     * reads the stored rule through KKConfig.MyApplication_2.
     */
    public static boolean isChinaPhoneLegal(String phone_number) {
        if (phone_number.length() != 11) {
            shortToast(MyApplication.res.getString(R.string.phone_number_must));
            return false;
        } else {
            String MOBILE = "^((13[0-9])|(15[0-9])|(16[5-7])|(19[0-9])|(18[0-9])|(17[0-9])|(14[4-9])|(140))\\d{8}$";
            String teleNum = (String) SPUtil.getParam(KKConfig.MyApplication_2, "TelephoneRule", "");
            String regex = MOBILE;
            if (teleNum != null && !teleNum.equals("")) {
                regex = teleNum;
            }

            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(phone_number);
            boolean bool = matcher.matches();
            if (!bool) {
                shortToast(MyApplication.res.getString(R.string.phone_error));
            }

            return bool;
        }
    }

    /**
     * A null or empty number passes as true, so the field is treated as optional. The fixed
     * pattern is narrower than the default in isChinaPhoneLegal: "16512345678" passes there but
     * fails here, while "16612345678" passes both.
     */
    public static boolean isChinaPhoneLegal2(String phone_number) {
        if (phone_number != null && !phone_number.equals("")) {
            if (phone_number.length() != 11) {
                shortToast(MyApplication.res.getString(R.string.phone_number_must));
                return false;
            } else {
                String regex = "^((13[0-9])|(15[0-9])|(16[6])|(19[8-9])|(18[0-9])|(17[0-8])|(147))\\d{8}$";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(phone_number);
                boolean bool = matcher.matches();
                if (!bool) {
                    shortToast(MyApplication.res.getString(R.string.phone_error));
                }

                return bool;
            }
        } else {
            return true;
        }
    }

    /**
     * Accepts 1 to 10 characters, counted as UTF-16 units by length(); null or empty and longer
     * names each show their own toast.
     */
    public static boolean isCusNameSuccess(String customerName) {
        if (customerName != null && !customerName.equals("")) {
            if (customerName.length() > 10) {
                shortToast(MyApplication.res.getString(R.string.cus_name_length_10));
                return false;
            } else {
                return true;
            }
        } else {
            shortToast(MyApplication.res.getString(R.string.cus_name_is_null));
            return false;
        }
    }

    /**
     * Login state is taken only from KKConfig.user being non-null; on false the login screen is
     * already being started, so callers should just stop.
     */
    public static boolean isLoginSuccess(Context context) {
        if (KKConfig.user != null) {
            return true;
        } else {
            shortToast(MyApplication.res.getString(R.string.please_login_account));
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
    }

    public static void goToLogin(Context context) {
        shortToast(MyApplication.res.getString(R.string.please_login_account));
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Java serialization to bytes, then ISO-8859-1 so each byte maps to exactly one char, then URL
     * encoding so the result can be kept as plain text; deSerialization reverses those steps.
     */
    public static <T> String serialize(T object) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        String serStr = baos.toString("ISO-8859-1");
        serStr = URLEncoder.encode(serStr, "UTF-8");
        oos.close();
        baos.close();
        return serStr;
    }

    public static Object deSerialization(String str) throws IOException, ClassNotFoundException {
        String redStr = URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream bais = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
        ObjectInputStream ois = new ObjectInputStream(bais);
        ois.close();
        bais.close();
        return ois.readObject();
    }

    /**
     * Rotates an NV21 frame by 180 degrees into des, which must hold width*height*3/2 bytes. Luma
     * bytes are copied in full reverse order.
     */
    public static void YUV420spRotate180(byte[] des, byte[] src, int width, int height) {
        int n = 0;
        int uh = height >> 1;
        int wh = width * height;

        int h;
        int w;
        for (h = height - 1; h >= 0; --h) {
            for (w = width - 1; w >= 0; --w) {
                des[n++] = src[width * h + w];
            }
        }

        for (h = uh - 1; h >= 0; --h) {
            // Chroma is reversed pair by pair while the two bytes inside each pair keep their
            // order; with width 4, the pair at columns 2 and 3 of a row is copied before the pair
            // at 0 and 1.
            for (w = width - 1; w > 0; w -= 2) {
                des[n] = src[wh + width * h + w - 1];
                des[n + 1] = src[wh + width * h + w - 0];
                n += 2;
            }
        }

    }

    /**
     * Null and already-recycled entries are skipped, so passing the same bitmap twice is harmless;
     * System.gc() then runs after every call.
     */
    public static void recycleBitmaps(Bitmap... bitmaps) {
        Bitmap[] all = bitmaps;
        int count = bitmaps.length;

        for (int index = 0; index < count; ++index) {
            Bitmap bitmap = all[index];
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        System.gc();
    }

    /**
     * Copies the fields a list row shows into the shared record type used for both certification
     * and collection entries.
     */
    public static CerificationOrCollect cerificationToNewObject(CertificationRecord record) {
        CerificationOrCollect cerificationOrCollect = new CerificationOrCollect();
        cerificationOrCollect.setPersonName(record.getPersonName());
        cerificationOrCollect.setIdentityNumber(record.getIdentityNumber());
        cerificationOrCollect.setCreateTime(record.getCreateTime());
        cerificationOrCollect.setSuggest(record.getSuggest());
        cerificationOrCollect.setMatch_state(record.getMatch_state());
        return cerificationOrCollect;
    }

    /**
     * Maps the collection record's name, description and data_state onto personName, suggest and
     * match_state, so both record kinds can share one list.
     */
    public static CerificationOrCollect collectToNewObject(CollectRecord record) {
        CerificationOrCollect collectOrCollect = new CerificationOrCollect();
        collectOrCollect.setPersonName(record.getName());
        collectOrCollect.setIdentityNumber(record.getIdentityNumber());
        collectOrCollect.setCreateTime(record.getCreateTime());
        collectOrCollect.setSuggest(record.getDescription());
        collectOrCollect.setMatch_state(record.getData_state());
        return collectOrCollect;
    }

    /**
     * Makes the help view visible and on each click opens the in-app web page, passing the address
     * and title through the "url" and "titlebarName" extras.
     */
    public static void help(TextView userHelp, final Context context) {
        userHelp.setVisibility(View.VISIBLE);
        userHelp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, CommonWebActivity.class);
                intent.putExtra("url", "https://service.example/appH5/appoutlink/#/customer");
                intent.putExtra("titlebarName", "智能客服");
                context.startActivity(intent);
            }
        });
    }

    public static Bitmap base64ToBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    //判断否安装某软件
    public static boolean isApplicationAvilible(Context context, String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return false;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                // getPackageInfo throws when the package is not installed; the catch turns that
                // into false.
                PackageInfo packageInfo = packageManager.getPackageInfo(pageName, 0);
                return packageInfo != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    //判断否安装支付宝
    public static boolean isInstallAlipay(Context context) {
        String pageName = "com.eg.android.AlipayGphone";
        if (TextUtils.isEmpty(pageName)) {
            return false;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(pageName, 0);
                return packageInfo != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * @param express java.lang.String
     * @param map     java.util.Map<String, Object>
     * @return java.lang.Object
     * @Title: string2Methed
     * @Description: 执行字符型表达式语句
     */
    public static Object string2Methed(String express, Map<String, Object> map) {
        // Each map entry becomes a JEXL variable under its key, so for "a + b" with a=1 and b=2
        // the result is 3. A malformed expression throws from createExpression.
        JexlBuilder builder = new JexlBuilder();
        JexlExpression eExpression = builder.create().createExpression(express);
        JexlContext ctx = new MapContext();
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            ctx.set(key, map.get(key));
        }
        // A null result is returned as "". Otherwise the expression is evaluated a second time for
        // the return value, so anything it does runs twice.
        if (eExpression.evaluate(ctx) == null) {
            return "";
        }
        return eExpression.evaluate(ctx);
    }

    /**
     * @param url a string
     * @return a string
     * @Description: 从URL中获取渠道号
     */
    public static String getString(String url) {
        String channel;
        try {
            // Takes the text after "source=" up to the next "&", 7 being the length of "source=":
            // "a?source=abc&id=9" gives "abc". With no "source=" indexOf gives -1, substring
            // throws, and the catch returns "kksb_app".
            String s = url.substring(url.indexOf("source="));
            int end = s.indexOf("&");
            channel = end < 0 ? s.substring(7) : s.substring(7, end);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info(e.getMessage());
            channel = "kksb_app";
        }
        return channel;
    }

    /**
     * 判断功能是否可开启
     *
     * @param startTime   上一次开启时间
     * @param closureTime 间隔开启时间 10s间隔  设置10000 （毫秒）
     * @return 是否可进行下次操作
     */
    public static boolean isFunctionOpen(long startTime, long closureTime) {
        // True once at least closureTime milliseconds have passed since startTime; with a gap of
        // 12000 and closureTime 10000 it returns true.
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis - startTime >= closureTime;
    }

    //时间格式转化
    public static String dealDateFormat(String oldDateStr) {
        Date date = null;
        Date d = null;
        try {
            // The first parse reads local time in the "yyyy-MM-dd'T'HH:mm:ss" layout and ignores
            // trailing text such as fractional seconds; the result is printed with Date.toString
            // and parsed back with the UK-locale pattern that matches that output.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(oldDateStr);
            d = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK).parse(date.toString());
        } catch (ParseException e) {
            e.printStackTrace();
            // On any parse failure the input string is returned unchanged.
            return oldDateStr;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    //获取webView的UA
    public static String getUserAgent(Context context) {
        String defualt = "";
        String ua = "";
        // City and sub-locality are percent-encoded and appended after "$" marks only when
        // location info exists; otherwise the suffix stays empty.
        if (GpsUtil.getGpsInfo() != null) {
            String city = GpsUtil.getGpsInfo().getCity();
            String subLocality = GpsUtil.getGpsInfo().getSubLocality();
            defualt = "$" + Uri.encode(city) + "$" + Uri.encode(subLocality);
        }
        // Builds "Android#<version code>#<WebView default UA>"; a WebView is constructed each
        // call, which has to happen on the main thread.
        ua = "Android#" + OtherTools.getVersionCode(context) + "#" + new WebView(KKConfig.MyApplication_2).getSettings().getUserAgentString();
        ua = (ua + defualt).trim();
        return ua;
    }

    //跳转小程序
    public static void smallProgram(Context context, String userName, String path) {
        // The dialog is shown only when the WeChat package is installed; the mini program is
        // requested only after the user confirms.
        boolean applicationAvilible = isApplicationAvilible(context, "com.tencent.mm");
        if (!applicationAvilible) {
            shortToast("请安装微信后重试!");
        } else {
            KKTipDialog kkTipDialog = new KKTipDialog(context, new KKTipDialog.OnClickBtnListener() {
                @Override
                public void sure() {
                    String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                    IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = userName; // 填小程序原始id
                    // An empty path is left unset so the mini program's default page opens.
                    if (path != null && !path.equals("")) {
                        req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    }
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }

                @Override
                public void cancel() {

                }
            }, "取消", "确认", "请求打开微信小程序");
            kkTipDialog.show();
        }
    }

    //判断否安装微信
    public static boolean isInstallWechat(Context context) {
        String pageName = "com.tencent.mm";
        if (TextUtils.isEmpty(pageName)) {
            return false;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(pageName, 0);
                return packageInfo != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    //复制微信号并打开微信
    public static void foucsWechat(Context context, String WxNo) {
        try {
            // The number is copied before launching, so the user can paste it in WeChat; if WeChat
            // is missing, startActivity throws and the catch shows the install message.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setText(WxNo);
            }
            shortToast("微信号已复制!");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets WeChat's launcher activity explicitly; FLAG_ACTIVITY_NEW_TASK lets a
            // non-Activity context start it.
            ComponentName cmn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmn);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            shortToast("请安装微信后重试!");
        }
    }

    //拼接福利链接参数
    public static String dealBcWefareUrl(String benefitUrl, User user, Context context) {
        // The stored phone is decrypted with DES before use. Values are joined without URL
        // encoding after a "?", so benefitUrl should not already carry a query string.
        String phone = DES.decrypt(user.getTelphone());
        return benefitUrl + "?userId=" + user.getId() + "&phone=" + phone + "&version=" + getVersionCode(context) + "&appName=kksb";
    }

    /**
     * @param string
     * @return java.lang.String
     * @Title: printNumber
     * @Description: 获取字符串中的数字
     */
    public static String printNumber(String string) {
        // Returns the first run of digits: "ab12cd34" gives "12". When there is no digit, find()
        // fails and group() throws IllegalStateException.
        Pattern compile = Pattern.compile("\\d+");
        Matcher matcher = compile.matcher(string);
        matcher.find();
        return matcher.group();
    }

    //将Map转化为JSON格式的RequestBody
    public static RequestBody getRequestBody(HashMap<String, Object> map) {
        // Serialises the map to JSON with GsonUtil and wraps it as a UTF-8 JSON request body.
        String data = GsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), data);
        return body;
    }

    //加油机拼接请求头
    public static Map<String, String> getOilHeader(HashMap<String, Object> map, long timestamp) {
        Map<String, String> headers = null;
        String sign = null;
        // With no parameters the signature is the MD5 of the fixed string, the timestamp and the
        // fixed string again.
        if (map == null) {
            headers = new HashMap<>();
            headers.put("timestamp", String.valueOf(timestamp));
            sign = Md5Util.md5Sign("YOUR_SIGN_SECRET" + String.valueOf(timestamp) + "YOUR_SIGN_SECRET");
            headers.put("sign", sign);
            return headers;
        }

        // With parameters the TreeMap orders keys in natural string order, and only the values are
        // joined between the fixed strings, with no keys, separators or timestamp. For {b:"2",
        // a:"1", c:""} the signed text is the fixed string, "12", then the fixed string.
        TreeMap treeMap = new TreeMap(map);
        Set<Map.Entry<String, Object>> entries = treeMap.entrySet();
        StringBuilder signTemp = new StringBuilder();
        signTemp.append("YOUR_SIGN_SECRET");
        for (Map.Entry<String, Object> entry : entries) {
            Object value = entry.getValue();
            // Null values, "" and the literal text "null" are left out of the signature.
            if (value != null && !value.equals("") && !value.equals("null")) {
                signTemp.append(value);
            }
        }
        signTemp.append("YOUR_SIGN_SECRET");
        sign = Md5Util.md5Sign(signTemp.toString());
        headers = new HashMap<>();
        headers.put("timestamp", String.valueOf(timestamp));
        headers.put("sign", sign);
        return headers;
    }

    /**
     * The ID is cached in user preferences under "kk_mark_id"; the first call reads ANDROID_ID and
     * stores it. If that read gives null, null is stored and returned, and the next call reads it
     * again.
     */
    public static String getMarkId(Context context) {
        String keyId = (String) SPUtil.getUserParam(context, "kk_mark_id", "");
        if (keyId == null || keyId.equals("")) {
            String AndroidID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            SPUtil.setUserParam(context, "kk_mark_id", AndroidID);
            return AndroidID;
        } else {
            return keyId;
        }
    }

    /**
     * Prefers a stored "xmly_oaid" value and falls back to the cached ID from getMarkId when it is
     * missing or empty.
     */
    public static String getOaid() {
        String xmly_oaid = (String) SPUtil.getParam(MyApplication.sMyApplication, "xmly_oaid", "");
        if (xmly_oaid == null || xmly_oaid.equals("")) {
            String keyId = getMarkId(MyApplication.sMyApplication);
            return keyId;
        } else {
            return xmly_oaid;
        }
    }

    /**
     * Always returns true; the argument is never read.
     */
    public static boolean isPwdSuccess(String toString) {
        return true;
    }
}
