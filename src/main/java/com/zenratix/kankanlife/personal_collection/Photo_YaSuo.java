/*
 * Writes a bitmap to a file as a JPEG at quality 20 out of 100, then frees the bitmap.
 */
package com.zenratix.kankanlife.personal_collection;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class Photo_YaSuo {

    //压缩图片

    public static void compressImageToFile(Bitmap bitmap, File file) {
        //压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is encoded fully into memory first; the bitmap passed in is recycled at the
        // end whether or not the file write succeeds, so callers must not use it afterwards.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        //写入文件中
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            // Open, write and close errors are only printed, so the caller gets no signal and the
            // file may be missing or partial.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //回收bitmap内存
        bitmap.recycle(); }

}
