/*
 * Wraps android.util.Base64 for single-line encoding and DEFAULT decoding. The file and stream
 * helpers read every byte into memory through readAll and encode the whole array at once, so
 * memory grows with the input. Each stream they open or receive is closed through close, which
 * logs and swallows its own IOException.
 */
package com.zenratix.kankanlife.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base64 编解码(android.util.Base64), 及文件/视频/PDF 转 Base64
 */
public class Base64 {

    /**
     * Encodes on one line, without line breaks.
     */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }

    /**
     * The file's bytes as Base64, or null when the file cannot be read.
     */
    public static String fileToBase64(String path) {
        // A null path returns null at once instead of letting FileInputStream throw.
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return encode(readAll(in));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public static String Mp4ToBase64(String path) {
        return fileToBase64(path);
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static String pdfToBase64(InputStream in) throws IOException {
        try {
            return encode(readAll(in));
        } finally {
            close(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads up to 8 KB at a time; a 20000-byte file can arrive as 8192, 8192 and 3616 bytes
        // before -1 ends the loop.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
