// Stand-in for Acp (com.mylhyl.acp), written from the app's callers.
package com.mylhyl.acp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent activity that shows Android's permission dialog for the permissions in its intent
 * and reports the answer to the waiting {@link AcpListener}.
 * Manifest: {@code <activity android:name="com.mylhyl.acp.AcpActivity"
 * android:theme="@android:style/Theme.Translucent.NoTitleBar" />}
 */
public class AcpActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "acp_permissions";
    static final String EXTRA_REQUEST = "acp_request";

    private static final SparseArray<AcpListener> WAITING = new SparseArray<AcpListener>();
    private static int nextId = 1;

    private int requestId;
    private String[] permissions;
    private boolean answered;

    static synchronized int enqueue(AcpListener listener) {
        int id = nextId++;
        WAITING.put(id, listener);
        return id;
    }

    private static synchronized AcpListener dequeue(int id) {
        AcpListener listener = WAITING.get(id);
        WAITING.remove(id);
        return listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(EXTRA_REQUEST, 0);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null) {
            permissions = new String[0];
        }
        if (savedInstanceState == null) {
            // The stub asks at once and shows no dialogs of its own, unlike Acp, which can first
            // show the options' rationale message and, after a refusal, a dialog that leads to the
            // app's settings.
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, asked, grantResults);
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < asked.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(asked[i]);
            }
        }
        // An empty answer means the dialog was dismissed: nothing was granted.
        if (asked.length == 0) {
            for (String p : permissions) {
                denied.add(p);
            }
        }
        report(denied);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!answered && isFinishing()) {
            List<String> denied = new ArrayList<String>();
            for (String p : permissions) {
                denied.add(p);
            }
            report(denied);
        }
    }

    private void report(List<String> denied) {
        if (answered) {
            return;
        }
        answered = true;
        AcpListener listener = dequeue(requestId);
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
