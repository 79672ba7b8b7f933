package com.renrolix.sell.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密 (AES/CBC/PKCS5Padding, Base64 without line breaks). Passwords are sent through
 * encrypt; the app secret a platform hands out comes back through decrypt2. The server side holds
 * a copy of the same key and IV.
 */
public class AESOperatorUtil {

    private static final String KEY = "k3Wm9Qz2Lp7Xv4Rt";
    private static final String IV = "a8Jd2Nf5Hs1Gq6Ue";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static AESOperatorUtil instance;

    private AESOperatorUtil() {
    }

    public static synchronized AESOperatorUtil getInstance() {
        if (instance == null) {
            instance = new AESOperatorUtil();
        }
        return instance;
    }

    public String encrypt(String plain) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
        byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String decrypt2(String encrypted) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE);
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(plain, "UTF-8");
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        return cipher;
    }
}
