/*
 * Picks a cache folder on external storage, or under the data directory when the external path is
 * missing or empty, stores its path in c.d, creates the folder if absent and then prunes it.
 * Pruning sorts the folder's entries by last-modified time and deletes them; b() runs the same
 * steps as a().
 */
package com.umeng.socialize.c.b;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.SLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class a_2 {

    public static void a() {
        boolean isSDPresent = Environment.getExternalStorageDirectory() != null
                && !TextUtils.isEmpty(Environment.getExternalStorageDirectory()
                .getPath());
        if (isSDPresent) {
            c.d = Environment.getExternalStorageDirectory()
                    .getPath() + File.separator + "umeng_cache" + File.separator;
        } else {
            c.d = Environment.getDataDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        }
        File file = new File(c.d);
        if (!file.exists()) {
            file.mkdir();
        }
        try {
            a(c.d);
        } catch (Exception e) {
            SLog.error(e);
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static void a(String path) {
        int size = 0;
        File cacheRoot = new File(path);
        // listFiles returns null when the path is not a readable directory, and both null and an
        // empty folder end the method here.
        File images[] = cacheRoot.listFiles();
        if (images == null || images.length == 0) {
            return;
        }
        for (int i = 0; i < images.length; i++) {
            size += images[i].length();
        }

        // Deletes every cached file, oldest first, when the cache holds data or free space is below 40 MB
        if (size > 0 || 40 > c()) {
            // removeFactor equals the entry count, so the loop removes every entry, not just the
            // oldest; for example, files of 0 bytes with 100 MB free are all kept.
            int removeFactor = images.length;
            Arrays.sort(images, new a_3());
            for (int i = 0; i < removeFactor; i++) {
                images[i].delete();
            }
        }
    }

    private static class a_3 implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            return a((File) object1, (File) object2);
        }

        /**
         * Orders files oldest first by lastModified, and equal times compare as 0.
         */
        public int a(File a1, File a2) {
            if (a1.lastModified() > a2.lastModified()) {
                return 1;
            } else if (a1.lastModified() == a2.lastModified()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    private static int c() {
        final String rootPath = Environment.getExternalStorageDirectory().getPath();
        final StatFs dir = new StatFs(rootPath);
        // Free space in whole megabytes: 10,000 blocks of 4,096 bytes are 40,960,000 bytes, about
        // 39.06 MB, cast down to 39, which is below 40. It always reads external storage, even
        // when the cache is under the data directory.
        return (int) (((double) dir.getAvailableBlocks() * (double) dir.getBlockSize()) / 1024 / 1024);
    }

    public static void b() {
        a();
    }

}
