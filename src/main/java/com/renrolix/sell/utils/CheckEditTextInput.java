package com.renrolix.sell.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 密码校验. A password is made of English letters and digits; a new password also has 6 to 16 of
 * them.
 */
public class CheckEditTextInput {

    /**
     * True when the text is non-empty and holds only letters and digits.
     */
    public static boolean checkStr(String text) {
        return !TextUtils.isEmpty(text) && Pattern.matches("^[A-Za-z0-9]+$", text);
    }

    /**
     * True for 6 to 16 letters and digits.
     */
    public static boolean isPwdRegular(String pwd) {
        return !TextUtils.isEmpty(pwd) && Pattern.matches("^[A-Za-z0-9]{6,16}$", pwd);
    }
}
