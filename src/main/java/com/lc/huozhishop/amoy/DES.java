/*
 * Encrypts text with DES and returns the cipher bytes as single-line Base64 text, using only
 * javax.crypto and android.util.Base64.
 */
package com.lc.huozhishop.amoy;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES for the goods share password ("￥...￥" text copied to the clipboard).
 */
public class DES {

    /**
     * DES/ECB/PKCS5Padding over the UTF-8 bytes of plain, with the first 8 bytes of key as the
     * key; the result is Base64 on one line. Throws when the key is shorter than 8 bytes.
     */
    public static String encryptDES(String plain, String key) throws Exception {
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // PKCS5 padding always adds 1 to 8 bytes: 5 input bytes give one 8-byte block, and 16
        // input bytes give 24.
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP leaves out line breaks; 8 cipher bytes become 12 Base64 characters.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
