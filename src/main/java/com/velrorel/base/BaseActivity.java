/*
 * Gives the recording and playback screens a one-call short Toast, shown with this activity as
 * context.
 */
package com.velrorel.base;

import android.app.Activity;
import android.widget.Toast;

/**
 * 录制、播放页面的基类
 */
public class BaseActivity extends Activity {

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
