/*
 * Drives the app-update flow: a notice dialog built from version details, an APK download into
 * external storage with a progress dialog, and a hand-off to the system installer. The download
 * runs on a plain thread and reports to the UI through mUpdateProgressHandler, which moves the
 * progress bar and, on completion, dismisses the dialog and calls installAPK. Download and install
 * share mSavePath and mVersion_code, so both build the same file name.
 */
package com.renrolix.sell.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.VersionResponse;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.dialog.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.simple.eventbus.EventBus;

public class VersionUpdateUtil {

    private static final int DOWNLOAD_FINISH = 2;
    private  final static int DOWNLOADING = 1;
    private ProgressBar mProgressBar;
    private TextView mRemark;
    private TextView mProgressBarView;
    private AlertDialog mDownloadDialog;
    private Context mContext;
    /**
     * Written by the download thread and read by the handler; holds the percentage of bytes read
     * over the content length.
     */
    private int mProgress;
    private String mSavePath;
    private boolean mIsCancel = false;
    private String mVersion_code;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs this object. That must be the main thread, since handleMessage touches views.
     */
    private Handler mUpdateProgressHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    mProgressBar.setProgress(mProgress);
                    break;
                case DOWNLOAD_FINISH:
                    mDownloadDialog.dismiss();
                    installAPK();
                    break;
                default:
                    break;
            }
        }
    };

    public VersionUpdateUtil(Context context){
        mContext = context;
    }

    /**
     * Only records the version, which later names the APK file.
     */
    public void showNoticeDialog(String version,String url){
        mVersion_code = version;
    }
    /**
     * Shows an UpdateDialog of type 0 with the release note. Confirming opens a second
     * UpdateDialog of type 1 that receives the download URL; this path does not call
     * showDownloadDialog(String).
     */
    public void showNoticeDialog(final VersionResponse.VersionDetail versionDetail){
        mVersion_code = versionDetail.version;
        UpdateDialog dialog = new UpdateDialog(mContext, 0, "", versionDetail.note, mVersion_code);

        dialog.setOnDialogClick(new OnDialogClick() {

            @Override
            public void setOnqueding(Object object) {
                showDownloadDialog(mVersion_code,versionDetail.url,versionDetail.note);
            }
            @Override
            public void setOnquxiao(Object object) {

            }

            public boolean onKeyDown(int keyCode, KeyEvent event,
                                     Object dialog) {
                return false;
            }

        });
        dialog.show();
    }

    /**
     * Asks for confirmation, then shows the progress dialog and starts downloadAPK for url.
     * mVersion_code keeps whatever was set before, so if no notice dialog set it, string
     * concatenation names the file renrolix_sell_null.apk.
     */
    public void showDownloadAPP(final String url){

        SystemDialog systemdialog = new SystemDialog(mContext, "是否下载该应用？", SystemDialog.TYPE_Determine_Cancel, "确定", "取消");
        systemdialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public void setOnquxiao(Object object) {

            }
            @Override
            public void setOnqueding(Object object) {
                showDownloadDialog(url);
            }
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event,
                                     Object dialog) {
                return false;
            }

        });
        systemdialog.show();
    }


    protected void showDownloadDialog(String version_path){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.dialog_progress_layout, null);
        builder.setView(v);
        // Not cancelable, so the dialog stays until the handler or an error path dismisses it.
        builder.setCancelable(false);
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
        mProgressBarView = (TextView)v.findViewById(R.id.progress);
        // mProgressBar must be assigned before downloadAPK starts, because the first DOWNLOADING
        // message uses it.
        mProgressBar = (ProgressBar) v.findViewById(R.id.id_progress);
        downloadAPK(version_path);
    }

    protected void showDownloadDialog(String code,String version_path,String content){

        UpdateDialog dialog =new UpdateDialog(mContext, 1, version_path, content, code);
        dialog.show();
    }

    private void downloadAPK(final String version_path) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 判断SD卡是否存在，并且是否具有读写权限
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // 获得存储卡的路径
                        String sdpath = Environment.getExternalStorageDirectory() + "/";
                        mSavePath = sdpath + "apkDownload";

                        //本地路径
                        File dir = new File(mSavePath);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        URL url = new URL(version_path);
                        // 创建连接
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        InputStream is = null;
                        FileOutputStream fos = null;
                        try {
                        conn.connect();
                        // 获取输入流和文件大小
                        is = conn.getInputStream();
                        int length = conn.getContentLength();
                        // 创建输出文件
                        File apkFile = new File(mSavePath, "renrolix_sell_"+ mVersion_code + ".apk");
                        fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte buf[] = new byte[1024];

                        do {
                            if (mIsCancel) {
                                break;
                            }
                            // continue jumps to the always-true condition without reading, so
                            // while offline the thread keeps polling until the network returns or
                            // mIsCancel is set.
                            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                                continue;
                            }
                            int numread = is.read(buf);
                            // Progress example: 512,000 of 1,024,000 bytes gives (int)(0.5 * 100)
                            // = 50.
                            count += numread;
                            // 计算进度条的当前位置
                            mProgress = (int) (((float) count / length) * 100);
                            // 更新进度条
                            mUpdateProgressHandler.sendEmptyMessage(DOWNLOADING);
                            // read returns -1 at end of stream. The finish message is queued after
                            // the last DOWNLOADING one, so the bar updates before the dialog
                            // closes and installAPK runs.
                            if (numread < 0) {
                                // 下载完成
                                mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                                break;
                            }
                            // 写入文件
                            fos.write(buf, 0, numread);
                        } while (true);

                        fos.close();
                        is.close();
                        } finally {
                            if (fos != null) { try { fos.close(); } catch (IOException ignored) { } }
                            if (is != null) { try { is.close(); } catch (IOException ignored) { } }
                            conn.disconnect();
                        }
                    } else {
                        mDownloadDialog.dismiss();
                        // Posts 1 under the tag "Network" on the default EventBus for subscribers
                        // of that tag. The catch below does the same when any step throws.
                        EventBus.getDefault().post(1,"Network");
                    }
                } catch (Exception e) {
                    mDownloadDialog.dismiss();
                    EventBus.getDefault().post(1,"Network");
                    e.printStackTrace();
                }

            }
        }).start();
    }

    protected void installAPK() {
        // The is_first cache flag is written before the file check, so it is set even when the APK
        // is missing.
        SellApplication.getACache().put("is_first","true");
        File apkFile = new File(mSavePath, "renrolix_sell_"+ mVersion_code + ".apk");
        if (apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("file://" + apkFile.toString());
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // FLAG_ACTIVITY_NEW_TASK is required when mContext is not an Activity, because
            // starting an activity from another Context needs it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
