/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters, or returns an empty
 * string if hashing fails; md5 and encode behave alike.
 */
package com.it.car.utils;

import java.security.MessageDigest;

public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** MD5 摘要，小写十六进制 */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // Each byte becomes two characters, high nibble first; the byte is sign-extended,
                // so the 0x0F mask keeps the index in 0–15, e.g. 0xA5 gives "a5".
                out[i * 2] = HEX[(digest[i] >>> 4) & 0x0F];
                out[i * 2 + 1] = HEX[digest[i] & 0x0F];
            }
            return new String(out);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String md5(String text) {
        return encode(text);
    }
}
