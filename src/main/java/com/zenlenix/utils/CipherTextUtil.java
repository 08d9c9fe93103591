package com.zenlenix.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the encrypted `data` field of the rescue endpoints' responses.
 */
public class CipherTextUtil {

    /** DES key: its 8 ASCII bytes. The server encrypts with the same key. */
    public static final String KEY = "jxrescue";

    /**
     * Base64 (DEFAULT) of DES/ECB/PKCS5Padding ciphertext in, the UTF-8 plain text out.
     */
    public static String desDecrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "DES"));
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
