/*
 * Base activity that takes its cache directory from StorageUtil and reports its simple class name
 * as its page name. It closes itself when an event tagged title_goBack is posted. It also hides
 * the soft keyboard when a touch ends where EditTextUtil says the keyboard should go away.
 */
package com.renrolix.sell.ui.base;

import android.view.MotionEvent;
import android.view.View;

import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.StorageUtil;

import java.io.File;

import org.simple.eventbus.Subscriber;

/**
 * FileDescription: *ui基类
 * <p>
 */
public abstract class SellBaseActivity extends BaseActivity {
    @Override
    public File getCacheDir() {
        return StorageUtil.getCacheDir();
    }


    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }


    /**
     * 处理其他页面发来的登录标记，关闭该页面(返回键)
     */
    @Subscriber(tag = "title_goBack")
    public void logBackIn(String checkLogin) {
        finish();
    }

    //fragment 布局容器
    @Override
    public int fragmentRoot() {
        return 0;
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the finger-lift is checked, and the event is passed on to super in every case.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
