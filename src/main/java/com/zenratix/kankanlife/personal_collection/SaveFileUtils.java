/*
 * Stores a string in a new text file under the app's external files subdirectory jiuye, and reads
 * a file back as one string. saveData names the file after the current time in milliseconds and
 * returns its path, which loadData accepts.
 */
package com.zenratix.kankanlife.personal_collection;

import android.content.Context;

import com.zenratix.kankanlife.app.MyApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class SaveFileUtils {

    /**
     * Last file written by saveData on this instance.
     */
    private File file;
    private  Context context;

    public SaveFileUtils(Context context){
        this.context=context;
    }

    public String saveData(String s) throws IOException {
        String name = new Date().getTime()+".txt";
        File filesDir = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
        assert filesDir != null;
        file =  new File(filesDir.getAbsolutePath()+"/"+name);
        FileWriter fw = new FileWriter(file);
        BufferedWriter bw = new BufferedWriter(fw);
        try {
            bw.write(s);
            bw.flush();
        } finally {
            bw.close();
            fw.close();
        }
        return file.getPath();
    }

    public String loadData(String filePath) throws IOException {
        StringBuilder sb = new StringBuilder();
        // A missing file yields an empty string, while other read errors propagate to the caller.
        try {
            File file = new File(filePath);
            FileReader fr = new FileReader(file);
            BufferedReader br = new BufferedReader(fr);
            try {
                String line=new String();
                // Lines are appended without separators, so line breaks in saved text are lost on
                // load.
                while ((line=br.readLine())!=null) {
                    sb.append(line);
                }
            } finally {
                br.close();
            }
            System.out.println(sb);
        } catch (FileNotFoundException e) {
        }
        return sb.toString();
    }
}
