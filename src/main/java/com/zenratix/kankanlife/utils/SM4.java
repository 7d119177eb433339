/*
 * Computes SM3 digests as 64 lower-case hex characters: the input is padded to whole 64-byte
 * blocks, each block is folded into an eight-word state by compress, and the final state is
 * printed word by word. All working state lives in locals and a per-call copy of the initial
 * value, so calls share no data.
 */
package com.zenratix.kankanlife.utils;

import java.nio.charset.StandardCharsets;

/**
 * 国密摘要: 调用方只用到 SM3 杂凑(GB/T 32905), 输出 64 位小写十六进制
 */
public class SM4 {

    /**
     * The eight-word starting state of every digest.
     */
    private static final int[] IV = {0x7380166f, 0x4914b2b9, 0x172442d7, 0xda8a0600,
            0xa96f30bc, 0x163138aa, 0xe38dee4d, 0xb0fb0e4e};

    /**
     * SM3 digest of the UTF-8 bytes; null gives null.
     */
    public static String SM3encrypt(String s) {
        return s == null ? null : SM3encrypt(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * SM3 digest as hex, e.g. "abc" gives 66c7f0f4...8f4ba8e0.
     */
    public static String SM3encrypt(byte[] data) {
        // Cloned because compress updates its array in place; using IV directly would change every
        // later digest.
        int[] v = IV.clone();
        byte[] padded = pad(data);
        for (int off = 0; off < padded.length; off += 64) {
            compress(v, padded, off);
        }
        StringBuilder sb = new StringBuilder();
        for (int word : v) {
            // %08x prints negative ints as their unsigned 32-bit pattern, so each word gives
            // exactly 8 digits.
            sb.append(String.format("%08x", word));
        }
        return sb.toString();
    }

    /**
     * A 1 bit, zeros up to 56 mod 64 bytes, then the bit length as 64 bits big-endian.
     */
    private static byte[] pad(byte[] data) {
        long bitLen = (long) data.length * 8;
        // k zero bytes bring length+1+k to 56 mod 64: the 3 bytes of "abc" give k = 52 and one
        // 64-byte block; 56 bytes give k = 63 and two blocks.
        int k = (56 - (data.length + 1) % 64 + 64) % 64;
        byte[] out = new byte[data.length + 1 + k + 8];
        System.arraycopy(data, 0, out, 0, data.length);
        out[data.length] = (byte) 0x80;
        for (int i = 0; i < 8; i++) {
            // The low byte goes last, making the bit length big-endian.
            out[out.length - 1 - i] = (byte) (bitLen >>> (8 * i));
        }
        return out;
    }

    private static void compress(int[] v, byte[] b, int off) {
        int[] w = new int[68];
        int[] w1 = new int[64];
        for (int j = 0; j < 16; j++) {
            int p = off + 4 * j;
            // Each block is read as 16 big-endian 32-bit words.
            w[j] = (b[p] & 0xff) << 24 | (b[p + 1] & 0xff) << 16 | (b[p + 2] & 0xff) << 8 | (b[p + 3] & 0xff);
        }
        for (int j = 16; j < 68; j++) {
            // Message expansion to 68 words using the P1 permutation.
            w[j] = p1(w[j - 16] ^ w[j - 9] ^ Integer.rotateLeft(w[j - 3], 15)) ^ Integer.rotateLeft(w[j - 13], 7) ^ w[j - 6];
        }
        for (int j = 0; j < 64; j++) {
            // The 64 extra words used in TT1 pair each word with the one four places later.
            w1[j] = w[j] ^ w[j + 4];
        }
        int a = v[0], bb = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7];
        for (int j = 0; j < 64; j++) {
            // The round constant switches after the first 16 rounds, as do the boolean functions
            // below.
            int t = j < 16 ? 0x79cc4519 : 0x7a879d8a;
            // j % 32 keeps the rotation distance in 0..31 for rounds 32 to 63.
            int ss1 = Integer.rotateLeft(Integer.rotateLeft(a, 12) + e + Integer.rotateLeft(t, j % 32), 7);
            int ss2 = ss1 ^ Integer.rotateLeft(a, 12);
            int ff = j < 16 ? a ^ bb ^ c : (a & bb) | (a & c) | (bb & c);
            int gg = j < 16 ? e ^ f ^ g : (e & f) | (~e & g);
            int tt1 = ff + d + ss2 + w1[j];
            int tt2 = gg + h + ss1 + w[j];
            d = c;
            c = Integer.rotateLeft(bb, 9);
            bb = a;
            a = tt1;
            h = g;
            g = Integer.rotateLeft(f, 19);
            f = e;
            e = p0(tt2);
        }
        // XORing the round output into the previous state chains each block onto the ones before
        // it.
        v[0] ^= a;
        v[1] ^= bb;
        v[2] ^= c;
        v[3] ^= d;
        v[4] ^= e;
        v[5] ^= f;
        v[6] ^= g;
        v[7] ^= h;
    }

    private static int p0(int x) {
        return x ^ Integer.rotateLeft(x, 9) ^ Integer.rotateLeft(x, 17);
    }

    private static int p1(int x) {
        return x ^ Integer.rotateLeft(x, 15) ^ Integer.rotateLeft(x, 23);
    }
}
