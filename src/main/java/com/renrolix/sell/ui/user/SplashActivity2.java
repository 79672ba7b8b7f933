package com.renrolix.sell.ui.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a frame-by-frame opening animation and then routes to the guide, main or login screen.
 * initData starts a worker thread that decodes each frame with set_input into an AnimationDrawable
 * held in a field. It then posts to the UI thread to attach and start the animation and to
 * schedule navigation near its end. Routing depends on SellApplication's update and first-open
 * values and a cached "loginFlag", and it forwards any "Notification" extra. onDestroy drops the
 * drawable, and the back key is consumed while the animation plays.
 */
public class SplashActivity2 extends SellBaseActivity {


    @BindView(R.id.guide_image)
    ImageView guideImage;

    /**
     * Milliseconds each frame is shown; it is also used to compute the navigation delay.
     */
    private int duration = 35;
    /**
     * Built on the worker thread, then read on the UI thread and set to null in onDestroy, so
     * later readers must allow for null.
     */
    private AnimationDrawable animationDrawable;

    @Override

    protected void initUI() {

        this.setContentView(R.layout.activity_splash2);

    }


    @Override

    protected void initData() {

        // Decoding the frame bitmaps on a separate thread keeps that work off the main thread; the
        // ImageView is only touched inside runOnUiThread.
        new Thread(new Runnable() {

            @Override

            public void run() {

                animationDrawable = new AnimationDrawable();

                // Each frame is decoded by set_input and shown for duration ms; frames play in the
                // order they are added.
                animationDrawable.addFrame(set_input(R.drawable.open_animation_01), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_02), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_03), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_04), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_05), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_06), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_07), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_08), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_09), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_10), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_11), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_12), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_13), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_14), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_15), duration);

                // The sequence moves from frame 15 straight to frame 17.
                animationDrawable.addFrame(set_input(R.drawable.open_animation_17), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_18), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_19), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_20), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_21), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_22), duration);

                // Frame 22 is added twice, so it stays on screen for 2 × 35 = 70 ms.
                animationDrawable.addFrame(set_input(R.drawable.open_animation_22), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_23), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_24), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_25), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_26), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_27), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_28), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_29), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_30), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_31), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_32), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_33), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_34), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_35), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_36), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_37), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_38), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_39), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_40), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_41), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_42), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_43), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_44), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_45), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_46), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_47), duration);

                animationDrawable.addFrame(set_input(R.drawable.open_animation_48), duration);

                // Frame 48 is also added twice, which gives 49 frames in total.
                animationDrawable.addFrame(set_input(R.drawable.open_animation_48), duration);


                // View changes must happen on the UI thread, so attaching and starting the
                // animation is posted there.
                runOnUiThread(new Runnable() {

                    @Override

                    public void run() {

                        guideImage.setImageDrawable(animationDrawable);

                        // One-shot playback stops on the last frame instead of looping.
                        animationDrawable.setOneShot(true);

                        animationDrawable.start();

                        // This Handler is created on the UI thread, so the delayed routing also
                        // runs on the main thread.
                        Handler handler = new Handler();

                        handler.postDelayed(new Runnable() {


                            @Override

                            public void run() {

                                // The field may already be null if onDestroy ran before the delay
                                // expired, hence the null check before stopping.
                                if (null != animationDrawable &&animationDrawable.isRunning()) {

                                    animationDrawable.stop();

                                }
                                // isFirst is only read when isUpdate is non-empty, and equals is
                                // called on it, so it must be non-null on that path.
                                String isFirst = SellApplication.isFirstOpen();
                                String isUpdate = SellApplication.isUpdate();
                                // An empty update value sends the user to the guide, clears the
                                // whole ACache and then stores "is_first_update20" as "true".
                                if (TextUtils.isEmpty(isUpdate)) {
                                    JumperUtils.JumpTo(SplashActivity2.this, GuideActivity.class);
                                    SellApplication.getACache().clear();
                                    SellApplication.getACache().put("is_first_update20", "true");
                                } else {
                                    if (isFirst.equals("true")) {
                                        JumperUtils.JumpTo(SplashActivity2.this, GuideActivity.class);
                                    } else {
                                        // "true".equals tolerates a missing loginFlag; any value
                                        // other than "true" routes to the login screen.
                                        String loginFlag = SellApplication.getACache().getAsString("loginFlag");
                                        String notification = getIntent().getStringExtra("Notification");
                                        if ("true".equals(loginFlag)) {
                                            // The "Notification" extra is forwarded in a new
                                            // bundle only when it is non-empty, and the same rule
                                            // is used in the login branch.
                                            if (TextUtils.isEmpty(notification)) {
                                                JumperUtils.JumpTo(SplashActivity2.this, MainActivity2.class);
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("Notification", notification);
                                                JumperUtils.JumpTo(SplashActivity2.this, MainActivity2.class, bundle);
                                            }

                                        } else {
                                            if (TextUtils.isEmpty(notification)) {
                                                JumperUtils.JumpTo(SplashActivity2.this, LoginActivity.class);
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("Notification", notification);
                                                JumperUtils.JumpTo(SplashActivity2.this, LoginActivity.class, bundle);
                                            }

                                        }
                                    }
                                }
                                // Every routing branch ends here, so the splash always finishes
                                // after launching its next screen.
                                finish();

                            }

                        }, (animationDrawable.getNumberOfFrames() - 1) * duration);

                    }

                });

            }

        }).start();

    }

    /**
     * Decodes a raw image resource into a drawable. RGB_565 uses 2 bytes per pixel instead of the
     * 4 used by ARGB_8888, so each frame takes about half the memory. The purgeable and shareable
     * flags are legacy decode options.
     */
    public Drawable set_input(int id) {

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
// 获取资源图片
        InputStream is = this.getResources().openRawResource(id);
        Bitmap bmp;
        // decodeStream returns null if the resource cannot be decoded, and that null is then
        // wrapped in the BitmapDrawable.
        bmp = BitmapFactory.decodeStream(is, null, opt);

        try {
            // A failure to close the stream is only logged; the decoded bitmap is still returned.
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new BitmapDrawable(this.getResources(), bmp);

    }

    @Override
    protected void onDestroy() {
        // The drawable is detached from the view before the field is dropped, so the view no
        // longer holds the frames.
        guideImage.setImageDrawable(null);
        if (null != animationDrawable) {
            animationDrawable = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 拦截后退键的点击事件

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            return true;

        }
        // Any other key also returns false without calling super, so the activity's default key
        // handling never runs here.
        return false;

    }
}
