/*
 * Same as SellBaseActivity without the keyboard handling: cache directory from StorageUtil, simple
 * class name as page name, and closing on any event tagged title_goBack.
 */
package com.renrolix.sell.ui.base;

import com.renrolix.sell.utils.StorageUtil;

import java.io.File;

import org.simple.eventbus.Subscriber;

public abstract class SellBaseActivity2 extends BaseActivity {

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


}
