package com.zenratix.kankanlife.utils;

import com.zenratix.kankanlife.app.MyApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存文件: 目录大小、大小格式化、清除
 */
public class FileUtils {

    /**
     * Total size in bytes of the files under the folder.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Bytes as B, KB, MB, GB or TB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    /**
     * Deletes everything in the app's external "kankan" folder (photos and videos it saved) and in
     * its cache folder.
     */
    public static void clearFiles() {
        deleteContents(MyApplication.sMyApplication.getExternalFilesDir("kankan"));
        deleteContents(MyApplication.sMyApplication.getCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
