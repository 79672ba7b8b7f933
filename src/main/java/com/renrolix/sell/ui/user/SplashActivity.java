package com.renrolix.sell.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;

/**
 * Shows the splash layout for one second and then opens SplashActivity2, passing along the
 * "Notification" extra when it is present. A Handler delays the jump, and the activity then
 * finishes itself so it does not stay in the back stack. The back key is swallowed during the
 * wait, and onDestroy releases the guide image.
 */
public class SplashActivity extends SellBaseActivity {
    @BindView(R.id.guide)
    ImageView guide;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initData() {
        // The runnable runs after 1000 ms on the looper of the thread that creates this Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String notification = getIntent().getStringExtra("Notification");
                // A null or empty extra launches without a bundle; otherwise the value is copied
                // into a new bundle under the same key.
                if (TextUtils.isEmpty(notification)) {
                    JumperUtils.JumpTo(SplashActivity.this, SplashActivity2.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("Notification", notification);
                    JumperUtils.JumpTo(SplashActivity.this, SplashActivity2.class, bundle);
                }
                // Finishing after the jump removes the splash from the back stack.
                finish();
            }
        }, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false without reaching the superclass, so the default back handling of the
        // activity is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The image is cleared before super.onDestroy so the view stops holding its drawable.
        guide.setImageResource(0);
        super.onDestroy();
    }
}
