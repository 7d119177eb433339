/*
 * Static AES helpers that turn UTF-8 text into Base64 ciphertext and back; they differ in where
 * the key comes from and in the cipher mode. Most methods use ECB with PKCS5 padding. Encrypt2
 * alone uses CBC with a zero-filled IV, so its output does not match what the ECB-based Decrypt
 * expects. Only Encrypt2 and Decrypt test for a 16-character key and return null otherwise.
 */
package com.zenratix.kankanlife.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    /**
     * Uses a key literal embedded here, so every caller shares one key, and equal input always
     * gives equal output in ECB mode.
     */
    public static String Encrypt(String text) throws Exception {

        byte[] raw = "AES_KEY_16_CHARS".getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

        byte[] encrypted = cipher.doFinal(text.getBytes("utf-8"));

        return Base64.encode(encrypted);// 此处使用BASE64做转码。

    }

    public static String Encrypt2(String text) throws Exception {
        // These checks count chars, not bytes. A 16-char key containing non-ASCII characters
        // encodes to more than 16 UTF-8 bytes, and init may then throw instead of this method
        // returning null.
        if(Constans.AES_key == null){
            System.out.print("Key为空null");
            return null;
        }
        if(Constans.AES_key.length() != 16){
            System.out.print("Key长度不是16位");
            return null;
        }
        byte[] raw = Constans.AES_key.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");// "算法/模式/补码方式"
        // getBlockSize() is 16 for AES, so the IV is 16 zero bytes; decryption must use the same
        // IV and key.
        byte[] iv = new byte[cipher.getBlockSize()];

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));

        return Base64.encode(encrypted);// 此处使用BASE64做转码。
    }

    /**
     * Any exception, from a null or wrong-length key to failed decoding or bad padding, is caught,
     * printed and turned into null. Callers must therefore null-check the result even though the
     * signature declares Exception.
     */
    public static String Decrypt(String encrypted,String Keys) throws Exception {

        try {
            if(Keys == null){
                System.out.print("Key为空null");
                return null;
            }
            if(Keys.length() != 16){
                System.out.print("Key长度不是16位");
                return null;
            }

            byte[] raw = Keys.getBytes("utf-8");

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            byte[] encryptedBytes1 = Base64.decode(encrypted);

            try {

                byte[] original = cipher.doFinal(encryptedBytes1);

                String originalString = new String(original, "utf-8");

                return originalString;

            } catch (Exception e) {

                System.out.println(e.toString());
                return null;
            }

        } catch (Exception ex) {

            System.out.println(ex.toString());
            return null;

        }
    }
    public static String Encrypt_Exchange(String text) throws Exception {
        String KEY_Exchange = "EXCHANGE_KEY_16B";

        byte[] raw = KEY_Exchange.getBytes("utf-8");

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

        byte[] encrypted = cipher.doFinal(text.getBytes("utf-8"));

        return Base64.encode(encrypted);// 此处使用BASE64做转码。

    }

    /**
     * There is no length check here. A key whose UTF-8 bytes are not 16, 24 or 32 long makes init
     * throw, and the exception reaches the caller.
     */
    public static String Encrypt_Exchange(String text,String key) throws Exception {

        byte[] raw = key.getBytes("utf-8");

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

        byte[] encrypted = cipher.doFinal(text.getBytes("utf-8"));

        return Base64.encode(encrypted);// 此处使用BASE64做转码。
    }

    /**
     * AES加密方法
     *
     * @param privateData 加密前数据
     * @param key 密钥
     */
    public static String aesEncrypt(String privateData, String key)
    {
        byte[] encryProData = aesEncryptToBytes(privateData, key);
        return Base64.encode(encryProData);
    }

    /**
     * AES加密为byte[]类型
     *
     * @param privateData 加密前数据
     * @param key 密钥
     */
    private static byte[] aesEncryptToBytes(String privateData, String key)
    {
        try
        {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            kgen.init(128);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            return cipher.doFinal(privateData.getBytes("utf-8"));
        } catch (Exception e)
        {
            throw new RuntimeException("AES加密失败！");
        }
    }
}
