/*
 * Stand-in for the platform API server (router/rest): the password and secret encoding the app
 * uses (utils.AESOperatorUtil, then StringHttp's swap of + / = to * - . on the wire).
 * AES/CBC/PKCS5Padding, standard Base64 without line breaks; this copy of the key and IV has to
 * stay equal to the constants in AESOperatorUtil.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    /** Copy of AESOperatorUtil's key (16 bytes). */
    static final String KEY = "k3Wm9Qz2Lp7Xv4Rt";
    /** Copy of AESOperatorUtil's IV (16 bytes). */
    static final String IV = "a8Jd2Nf5Hs1Gq6Ue";

    private Crypto() {
    }

    public static String encrypt(String plain) {
        try {
            Cipher c = cipher(Cipher.ENCRYPT_MODE);
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inverse of encrypt; null when the text is not a valid encryption under this key. */
    public static String decrypt(String base64) {
        try {
            Cipher c = cipher(Cipher.DECRYPT_MODE);
            return new String(c.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** A password as the app sends it: encrypt, then + / = swapped to * - . */
    public static String toWire(String plain) {
        return encrypt(plain).replace('+', '*').replace('/', '-').replace('=', '.');
    }

    /** Undoes toWire; null when the value can't be decrypted. */
    public static String fromWire(String wire) {
        if (wire == null) {
            return null;
        }
        return decrypt(wire.replace('*', '+').replace('-', '/').replace('.', '='));
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return c;
    }
}
