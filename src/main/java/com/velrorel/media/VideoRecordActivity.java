/*
 * Records video through the legacy Camera API and MediaRecorder, with pause and resume, so each
 * recording run writes its own timestamped MP4 in the RecordVideo folder on external storage. The
 * record button drives a three-state machine (init, recording, pause). Each pause or finish stops
 * the MediaRecorder and then either remembers the first segment as saveVideoPath or merges or
 * queues the new one. While every segment has the same orientation hint, segments are appended
 * onto saveVideoPath on a background thread. Once the hint changes, paths collect in strList and
 * EpEditor merges them at the end behind a progress dialog. The chronometer tick enforces the time
 * limit, and the result path goes back through setResult before finish.
 */
package com.velrorel.media;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velrorel.R;
import com.velrorel.VideoPlayUtils;
import com.velrorel.base.BaseActivity;
import com.velrorel.utils.ConvertSecondUtil;
import com.velrorel.utils.VideoUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/*
 * 实现对视频的录制，需要横竖屏分别录制，合并，设置文件保存路径等功能
 */
public class VideoRecordActivity extends BaseActivity {
    /**
     * Preview surface; the callback added to its holder opens the camera when the surface exists
     * and releases it when the surface is destroyed.
     */
    private SurfaceView surfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ImageView mRecordControl;//录制按钮
    private ImageView mRecordControlOk;//录制完成按钮
    /**
     * Opened by initCamera and unlocked for MediaRecorder while a segment records; null when
     * opening failed or after releaseCamera.
     */
    private Camera mCamera;//相机
    /**
     * A new instance is built for every segment in configMediaRecorder; stopRecord releases it and
     * sets it to null, so each resume starts from a fresh recorder.
     */
    private MediaRecorder mediaRecorder;//录制视频的类
    private Chronometer mRecordTime;
    /**
     * Max is timeMax seconds, and the chronometer tick sets progress to the elapsed seconds, so
     * the bar fills as the limit approaches.
     */
    private ProgressBar progressbar;
    //最长视频录制时长
    private int timeMax = 30;
    //录制视频状态
    public static final int STATE_INIT = 0;//初始化
    public static final int STATE_RECORDING = 1;//录制中
    public static final int STATE_PAUSE = 2;//暂停
    /**
     * Moves INIT to RECORDING in startVideo, RECORDING to PAUSE in pauseVideo, PAUSE to RECORDING
     * in recodringVideo, and RECORDING back to INIT when videoFinish stops a running segment.
     */
    private int mRecorderState = STATE_INIT;
    //当前视频文件地址
    private String currentVideoFilePath;
    /**
     * Stays empty until the first segment stops, then holds that segment's path; with one
     * orientation it becomes the accumulated file that later segments are appended to.
     */
    private String saveVideoPath = "";//合并保存
    //镜头
    private ImageView img_c;
    private ImageView img_switchover;
    private ImageView img_sgd;
    //时间
    public static long LAST_CLOCK_TIME;
    private AlertDialog mDownloadDialog;
    private ProgressBar mProgressBar;
    private TextView mProgressBarView;
    /**
     * elapsedRealtime at the last pause; 0 means no pause is recorded, and refreshPauseUI uses it
     * to rebase the chronometer on resume.
     */
    private long mPauseTime = 0;
    //摄像头，默认后置
    int switchoverNum = 0;
    private TextView tv_hint;

    /**
     * requestWindowFeature has to run before setContentView adds content. initView binds the views
     * and registers the surface callback, and initData then applies the time limit and clears
     * earlier files.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Immersive flags hide the status and navigation bars and lay the content out behind them,
        // so the preview can use the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        //设置页面布局
        setContentView(R.layout.activity_video_record);
        //初始化
        initView();
        //初始化
        initData();
    }

    /**
     * Binds the views and hooks up the timer and surface; the camera itself is not opened here but
     * in surfaceCreated.
     */
    private void initView() {
        surfaceView = (SurfaceView) findViewById(R.id.record_surfaceView);//预览控件
        mRecordControl = (ImageView) findViewById(R.id.record_control);//录制按钮
        mRecordControlOk = (ImageView) findViewById(R.id.record_control_ok);//录制完成按钮
        img_c = (ImageView) findViewById(R.id.img_c);//关闭
        img_switchover = (ImageView) findViewById(R.id.img_switchover);//切换摄像头
        img_sgd = (ImageView) findViewById(R.id.img_sgd);//闪光灯
        mRecordTime = (Chronometer) findViewById(R.id.record_time);//系统控件，作计时用的
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);//进度条
        //Chronometer 被绑定了一个 OnChronometerTickListener 用来在更新时间 的时候进行回调
        mRecordTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            // Each tick turns the displayed text into seconds with getSecond. With timeMax 30, a
            // value of 31 pins the bar at 30 and calls videoFinish(true), where true is passed on
            // as the isDialog extra. The same check runs again on every later tick until the
            // activity finishes.
            @Override
            @SuppressLint("WrongConstant")
            public void onChronometerTick(Chronometer chronometer) {
                //当前计时s大于最长计时s
                if (ConvertSecondUtil.getSecond(chronometer.getText().toString()) > timeMax) {
                    progressbar.setProgress(timeMax);
                    mRecordTime.setVisibility(View.GONE);
                    tv_hint.setVisibility(View.INVISIBLE);
                    videoFinish(true);
                } else {
                    progressbar.setProgress((int) ConvertSecondUtil.getSecond(chronometer.getText().toString()));
                }
            }
        });
        // 使用 addCallBack()来添加回调，以便知道 surface 何时创建和销毁
        mSurfaceHolder = surfaceView.getHolder();
        // The push-buffers type was needed on old platforms for camera preview surfaces; newer
        // ones set it automatically.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);//surfaceView不缓冲自己的数据    设置 Surface 的类型。
        // Fixes the surface buffer at 320x280 no matter how large the view is; the preview is
        // scaled into the view.
        mSurfaceHolder.setFixedSize(320, 280);
        //SurfaceHolder.setKeepScreenOn 保持屏幕常亮
        mSurfaceHolder.setKeepScreenOn(true);
        // Ties the camera's lifetime to the surface: surfaceCreated calls initCamera and
        // surfaceDestroyed calls releaseCamera.
        mSurfaceHolder.addCallback(mSurfaceCallBack);
    }

    /**
     * A "time" extra overrides the 30-second default. If extras exist without that key,
     * Bundle.getInt yields 0.
     */
    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            timeMax = getIntent().getExtras().getInt("time");//录制总时长
        }
        progressbar.setMax(timeMax);
        // Clearing the RecordVideo folder removes files left by an earlier session, including any
        // earlier append.mp4, so old segments cannot be merged into this one.
        String sdPath = getSDPath(this);
        if (sdPath != null) {
            deleteDirWihtFile(new File(sdPath));// 删除上次录制文件
        }
    }

    /**
     * 对临时文件进行合并
     */
    private void mergeRecordVideoFile() {
        // The thread is kept in mergeThread so returnAfterMerge can join the most recently started
        // merge before returning a result.
        mergeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With one orientation, each finished segment is appended to the accumulated file.
                // The result is renamed onto saveVideoPath, so the next pause appends to it again.
                // This runs on a background thread; finishing waits for it (returnAfterMerge).
                if (isNoSwitchover) {
                    try {
                        // The accumulated file comes first and the new segment second, so the
                        // output keeps recording order; it is written to append.mp4 in the same
                        // folder.
                        String[] paths = new String[2];
                        paths[0] = saveVideoPath;
                        paths[1] = currentVideoFilePath;
                        VideoUtils.appendVideo(VideoRecordActivity.this, getSDPath(VideoRecordActivity.this) + "append.mp4", paths);

                        File reName = new File(saveVideoPath);//合并后的名称
                        File appendFile = new File(getSDPath(VideoRecordActivity.this) + "append.mp4");
                        // Renaming append.mp4 onto saveVideoPath makes the accumulated path hold
                        // all segments so far; the segment file is then deleted.
                        appendFile.renameTo(reName);//将文件重命名
                        if (reName.exists()) {
                            appendFile.delete();//删除源文件
                            File delAppendFile = new File(currentVideoFilePath);
                            delAppendFile.delete();//删除源文件
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The list is seeded once with saveVideoPath, which may already hold earlier
                    // appended segments. Example: accumulated A, then B recorded after a switch
                    // gives [A, B], and a later C gives [A, B, C].
                    if (strList.size() < 1) {
                        strList.add(saveVideoPath);
                    }
                    strList.add(currentVideoFilePath);
                }
            }
        });
        mergeThread.start();
    }

    /**
     * @param b 由于刷新按钮样式的调用地方较多，此处添加一个参数用来判断刷新state为
     *          STATE_PAUSE提示框的显示状态：true显示；false隐藏
     */
    @SuppressLint("WrongConstant")
    private void refreshControlUI(boolean b) {
        // The branch is chosen by the state before the caller changes it: startVideo calls this
        // while still INIT and videoFinish while still RECORDING. b is true from startVideo and
        // false from videoFinish.
        if (mRecorderState == STATE_INIT) {
            mRecordTime.setBase(SystemClock.elapsedRealtime());//设置开始时间
            mRecordTime.start();//启动计时
            mRecordControl.setImageResource(R.drawable.icon_shoot_pause);//设置暂停图片
            if (b) {
                //是否隐藏镜头总控制
                refreshFinishUI(View.GONE);
            }
            // Along with the 1001 ms gate in record, disabling the button for one second keeps a
            // just-started segment from being paused at once.
            mRecordControl.setEnabled(false);//防止开始录制时，点击过快，1秒后才恢复点击暂停
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecordControl.setEnabled(true);
                }
            }, 1000);
        } else if (mRecorderState == STATE_RECORDING) {
            // Finishing clears the pause time and stops the timer; the else branch hides the
            // finish button and hint, since the screen is about to close.
            mPauseTime = 0;
            mRecordTime.stop();
            mRecordControl.setImageResource(R.drawable.icon_shoot);
            if (b) {
                //由于退出的时候需要停止录制，所以加此判断
                refreshFinishUI(View.VISIBLE);
            } else {
                tv_hint.setVisibility(View.INVISIBLE);
                mRecordControlOk.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新暂停状态按钮
     */
    private void refreshPauseUI() {
        // Called from pauseVideo while still RECORDING and from recodringVideo while still PAUSE,
        // so the state is set only after this returns.
        if (mRecorderState == STATE_RECORDING) {
            mRecordControl.setImageResource(R.drawable.icon_shoot);//暂停图片
            refreshFinishUI(View.VISIBLE);
            //暂停
            mPauseTime = SystemClock.elapsedRealtime();//设置暂停的时间
            mRecordTime.stop();
        } else if (mRecorderState == STATE_PAUSE) {
            //暂停后录制时，换成停止图标，继续录制
            mRecordControl.setImageResource(R.drawable.icon_shoot_pause);
            refreshFinishUI(View.GONE);
            if (mPauseTime == 0) {
                mRecordTime.setBase(SystemClock.elapsedRealtime());
            } else {
                // Keeps the elapsed time across the pause. Example: base 10,000 ms and pause at
                // 25,000 shows 15 s; resuming at 40,000 sets base to 25,000, so the display
                // continues from 15 s.
                mRecordTime.setBase(SystemClock.elapsedRealtime() - (mPauseTime - mRecordTime.getBase()));
            }
            mRecordTime.start();
        }
    }

    /**
     * 刷新镜头总控制
     */
    @SuppressLint("WrongConstant")
    private void refreshFinishUI(int visibility) {
        // The hint shows only while the controls are hidden, that is during recording; pausing
        // shows the controls again, so the camera can be switched between segments.
        if (visibility == View.GONE) {
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.INVISIBLE);
        }
        img_c.setVisibility(visibility);
        img_switchover.setVisibility(visibility);
        img_sgd.setVisibility(visibility);
    }

    /**
     * Orientation hint of the first segment; set once in configMediaRecorder and compared with
     * degrees_now for every later segment.
     */
    int degrees = -1;//初始化默认为-1 没有一个值
    int degrees_now = -1;//本次录制设置的角度

    /**
     *初始化相机
     *Camera.Parameters 设置相机的参数
     */
    @SuppressLint("WrongConstant")
    private void initCamera() {
        // Every call reopens the camera: on surface creation, on camera or flash changes, and at
        // the start of each segment in startRecord. Releasing first is needed because a held
        // camera cannot be opened again.
        if (mCamera != null) {
            releaseCamera();
        }
        try {
            // An open failure is caught and leaves mCamera null, which produces the toast below
            // and makes startRecord return false.
            mCamera = Camera.open(switchoverNum);// 初始化默认摄像头
        } catch (Exception e) {
            mCamera = null;
        }
        // The img_sgd button is hidden for camera id 1 and shown for id 0.
        if (switchoverNum == 1) {
            img_sgd.setVisibility(View.GONE);//前置摄像头为GONE
        } else {
            img_sgd.setVisibility(View.VISIBLE);
        }
        if (mCamera == null) {
            toast("未能获取到相机!");
        } else {
            try {
                // 设置预览
                mCamera.setPreviewDisplay(mSurfaceHolder);
                // 设置相机参数及闪光灯
                configCameraParams();
                mCamera.startPreview();// 开始预览
            } catch (IOException e) {
                Log.d("chiq", "Error starting camera preview: " + e.getMessage());
            }
        }
    }

    /**
     * 配置相机参数
     */
    private void configCameraParams() {
        // Every change goes into one Parameters object, and only setParameters at the end applies
        // it to the camera.
        Camera.Parameters params = mCamera.getParameters();
        // In portrait the preview is rotated 90 degrees; in landscape it stays at 0. The matching
        // recording rotation is set separately in configMediaRecorder.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {// 竖屏
            // 注意此处为了录制成竖屏视频，需要改变预览方向
            params.set("orientation", "portrait");
            mCamera.setDisplayOrientation(90);
        } else {
            params.set("orientation", "landscape");
            mCamera.setDisplayOrientation(0);// 横屏不需要旋转
        }
        // Continuous video focus is requested only for camera id 0.
        if (switchoverNum == 0){// 后置摄像头
            // 设置相机的对焦模式
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);// 连续的视频自动对焦
        }

        // The recording hint tells the camera that the preview is for video, which can shorten
        // MediaRecorder start-up.
        params.setRecordingHint(true);
        // 获取支持的预览尺寸，并据此设置图片尺寸和录制宽高
        List<Camera.Size> sizeList = params.getSupportedPreviewSizes();
        // The portrait flag makes getSize swap the screen sides. The width and height chosen here
        // are later used by setVideoSize and, swapped, by the EpEditor output.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            params.setPictureSize(getSize(sizeList, true).width, getSize(sizeList, true).height);
            width = getSize(sizeList, true).width;
            height = getSize(sizeList, true).height;
        } else {
            params.setPictureSize(getSize(sizeList, false).width, getSize(sizeList, false).height);
            width = getSize(sizeList, false).width;
            height = getSize(sizeList, false).height;

        }
        // 防抖
        if (params.isVideoStabilizationSupported()) {// 支持视频自动防抖
            params.setVideoStabilization(true);// 设置防抖
        }

        // flashlight 0 means auto, 1 off and anything else torch; img_sgd cycles the value and
        // reopens the camera so this runs again.
        if (flashlight == 0) {
            setFlashModeIfSupported(params, Camera.Parameters.FLASH_MODE_AUTO);
        } else if (flashlight == 1) {
            setFlashModeIfSupported(params, Camera.Parameters.FLASH_MODE_OFF);
        } else {
            setFlashModeIfSupported(params, Camera.Parameters.FLASH_MODE_TORCH);
        }

        mCamera.setParameters(params);// 一定要设置才能生效

        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay();
    }

    /**
     * 仅设置相机支持的闪光灯模式
     */
    private void setFlashModeIfSupported(Camera.Parameters params, String mode) {
        // getSupportedFlashModes returns null for a camera without a flash, so such a camera keeps
        // its default mode.
        List<String> modes = params.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            params.setFlashMode(mode);
        }
    }

    /**
     * 先找与屏幕宽高完全一致的尺寸，找不到则取宽高比最接近的尺寸
     */
    private Camera.Size getSize(List<Camera.Size> preSizeList, boolean flag) {
        // On API 17 and newer the real metrics include the system bars; older versions use the
        // display size without them.
        Camera.Size preSize;
        int reqH = 0, reqW = 0;
        int surfaceHeight;
        int surfaceWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //屏幕的高
            Context context = getApplicationContext();
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            w.getDefaultDisplay().getRealMetrics(dm);
            surfaceHeight = dm.heightPixels;
            //屏幕的宽
            surfaceWidth = dm.widthPixels;
        } else {
            //屏幕可操作区域的宽高
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            surfaceWidth = display.getWidth();
            surfaceHeight = display.getHeight();

        }
        // flag is true in portrait, so the screen is compared with its long side as width.
        // Example: a 1080x2340 screen gives reqW 2340 and reqH 1080.
        if (flag) {
            reqW = surfaceHeight;
            reqH = surfaceWidth;
        } else {
            reqW = surfaceWidth;
            reqH = surfaceHeight;

        }
        // The first size that matches exactly wins.
        Iterator<Camera.Size> iterator = preSizeList.iterator();
        while (iterator.hasNext()) {
            preSize = iterator.next();
            if (preSize.width == reqW && preSize.height == reqH) {
                return preSize;
            }
        }
        // With no exact match, the size closest in aspect ratio wins. Example: req 2340/1080 =
        // 2.17; 1920x1080 (1.78, delta 0.39) beats 1280x960 (1.33, delta 0.83). Ties keep the
        // earlier size, and an empty list returns null.
        float reqRatio = ((float) reqW) / reqH;
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : preSizeList) {
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }
        return retSize;
    }

    /**
     * 释放Camera
     */
    private void releaseCamera() {
        // Clearing the preview callback before stopPreview and release keeps frames from arriving
        // during teardown; setting null lets initCamera and startRecord see that no camera is
        // held.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 根据屏幕宽度选择相机尺寸
     *
     * @param sizes
     * @return 选中尺寸的下标，没有则为-1
     */
    private int getPictureSize(List<Camera.Size> sizes) {
        // Returns the index of the first size whose width equals the screen width, or otherwise an
        // index from the fallback loop.
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenWidth2 = 0;
        int index = -1;
        StringBuilder s = new StringBuilder();
        //查询支持的尺寸中有没有和屏幕一样的宽度值
        for (int i = 0; i < sizes.size(); i++) {
            // s collects, as "width," text, the widths larger than the screen that were seen
            // before an exact match ended the loop.
            if (sizes.get(i).width - screenWidth > 0) {
                s.append(sizes.get(i).width).append(",");
            }
            if (Math.abs(screenWidth - sizes.get(i).width) == 0) {
                //只记录宽度等于屏幕的宽
                index = i;
                break;
            }
        }
        //如果没有找到宽度一样的，那么取宽度最大的值
        if (index == -1) {
            for (int i = 0; i < sizes.size(); i++) {
                // A size qualifies only if its own "width," text does not contain all of s, and
                // the widest of those is taken. Example: screen 1080, sizes 1280 and 720 give s
                // "1280,", so only 720 qualifies and index 1 is returned; an empty s excludes
                // every size and leaves -1.
                if (!(sizes.get(i).width + ",").contains(s.toString()) && sizes.get(i).width > screenWidth2) {
                    screenWidth2 = sizes.get(i).width;
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * 开始录制
     *
     * @return true 成功， false 失败
     */
    public boolean startRecord() {
        // Reopens the camera, then unlock hands it to MediaRecorder, which setCamera needs. A
        // false result leaves the caller's state unchanged.
        initCamera();// 初始化
        if (mCamera == null) {
            return false;
        }
        mCamera.unlock();// 解锁相机供MediaRecorder使用
        configMediaRecorder();

        boolean result = false;
        try {
            mediaRecorder.prepare();// 准备
            mediaRecorder.start();// 开始
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
            // If prepare or start fails with IOException, the recorder is torn down and the camera
            // locked back so the app can use it again.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            mCamera.lock();
        }
        return result;
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        // Needs a running segment, since mediaRecorder must not be null. Afterwards the recorder
        // is always released and set to null; the camera stays unlocked until videoFinish locks it
        // or the next startRecord reopens it.
        mediaRecorder.setOnErrorListener(null);
        mediaRecorder.setPreviewDisplay(null);
        try {
            mediaRecorder.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
    }

    /**
     * 配置MediaRecorder
     */
    private void configMediaRecorder() {
        // 创建录制视频类MediaRecorder
        mediaRecorder = new MediaRecorder();
        //先reset再设置
        mediaRecorder.reset();
        // 设定录制类对应的camera
        mediaRecorder.setCamera(mCamera);
        // 设置MediaRecorder录制视频时发生错误监听
        mediaRecorder.setOnErrorListener(OnErrorListener);
        // 设定录制类的surface
        mediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        //录像从哪来
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设定录制的音频源
        // MediaRecorder needs this order: camera and sources, then output format, then encoders,
        // sizes and rates, then output file, all before prepare. setMaxDuration applies to each
        // segment alone, not to the total.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);// 设定视频的图像源，相机源
        // 录制视频输出格式
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//  设置录制声音的编码格式
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);//设置录制的视频编码格式
        // 设定录制的音频通道数
        mediaRecorder.setAudioChannels(2);
        // 最大录制时长
        mediaRecorder.setMaxDuration(timeMax * 1000);
        // 录制视频比特率和帧率
        CamcorderProfile mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        // The value is an audio bit rate in bits per second.
        mediaRecorder.setAudioEncodingBitRate(44100);
        // Uses the 480p profile only as a threshold. Example: a profile rate of 2,500,000 gives
        // 2,097,152 bps, and 1,500,000 gives 1,048,576 bps.
        if (mProfile.videoBitRate > 2 * 1024 * 1024) {
            mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
        } else {
            mediaRecorder.setVideoEncodingBitRate(1024 * 1024);
        }
        // 帧率
        mediaRecorder.setVideoFrameRate(mProfile.videoFrameRate); //帧率
        // 录制的画面显示角度
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {// 竖屏
            // Hints: portrait back 90, portrait front 270, landscape back 0, landscape front 180.
            // degrees keeps the first segment's value and degrees_now the current one.
            if (switchoverNum == 0) {
                mediaRecorder.setOrientationHint(90);// 设置0，90，180，270 用以调整播放默认方向
                if (degrees == -1) {
                    degrees = 90;
                }
                degrees_now = 90;
            } else { //前置
                mediaRecorder.setOrientationHint(270);// 设置0，90，180，270 用以调整播放默认方向
                if (degrees == -1) {
                    degrees = 270;
                }
                degrees_now = 270;
            }
        } else {//横屏
            if (switchoverNum == 0){// 后置摄像头
                mediaRecorder.setOrientationHint(0);// 设置0，90，180，270 用以调整播放默认方向
                if (degrees == -1) {
                    degrees = 0;
                }
                degrees_now = 0;
            } else { //前置
                mediaRecorder.setOrientationHint(180);// 设置0，90，180，270 用以调整播放默认方向
                if (degrees == -1) {
                    degrees = 180;
                }
                degrees_now = 180;
            }
        }
        // 录制过程中角度发生变化（切换了摄像头），则不能直接拼接
        if (degrees != -1 && degrees_now != -1) {
            // Once any segment's hint differs from the first, isNoSwitchover stays false for the
            // rest of the activity. Example: back camera in portrait (90), pause, switch to front,
            // resume (270) sends later segments through strList and EpEditor.
            if (degrees != degrees_now) {
                isNoSwitchover = false;
            }
        }
        // 设置视频录制的分辨率
        mediaRecorder.setVideoSize(width, height);

        // 设置录制好的视频文件保存路径
        mediaRecorder.setOutputFile(currentVideoFilePath);
    }

    /**
     * 录制视频的宽高，由预览尺寸得出
     */
    private int width = 0;
    /**
     * Both are set together in configCameraParams from the chosen preview size; addMp4Video passes
     * them to the merge output swapped.
     */
    private int height = 0;

    // 录制视频错误监听
    private MediaRecorder.OnErrorListener OnErrorListener = new MediaRecorder.OnErrorListener() {

        // Resets the failing recorder; stopRecord removes this listener before stopping, so it
        // only covers errors during a running segment.
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            if (mr != null) {
                try {
                    mr.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 存储视频路径
     *
     * @return 得到文件地址，sd卡不存在时为null
     */
    @SuppressLint("WrongConstant")
    public static String getSDPath(Context context) {
        // Returns the RecordVideo folder with a trailing slash, so callers append file names
        // directly. mkdir creates that one level when missing; a toast and null are the result
        // when storage is not mounted.
        String path = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// 判断sd卡是否存在
            File sdDir = Environment.getExternalStorageDirectory();// 获取根目录
            File directory = new File(sdDir.toString()
                    + "/RecordVideo/");
            if (!directory.exists()) {// 判断文件目录是否存在
                directory.mkdir();
            }
            path = sdDir.toString() + "/RecordVideo/";
        } else {
            Toast.makeText(context, "请查看您的SD卡是否存在！", Toast.LENGTH_SHORT).show();
        }
        return path;
    }

    /**
     * 以生成时间戳为名称
     */
    private String getVideoName() {
        // Names have one-second resolution; the 1001 ms gate in record keeps each start and resume
        // in a different second, so segments do not overwrite each other.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return "VID_" + format.format(date) + ".mp4";
    }

    /**
     * 预览Surface的回调
     */
    private SurfaceHolder.Callback mSurfaceCallBack = new SurfaceHolder.Callback() {
        // setPreviewDisplay needs an existing surface, so the camera is opened here rather than in
        // onCreate.
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            initCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Size changes need no action; the preview keeps running.
            if (mSurfaceHolder.getSurface() == null) {
                return;
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            releaseCamera();
        }
    };
    // 待合并的视频片段地址
    List<String> strList = new ArrayList<>();

    /**
     * Finishes without setResult, so the caller gets RESULT_CANCELED and no video path.
     */
    public void finishThis(View view) {
        finish();
    }

    /**
     * True while every segment shares the first orientation hint; it chooses between appending on
     * each pause and merging the collected list at the end.
     */
    private boolean isNoSwitchover = true;

    /**
     * Toggles between camera ids 0 and 1 and reopens the camera; with fewer than two cameras only
     * a toast is shown.
     */
    public void switchover(View view) {
        if (Camera.getNumberOfCameras() < 2) {
            toast("手机只有一个摄像头，不能切换");
        } else {
            if (switchoverNum == 1) {
                switchoverNum = 0;
            } else {
                switchoverNum = 1;
            }
            initCamera();
        }
    }

    /**
     * 闪光灯
     */
    private int flashlight = 1;

    /**
     * Cycles flashlight 1 to 0 to 2 and back to 1, which is off, auto, torch; each step changes
     * the icon and reopens the camera so the mode takes effect.
     */
    public void img_sgd(View view) {
        switch (flashlight) {
            case 0:
                flashlight = 2;
                img_sgd.setImageResource(R.drawable.ic_sgd2);
                break;
            case 1:
                flashlight = 0;
                img_sgd.setImageResource(R.drawable.ic_sgd0);
                break;
            case 2:
                flashlight = 1;
                img_sgd.setImageResource(R.drawable.ic_sgd1);
                break;
        }
        initCamera();
    }

    /**
     * isFastClick keeps one static timestamp, so record and finish share the same window. Example:
     * record at t and finish at t+500 ms gives the too-fast toast.
     */
    @SuppressLint("WrongConstant")
    public void record(View view) {
        if (isFastClick(1001)) {
            toast("操作太快了~");
        } else {
            //进行判断  点击状态 拿到录制状态，按钮根据录制状态进行改变
            if (mRecorderState == STATE_INIT) {
                // 拍摄视频
                startVideo();
            } else if (mRecorderState == STATE_RECORDING) {
                // 暂停录制
                pauseVideo();
            } else if (mRecorderState == STATE_PAUSE) {
                // 继续录制
                recodringVideo();
            }
        }
    }

    /**
     * Stays true until the first resume; videoFinish then returns the single file at once, with no
     * merge to wait for.
     */
    private boolean isNoContinue = true;

    /**
     * 开始录制，点击录制后就把镜头按钮隐藏，修改按钮的背景样式
     */
    @SuppressLint("WrongConstant")
    private void startVideo() {
        // The finish button is shown before recording starts. refreshControlUI runs before the
        // state change because it branches on INIT.
        mRecordControlOk.setVisibility(View.VISIBLE);
        if (getSDPath(getApplicationContext()) != null) {
            currentVideoFilePath = getSDPath(getApplicationContext()) + getVideoName();
            if (startRecord()) {//开始录制
                // mCamera.autoFocus() 方法主要用来实现摄像头的自动聚焦功能
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            mCamera.cancelAutoFocus();// 对焦成功后取消对焦
                        }
                    }
                });

                refreshControlUI(true);//改变按钮样式
                mRecorderState = STATE_RECORDING;//改为录制中状态
            }
        }
    }

    /**
     * 视频继续
     */
    private void recodringVideo() {
        // Cleared before the start attempt. Each resume writes a new file, and refreshPauseUI runs
        // before the state change because it branches on PAUSE.
        isNoContinue = false;
        if (getSDPath(getApplicationContext()) != null) {
            currentVideoFilePath = getSDPath(getApplicationContext()) + getVideoName();
            if (startRecord()) {
                refreshPauseUI();
                mRecorderState = STATE_RECORDING;
            }
        }

    }

    /**
     * 暂停录制
     */
    private void pauseVideo() {
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    mCamera.cancelAutoFocus();// 对焦成功后取消对焦
                }
            }
        });
        // The first pause only records the segment path. Later pauses merge. Example: A paused
        // gives saveVideoPath A, then B paused appends B onto A's path.
        stopRecord();// 停止录制
        refreshPauseUI();
        if ("".equals(saveVideoPath)) {
            saveVideoPath = currentVideoFilePath;
        } else {
            mergeRecordVideoFile();// 合并录制
        }
        mRecorderState = STATE_PAUSE;
    }

    /**
     * Manual finish; false is passed as the isDialog extra.
     */
    public void recordOk(View view) {
        videoFinish(false);
    }

    /**
     * 结束录制并回传视频地址
     */
    private void videoFinish(boolean b) {
        // In PAUSE the last segment was already handled at pause, so only the merge is awaited. In
        // RECORDING the segment is stopped, the camera locked and released, and the segment saved
        // or merged first. In INIT nothing happens.
        if (isNoSwitchover) {
            if (mRecorderState == STATE_PAUSE) {
                returnAfterMerge(b);
            } else if (mRecorderState == STATE_RECORDING) {
                // When the gate rejects an automatic stop, the chronometer keeps running, so the
                // next tick calls this again.
                if (isFastClick(1001)) {
                    toast("操作太快了~");
                } else {
                    stopRecord();//停止录制
                    mCamera.lock();
                    releaseCamera();//释放Camera
                    refreshControlUI(false);//刷新录制按钮
                    mRecorderState = STATE_INIT;//改成初始化状态
                    if ("".equals(saveVideoPath)) {
                        saveVideoPath = currentVideoFilePath;
                    } else {
                        //合并视频
                        mergeRecordVideoFile();

                    }
                    // isNoContinue stays true only if recording was never resumed. Then there is a
                    // single file and no merge is pending. Otherwise the result is delayed until
                    // the merge thread has ended.
                    if (isNoContinue) {
                        Intent intent = new Intent();
                        intent.putExtra("saveVideoPath", saveVideoPath);
                        intent.putExtra("isDialog", b);
                        setResult(VideoPlayUtils.VIDEO_RECORD_RESULT_CODE, intent);
                        finish();
                    } else {
                        // 延迟回传，等待后台合并
                        returnAfterMerge(b);
                    }
                }
            }
        } else {
            // With a changed orientation, the collected paths are merged by EpEditor; a running
            // segment is stopped and added to strList first.
            if (mRecorderState == STATE_PAUSE) {
                addMp4Video(b);
            } else if (mRecorderState == STATE_RECORDING) {
                if (isFastClick(1001)) {
                    toast("操作太快了~");
                } else {
                    stopRecord();//停止录制
                    mCamera.lock();
                    releaseCamera();//释放Camera
                    refreshControlUI(false);//刷新录制按钮
                    mRecorderState = STATE_INIT;//改成初始化状态
                    if ("".equals(saveVideoPath)) {
                        saveVideoPath = currentVideoFilePath;
                    } else {
                        if (strList.size() < 1) {
                            strList.add(saveVideoPath);
                        }
                        strList.add(currentVideoFilePath);
                    }
                    addMp4Video(b);
                }
            }
        }
    }

    // 后台合并线程
    private Thread mergeThread;

    /**
     * 等待后台合并结束后在主线程回传视频路径
     */
    private void returnAfterMerge(final boolean b) {
        // Captures the current merge thread and joins it on a separate thread, so the UI thread
        // does not block. With no merge started, the result is posted at once.
        final Thread merge = mergeThread;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (merge != null) {
                    try {
                        merge.join();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag; the result is still posted.
                        Thread.currentThread().interrupt();
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("chiq", saveVideoPath);
                        Intent intent = new Intent();
                        intent.putExtra("saveVideoPath", saveVideoPath);
                        intent.putExtra("isDialog", b);
                        setResult(VideoPlayUtils.VIDEO_RECORD_RESULT_CODE, intent);
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Shows a dialog that cannot be cancelled while EpEditor merges strList, in recording order,
     * into append.mp4.
     */
    private void addMp4Video(boolean b) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.custom_dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_progress_layout, null);
        builder.setCancelable(false);
        mDownloadDialog = builder.create();
        mDownloadDialog.setView(layout, 0, 0, 0, 0);
        mDownloadDialog.show();
        mProgressBarView = (TextView) layout.findViewById(R.id.progress);
        mProgressBar = (ProgressBar) layout.findViewById(R.id.id_progress);
        mProgressBarView.setText("视频处理中(当前进度: 0% )");
        Log.e("chiq", strList.toString());
        if (strList == null || strList.size() < 0) {
            Intent intent = new Intent();
            intent.putExtra("saveVideoPath", saveVideoPath);
            intent.putExtra("isDialog", b);
            setResult(VideoPlayUtils.VIDEO_RECORD_RESULT_CODE, intent);
            finish();
        }
        ArrayList<EpVideo> epVideos = new ArrayList<>();
        for (int i = 0; i < strList.size(); i++) {
            epVideos.add(new EpVideo(strList.get(i)));
        }
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(getSDPath(this) + "append.mp4");
        // Output width takes the height field and output height the width field. Example: a
        // 1920x1080 preview gives an output 1080 wide and 1920 tall.
        outputOption.setWidth(height);
        outputOption.setHeight(width);
        EpEditor.merge(epVideos, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // On success every segment file is deleted and the append.mp4 path is returned;
                // this result carries no isDialog extra.
                mDownloadDialog.dismiss();
                for (int i = 0; i < strList.size(); i++) {
                    File delAppendFile = new File(strList.get(i));
                    delAppendFile.delete();//删除源文件
                }
                Intent intent = new Intent();
                intent.putExtra("saveVideoPath", getSDPath(VideoRecordActivity.this) + "append.mp4");
                setResult(VideoPlayUtils.VIDEO_RECORD_RESULT_CODE, intent);
                finish();
            }

            @Override
            public void onFailure() {
                // On failure only the dialog closes and a toast shows; the activity stays open and
                // the segments stay on disk.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadDialog.dismiss();
                        toast("视频处理失败");
                    }
                });
            }

            @Override
            public void onProgress(float v) {
                // v is a fraction that is scaled to a percent. Example: 0.42 gives 42; values
                // above 100 are not shown.
                int i = (int) (100 * v);
                if (i <= 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBar.setProgress(i);
                            mProgressBarView.setText("视频处理中(当前进度: " + i + "% )");
                        }
                    });
                }
                Log.e("chiq", "" + i);
            }
        });
    }

    /**
     * Only accepted clicks move LAST_CLOCK_TIME, so repeated fast taps do not extend the window.
     * Example: accepted at 10,000 ms, a tap at 10,800 is rejected and one at 11,100 accepted.
     */
    public static synchronized boolean isFastClick(int time) {
        boolean flag;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - LAST_CLOCK_TIME) < time) {
            flag = true;
        } else {
            LAST_CLOCK_TIME = curClickTime;
            flag = false;
        }
        return flag;
    }

    /**
     * Every finish path, including the result paths, uses the same close animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

    /**
     * Releases a recorder still held when the activity is destroyed mid-segment; the camera is
     * released by surfaceDestroyed.
     */
    @Override
    protected void onDestroy() {
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.release();
            mediaRecorder = null;
        }
        super.onDestroy();
    }

    // 递归删除目录下的所有文件
    public static void deleteDirWihtFile(File dir) {
        // Returns early for null, missing or non-directory input; otherwise it deletes files at
        // every depth and leaves the directories in place.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递归的方式删除文件夹
        }
    }
}
