/*
 * Static helpers that toggle or hide the soft keyboard through the InputMethodManager.
 */
package com.renrolix.sell.view.emoji;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {
	/**
	 * 切换软键盘
	 *
	 * @param mContext
	 *            上下文
	 */
	public static void toggleInput(Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 with HIDE_NOT_ALWAYS shows the keyboard if it is hidden and hides it if it is
		// shown, unless it was shown forcibly.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 关闭软键盘
	 *
	 * @param mContext
	 *            上下文
	 * @param view
	 *            持有窗口令牌的视图
	 */
	public static void hideInput(Context mContext, View view) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view must be attached to a window, since a detached view has no window token.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
