package com.zenratix.kankanlife.personal_collection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the files of one directory (not its subdirectories) whose names end with a suffix.
 */
public class GetDirFiles {

    /**
     * Files are sorted by name. The offline records are named by their save time in milliseconds,
     * so the oldest comes first. An empty list is returned when the directory is missing.
     */
    public static List<File> getAllFiles(String dirPath, String suffix) {
        List<File> result = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(suffix)) {
                result.add(file);
            }
        }
        return result;
    }
}
