package com.renrolix.sell.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验 for phone numbers, names, ID and bank card numbers and free text.
 */
public class CheckTextUtil {

    /**
     * Punctuation and symbols, half and full width, that names may not contain.
     */
    private static final String SPECIAL_CHARS = "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"_\\-"
            + "～！＠＃￥％……＆＊（）——＋｜｛｝【】‘；：”“’。，、？《》·]";

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3 to 9.
     */
    public static boolean CheckPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * A real name: Chinese characters and English letters only.
     */
    public static boolean CheckName(String name) {
        return !TextUtils.isEmpty(name) && Pattern.matches("^[\\u4e00-\\u9fa5a-zA-Z]+$", name);
    }

    /**
     * A resident ID number: 15 digits, or 17 digits and a final digit or X.
     */
    public static boolean CheckIdCard(String idCard) {
        return !TextUtils.isEmpty(idCard) && Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", idCard);
    }

    /**
     * A bank card number: 16 to 19 digits.
     */
    public static boolean CheckBankCard(String cardNumber) {
        return !TextUtils.isEmpty(cardNumber) && Pattern.matches("^\\d{16,19}$", cardNumber);
    }

    /**
     * The text without special characters and surrounding spaces; a shop name is accepted when
     * this equals the trimmed input.
     */
    public static String CheckStop(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll(SPECIAL_CHARS, "").trim();
    }

    /**
     * True when the text holds no special character (the name is acceptable).
     */
    public static boolean isHasSpecailChars(String text) {
        return text == null || !Pattern.compile(SPECIAL_CHARS).matcher(text).find();
    }

    /**
     * True for a non-empty run of digits 0-9.
     */
    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && Pattern.matches("^[0-9]+$", text);
    }

    public static boolean isPwdEqualsConfirmPwd(String pwd, String confirmPwd) {
        return pwd != null && pwd.equals(confirmPwd);
    }
}
