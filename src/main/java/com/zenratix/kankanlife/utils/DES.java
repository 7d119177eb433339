/*
 * Encrypts and decrypts with single DES in ECB mode with PKCS5 padding, using one key from
 * KKConfig. desEncrypt and desDecrypt do the cipher work. encrypt and decrypt carry the bytes as
 * Base64 text, while encrypt2 and decrypt2 map them one byte per character through ISO-8859-1, so
 * each pair reverses only its own output.
 */
package com.zenratix.kankanlife.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 基于DES的加密工具类
 */
public class DES {
    /**
     * Converted with the platform default charset. DESKeySpec uses the first 8 bytes and throws if
     * there are fewer.
     */
    private static byte[] desKey = com.zenratix.kankanlife.KKConfig.DES_key.getBytes();

    /**
     * DES算法，加密
     *
     * @param data
     *            待加密数据
     * @return 加密后的字节数组，一般结合Base64编码使用
     * @throws Exception 异常
     */
    public static byte[] desEncrypt(byte[] data) throws Exception {
        // The key and cipher objects are rebuilt on every call, so calls share only this key
        // array.
        SecureRandom random = new SecureRandom();
        DESKeySpec desKey = new DESKeySpec(DES.desKey);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
        // 正式执行加密操作
        return cipher.doFinal(data);
    }

    /**
     * DES算法，解密
     *
     * @param data
     *            待解密数据
     * @return 解密后的字节数组
     * @throws Exception 异常
     */
    public static byte[] desDecrypt(byte[] data) throws Exception {
        SecureRandom random = new SecureRandom();
        DESKeySpec desKey = new DESKeySpec(DES.desKey);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);
        // 正式执行解密操作
        return cipher.doFinal(data);
    }

    /**
     * 将原始字符串进行加密,并将加密后的结果进行base64 处理编码
     */
    public static String encrypt(String str) throws Exception {
        // PKCS5 padding always adds 1 to 8 bytes, so a 5-byte UTF-8 input gives 8 bytes of
        // ciphertext and an 8-byte input gives 16.
        byte[] bts = desEncrypt(str.getBytes("UTF-8"));
        return new String(Base64.encode(bts));
    }

    /**
     * 将base64编码的字符串解码后进行解密,失败时返回null
     */
    public static String decrypt(String str) {
        try {
            byte[] bts = Base64.decode(str);
            return new String(desDecrypt(bts), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as bad Base64, a wrong ciphertext length or bad padding, ends here
            // with null instead of an exception.
            return null;
        }

    }

    /**
     * 用指定密匙加密原始字符串
     */
    public static String encrypt2(String str) throws Exception {
        // ISO-8859-1 maps each byte value 0-255 to exactly one character, so decrypt2 gets back
        // the exact ciphertext bytes. The string is not readable text.
        return new String(desEncrypt(str.getBytes("UTF-8")), "ISO-8859-1");
    }

    /**
     * 用指定密匙解密原始字符串
     */
    public static String decrypt2(String str) throws Exception {
        return new String(desDecrypt(str.getBytes("ISO-8859-1")), "UTF-8");
    }
}
