/*
 * Coordinates an input view, a panel view, a content view and a toggle button, all obtained
 * through with() and the bind/set calls before any switching happens. Each switch locks the
 * content view at its current pixel height, then changes panel visibility and keyboard state.
 * After a short delay it restores the saved layout height and weight. Keyboard height is measured
 * from the window's visible frame and saved in SharedPreferences, so the panel can match it even
 * when the keyboard is already closed.
 */
package com.renrolix.sell.view.emoji;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.renrolix.sell.view.RichEditor;

/**
 * 在软键盘与表情面板之间切换：点表情按钮时键盘收起、面板以键盘的高度出现，再点一次则面板收起、键盘弹出；
 * 面板显示时点输入框也切回键盘。切换期间把内容区的高度锁住，避免页面跳动。
 * 表情按钮是 CheckBox 之类时，它的勾选状态跟面板是否显示保持一致。
 */
public class EmotionInputDetector {

    private static final String PREFS_NAME = "EmotionInputDetector";
    private static final String KEY_SOFT_INPUT_HEIGHT = "soft_input_height";
    /**
     * The number of milliseconds the content height stays locked after a switch, giving the
     * keyboard time to finish showing or hiding.
     */
    private static final int UNLOCK_DELAY = 200;

    private Activity activity;
    private InputMethodManager inputManager;
    private SharedPreferences prefs;
    private View editText;
    private View emotionView;
    private View contentView;
    private View emotionButton;
    private OnEmotionStateChangedListner onEmotionStateChangedListner;
    /**
     * 锁高度前内容区原来的高度与权重，解锁时还原。
     */
    private int lockedHeight;
    private float lockedWeight;
    /**
     * Stops a second lock from overwriting the saved height and weight with the already-locked
     * values before the delayed unlock runs.
     */
    private boolean locked;

    private EmotionInputDetector(Activity activity) {
        this.activity = activity;
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Entry point. The instance is then configured through the chained bind and set calls.
     */
    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    /**
     * 输入框（EditText 或 RichEditor）；面板显示时点它切回键盘。
     */
    public EmotionInputDetector bindToEditText(View editText) {
        this.editText = editText;
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                // Returning false lets the view still handle the touch, so focus and caret
                // placement work as usual.
                return false;
            }
        });
        return this;
    }

    /**
     * 表情面板，初始应为 GONE。
     */
    public EmotionInputDetector setEmotionView(View emotionView) {
        this.emotionView = emotionView;
        return this;
    }

    /**
     * 键盘与面板上方的内容区，切换时锁住它的高度。
     */
    public EmotionInputDetector bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * 表情按钮，点击在键盘与面板间切换。
     */
    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        this.emotionButton = emotionButton;
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: a showing panel switches to the keyboard, a showing keyboard
                // switches to the panel, and with neither showing the panel opens without locking
                // the content.
                if (isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                } else if (isSoftInputShown()) {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();
                } else {
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    public void setOnonEmotionStateChangedListner(OnEmotionStateChangedListner onEmotionStateChangedListner) {
        this.onEmotionStateChangedListner = onEmotionStateChangedListner;
    }

    private boolean isEmotionShown() {
        // A null panel counts as hidden.
        return emotionView != null && emotionView.getVisibility() == View.VISIBLE;
    }

    private void showEmotionLayout() {
        if (emotionView == null) {
            return;
        }
        // Measured before hideSoftInput because the visible frame stops reporting the keyboard
        // once it closes. The saved value covers that case, and if both are 0 the panel keeps its
        // own layout height.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = prefs.getInt(KEY_SOFT_INPUT_HEIGHT, 0);
        }
        hideSoftInput();
        if (softInputHeight > 0) {
            ViewGroup.LayoutParams lp = emotionView.getLayoutParams();
            if (lp != null) {
                lp.height = softInputHeight;
                emotionView.setLayoutParams(lp);
            }
        }
        emotionView.setVisibility(View.VISIBLE);
        onEmotionStateChanged(true);
    }

    /**
     * 收起表情面板；showSoftInput 为 true 时接着弹出键盘。
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // Does nothing, listener call included, when the panel is not visible.
        if (isEmotionShown()) {
            emotionView.setVisibility(View.GONE);
            onEmotionStateChanged(false);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void onEmotionStateChanged(boolean isShown) {
        if (emotionButton instanceof CompoundButton) {
            ((CompoundButton) emotionButton).setChecked(isShown);
        }
        if (onEmotionStateChangedListner != null) {
            onEmotionStateChangedListner.onEmotionStateChanged(isShown);
        }
    }

    private void showSoftInput() {
        if (editText == null) {
            return;
        }
        if (editText instanceof RichEditor) {
            ((RichEditor) editText).focusEditor();
        } else {
            editText.requestFocus();
        }
        // Posted so the keyboard request runs after the focus change has been processed.
        editText.post(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(editText, 0);
            }
        });
    }

    /**
     * 收起软键盘。
     */
    public void hideSoftInput() {
        if (editText != null) {
            KeyBoardUtils.hideInput(activity, editText);
        }
    }

    private boolean isSoftInputShown() {
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 软键盘当前的高度，没弹出时为 0。量到的高度记下来，键盘收起后打开面板也用它。
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(r);
        int screenHeight = decorView.getRootView().getHeight();
        // Screen height minus the visible frame's bottom: a 1920 px root with a frame ending at
        // 1080 gives 840. That is above the 300 px threshold at density 3, so 840 is stored and
        // returned.
        int softInputHeight = screenHeight - r.bottom;
        // 导航栏之类的差值不算键盘
        int threshold = (int) (100 * activity.getResources().getDisplayMetrics().density);
        if (softInputHeight < threshold) {
            return 0;
        }
        // Every nonzero reading is written, including the one made through isSoftInputShown.
        prefs.edit().putInt(KEY_SOFT_INPUT_HEIGHT, softInputHeight).apply();
        return softInputHeight;
    }

    private void lockContentHeight() {
        if (contentView == null || locked) {
            return;
        }
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        if (lp == null) {
            return;
        }
        locked = true;
        lockedHeight = lp.height;
        // Pinning the current pixel height and zeroing the weight makes a LinearLayout parent give
        // the content exactly that height while the keyboard or panel changes size.
        lp.height = contentView.getHeight();
        if (lp instanceof LinearLayout.LayoutParams) {
            lockedWeight = ((LinearLayout.LayoutParams) lp).weight;
            ((LinearLayout.LayoutParams) lp).weight = 0f;
        }
        contentView.setLayoutParams(lp);
    }

    private void unlockContentHeightDelayed() {
        if (contentView == null) {
            return;
        }
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An unlock with nothing locked, such as the second of two delayed unlocks posted
                // in a row, is skipped.
                if (!locked) {
                    return;
                }
                locked = false;
                ViewGroup.LayoutParams lp = contentView.getLayoutParams();
                lp.height = lockedHeight;
                if (lp instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) lp).weight = lockedWeight;
                }
                contentView.setLayoutParams(lp);
            }
        }, UNLOCK_DELAY);
    }

    public interface OnEmotionStateChangedListner {
        void onEmotionStateChanged(boolean isShown);
    }
}
