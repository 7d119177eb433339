/*
 * Three independent media helpers. getRealPathFromUri resolves a Uri by branching first on
 * document authority, then on scheme, and reads the _data column through getDataColumn.
 * getAllPhoto lists the media store's image paths as PhotoPickBeans. saveImageByUrl fetches a
 * bitmap through Glide on a worker thread, inserts it into the gallery and reports on the UI
 * thread. Both queries close their cursor in finally and log errors instead of throwing.
 */
package com.zenratix.kankanlife.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.entity.PhotoPickBean;
import com.zenratix.kankanlife.query.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片工具: Uri 转路径, 相册图片列表, 网络图片保存到相册
 */
public class ImageUtil {

    /**
     * The file path behind a content, document or file Uri, or null when it has none.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Storage ids look like "primary:DCIM/a.jpg"; only the primary volume maps to a
                // path under the external storage root, and other volumes fall through to null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like "image:42"; the part after the colon is the row id looked up
                // in the images table.
                String id = docId.split(":")[1];
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the path after its four-character prefix, e.g.
                // "raw:/storage/x.pdf" gives "/storage/x.pdf".
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // An "msf:" id carries a media store file id after the prefix, looked up in the
                // external files table.
                if (docId.startsWith("msf:")) {
                    return getDataColumn(context, MediaStore.Files.getContentUri("external"),
                            MediaStore.Files.FileColumns._ID + "=?", new String[]{docId.substring(4)});
                }
                try {
                    // Otherwise the id must be numeric to be appended to the public downloads Uri;
                    // a non-numeric id gives null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        // A plain content Uri that is not a document is queried directly for its data column.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // moveToFirst is false on an empty result, which falls through to null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            // A missing column, a refused query or any provider error is logged and gives null.
            LogUtils.info(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Paths of all images in the media store, newest first.
     */
    public static List<PhotoPickBean> getAllPhoto() {
        List<PhotoPickBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only the data column is fetched, sorted by DATE_ADDED descending, which gives the
            // newest-first order.
            cursor = MyApplication.sMyApplication.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    PhotoPickBean bean = new PhotoPickBean();
                    bean.setPhotoPath(cursor.getString(0));
                    list.add(bean);
                }
            }
        } catch (Exception e) {
            LogUtils.info(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Downloads the image off the main thread, adds it to the gallery and says so in a toast.
     */
    public static void saveImageByUrl(final String imageUrl, final Activity activity) {
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    // submit().get() blocks this worker thread until Glide has the full bitmap;
                    // the application context keeps the request off the activity's lifecycle.
                    Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(imageUrl).submit().get();
                    // The current millis give each save its own title; insertImage returns null on
                    // failure, which counts as not saved.
                    String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                            "kankan_" + System.currentTimeMillis(), null);
                    saved = uri != null;
                } catch (Exception e) {
                    LogUtils.info(e.getMessage());
                }
                // Copied into a final local so the inner Runnable can capture it.
                final boolean ok = saved;
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        OtherTools.shortToast(ok ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        });
    }
}
