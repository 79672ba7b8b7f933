/*
 * A Robolectric test of the launch path. launch builds SplashActivity from a MAIN intent and keeps
 * building each activity the current one starts, as long as the new activity's simple name begins
 * with "Splash". It stops at the first other screen, or when a screen finishes without starting
 * one. The test launches twice and expects GuideActivity first and LoginActivity second, so it
 * relies on state left by the first launch.
 */
package com.renrolix.sell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrolix.sell.ui.user.GuideActivity;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.ui.user.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as a user meets it: the launcher activity, then wherever the splash screens
 * lead. It prints the screen it lands on and its texts (README: how to start the app here).
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void firstRunShowsTheGuideAndTheNextRunTheLogin() throws Exception {
        assertEquals(GuideActivity.class.getName(), launch().getClass().getName());
        assertEquals(LoginActivity.class.getName(), launch().getClass().getName());
    }

    /** Starts the launcher activity and follows the screens it opens until one stays. */
    static Activity launch() throws Exception {
        Activity current = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        while (true) {
            final Activity from = current;
            // Runs the main looper through TestBackend.waitUntil until the screen finishes or
            // queues a start; peek leaves the intent queued for the next line to take.
            TestBackend.waitUntil(() -> from.isFinishing()
                    || shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(from).getNextStartedActivity();
            // A screen that finished without starting anything ends the walk on itself.
            if (next == null) {
                break;
            }
            // The started class is looked up by name from the intent's component and built with
            // that intent, so its extras reach it.
            current = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            if (!current.getClass().getSimpleName().startsWith("Splash")) {
                break;
            }
        }
        // Because this condition holds at once, waitUntil runs no looper and only turns
        // ButterKnife's tap flag back on.
        TestBackend.waitUntil(() -> true);
        System.out.println("[start] " + current.getClass().getSimpleName() + ": " + texts(current));
        return current;
    }

    /** The texts that a's window shows. */
    static List<String> texts(Activity a) {
        List<String> texts = new ArrayList<>();
        collect(a.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are skipped whole, so none of their texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
