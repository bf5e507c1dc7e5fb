/*
 * Encrypts with an RSA public key or decrypts with a key taken from PEM text, exchanging
 * ciphertext as Base64. loadKey strips the PEM armour and builds a private or public key depending
 * on the header, so decryption works with whichever key type the PEM holds.
 */
package com.it.car.utils;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加解密，密钥为 PEM 文本，密文为 base64
 */
public class RSAHelper {

    /**
     * With PKCS#1 v1.5 padding one doFinal handles at most the key size minus 11 bytes, e.g. 245
     * bytes for a 2048-bit key; longer input throws.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** 用公钥加密，返回 base64 */
    public static String encryptWithPublicKey(String plainText, String publicKeyPem) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, loadKey(publicKeyPem));
        byte[] data = cipher.doFinal(plainText.getBytes("UTF-8"));
        // NO_WRAP keeps the result on a single line.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** 解密 base64 密文（对方用私钥加密），密钥取自给定的 PEM */
    public static String decryptBase64WithPrivateKey(String base64Text, String keyPem) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, loadKey(keyPem));
        byte[] data = cipher.doFinal(Base64.decode(base64Text, Base64.DEFAULT));
        return new String(data, "UTF-8");
    }

    private static Key loadKey(String pem) throws Exception {
        // Any header containing "PRIVATE KEY" is read as PKCS#8; all others as an X.509 public
        // key.
        boolean isPrivate = pem.contains("PRIVATE KEY");
        // Removes the BEGIN/END lines and all whitespace so only the Base64 body is decoded.
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        byte[] encoded = Base64.decode(body, Base64.DEFAULT);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        if (isPrivate) {
            return factory.generatePrivate(new PKCS8EncodedKeySpec(encoded));
        }
        return factory.generatePublic(new X509EncodedKeySpec(encoded));
    }
}
