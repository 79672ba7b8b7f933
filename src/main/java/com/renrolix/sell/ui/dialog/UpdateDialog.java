/*
 * Shows an app-update dialog. With type other than 1 it offers cancel and update buttons; with
 * type 1 it immediately downloads an APK from the given path on a background thread and then
 * starts the package installer. The download thread writes progress into mProgress and posts
 * DOWNLOADING and DOWNLOAD_FINISH messages to a Handler. That Handler updates the progress bar and
 * text, and on finish it dismisses the dialog and calls installAPK. Failures, or external storage
 * not being mounted, dismiss the dialog and post 1 on the "Network" EventBus tag.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.simple.eventbus.EventBus;

public class UpdateDialog extends BaseDialog {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.id_progress)
    ProgressBar idProgress;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * onViewClicked calls this directly, so it must be set via setOnDialogClick before the cancel
     * or update button can be tapped.
     */
    public OnDialogClick onDialogClick;
    private String determine, cancel;
    /**
     * A value of 1 selects the forced-download mode in init. Any other value shows the choice
     * buttons and lets a key press dismiss the dialog.
     */
    private int type;
    private String path;
    private String content;
    private Context context;
    private String version;

    public UpdateDialog(Context context, int type, String path, String content, String version) {
        super(context);
        this.type = type;
        this.path = path;
        this.content = content;
        this.context = context;
        this.version = version;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setText(content);
        tvVersion.setText("v" + version);
        // This later call overrides the true set above, so touching outside the dialog does not
        // close it.
        setCanceldOnOutside(false);
        // In download mode the buttons and tvContent are hidden, and the release notes move to the
        // scrollable tvContent2. The progress bar appears and the download starts at once;
        // onKeyDown also ignores keys in this mode.
        if (type == 1) {
            tv1.setVisibility(View.GONE);
            tvVersion.setText("正在进行版本升级，请稍候...");
            llButton.setVisibility(View.GONE);
            idProgress.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            tvContent2.setVisibility(View.VISIBLE);
            tvContent2.setMovementMethod(new ScrollingMovementMethod());
            tvContent2.setText(content);
            downloadAPK(path);
        }
    }

    // 是否停止下载
    private boolean mIsCancel = false;
    /**
     * Holds a percentage from 0 to 100. The download thread writes it, and the Handler reads it on
     * its own thread when DOWNLOADING arrives.
     */
    private int mProgress = 0;
    /**
     * Created without a Looper argument, the Handler attaches to the thread that constructs the
     * dialog. That thread must be the main thread for handleMessage to touch views.
     */
    private Handler mUpdateProgressHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    idProgress.setProgress(mProgress);
                    tvVersion.setText("正在进行版本升级，请稍候(" + mProgress + "%)");
                    break;
                case DOWNLOAD_FINISH:
                    // The dialog is closed before the installer activity is launched.
                    dismiss();
                    installAPK();
                    break;
                default:
                    break;
            }
        }
    };
    private String mSavePath;
    private String mVersion_code;
    private static final int DOWNLOADING = 11;
    private static final int DOWNLOAD_FINISH = 12;
    /**
     * Creates apkDownload under external storage, opens an HttpURLConnection to version_path and
     * copies the body into renrolix_sell_ plus mVersion_code plus .apk, in reads of up to 1024
     * bytes. Any exception, including an HTTP error thrown by getInputStream, dismisses the dialog
     * and posts 1 with tag "Network".
     */
    private void downloadAPK(final String version_path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String sdPath = Environment.getExternalStorageDirectory() + "/";
                        mSavePath = sdPath + "apkDownload";
                        File file = new File(mSavePath);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        URL url = new URL(version_path);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        try {
                            // getContentLength gives -1 when the server sends no length, and
                            // progress then stays at its last value.
                            int length = conn.getContentLength();

                            File apkFile = new File(mSavePath, "renrolix_sell_" + mVersion_code + ".apk");
                            FileOutputStream fos = new FileOutputStream(apkFile);
                            try {
                                int count = 0;
                                byte[] buf = new byte[1024];

                                // While NetworkUtils reports no network, the read is skipped and
                                // the check repeats until the network returns or mIsCancel is set.
                                while (!mIsCancel) {
                                    if (!NetworkUtils.isNetworkAvailable(context)) {
                                        continue;
                                    }
                                    int numread = is.read(buf);
                                    count += numread;
                                    if (length > 0) {
                                        // Example: with length 2048 and count 1024 after the first
                                        // read, tempProgress is 50.0 and mProgress becomes 50.
                                        float tempProgress = ((float) count / length) * 100;
                                        mProgress = (int) tempProgress;
                                    }
                                    mUpdateProgressHandler.sendEmptyMessage(DOWNLOADING);
                                    // read returns -1 only at end of stream. DOWNLOAD_FINISH is
                                    // then posted and the loop exits without writing that -1
                                    // count.
                                    if (numread < 0) {
                                        mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                                        break;
                                    }
                                    fos.write(buf, 0, numread);
                                }
                            } finally {
                                // The file is closed even when a read or write throws, and the
                                // outer finally then closes the stream and disconnects.
                                fos.close();
                            }
                        } finally {
                            is.close();
                            conn.disconnect();
                        }
                    } else {
                        // When external storage is not mounted nothing is downloaded, and the same
                        // "Network" event as a failure is posted.
                        dismiss();
                        EventBus.getDefault().post(1, "Network");
                    }
                } catch (Exception e) {
                    dismiss();
                    EventBus.getDefault().post(1, "Network");
                    e.printStackTrace();
                }
            }
        }).start();
    }


    protected void installAPK() {
        // The "is_first" flag is stored before the file check, so it is set even when the APK is
        // missing and nothing is launched.
        SellApplication.getACache().put("is_first", "true");
        File apkFile = new File(mSavePath, "renrolix_sell_" + mVersion_code + ".apk");
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("file://" + apkFile.toString());
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setCanceldOnOutside(boolean flag){
        setCanceledOnTouchOutside(flag);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In download mode key presses do nothing. Otherwise any key dismisses the dialog and is
        // reported to the listener with null as the third argument. Both cases return false, so
        // the key is not marked as consumed here.
        if (type != 1){
            dismiss();
            if (onDialogClick != null) {
                onDialogClick.onKeyDown(keyCode, event, null);
            }
        }

        return false;
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }


    /**
     * Cancel and update each dismiss first and then notify the listener with an empty string. Taps
     * on the version and content text are bound but do nothing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_update, R.id.tv_version, R.id.tv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                onDialogClick.setOnquxiao("");
                break;
            case R.id.tv_update:
                dismiss();
                onDialogClick.setOnqueding("");
                break;
            case R.id.tv_version:
                break;
            case R.id.tv_content:
                break;
        }
    }
}
