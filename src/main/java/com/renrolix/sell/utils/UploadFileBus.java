/*
 * Offers a photo-source chooser dialog and uploads images or a video to a signed upload endpoint.
 * The Observable-based uploads do their checks, signing and HTTP work on an RxJava io thread. They
 * deliver either one result string (a file URL or a video id) or one error with a Chinese message,
 * on the main thread. Each request signs a parameter map built from the app key, a method name and
 * the user token, then adds the signature under "sign" and sends it with the file under the field
 * "file_byte".
 */
package com.renrolix.sell.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.UploadUtil;
import com.renrolix.sell.ui.listner.UploadProgressListner;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadFileBus {
    /** The upload method's host is a setting (system property sell.upload.url), today's host by default. */
    private static String uploadUrl() {
        return System.getProperty("sell.upload.url", "https://upload-api.example/router/rest/");
    }

    /**
     * Shows a dialog whose three labels open the camera, open the local gallery, or cancel. Each
     * choice also dismisses the dialog.
     */
    public static void upLoadDialog(final Activity mActivity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // The three ids must exist in image_choose_dialog, or findViewById returns null and the
        // setOnClickListener calls below throw.
        View view = View.inflate(mActivity, R.layout.image_choose_dialog, null);
        TextView tv_take = (TextView) view.findViewById(R.id.take_photo);
        TextView tv_choose = (TextView) view.findViewById(R.id.choose);
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.openLocalImage(mActivity);
                dialog.dismiss();
            }
        });

        tv_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.openCameraImage(mActivity);
                dialog.dismiss();
            }
        });
        // Tapping outside the dialog closes it without any action.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Same dialog, but the gallery choice passes size and mOnHanlderResultCallback to
     * SelectPicUtils.selectPic. The camera choice still goes through ImageUtils.openCameraImage
     * and does not use the callback here.
     */
    public static void upLoadDialog(final Activity mActivity, final int size, final GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = View.inflate(mActivity, R.layout.image_choose_dialog, null);
        TextView tv_take = (TextView) view.findViewById(R.id.take_photo);
        TextView tv_choose = (TextView) view.findViewById(R.id.choose);
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPicUtils.selectPic(size, mOnHanlderResultCallback);
                dialog.dismiss();
            }
        });

        tv_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.openCameraImage(mActivity);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Compresses the image at imagePath, uploads it and emits the first URL in the reply. Checks
     * run in order: compression, network, existence, then a cap of 2 * 1024 * 1024 = 2,097,152
     * bytes. The first check to fail ends the stream with onError and nothing is sent. Any
     * exception, including one from compressImage, becomes the generic timeout message.
     */
    public static void uploadAvatar(final String imagePath, final String url, final String token, final Activity mActivity, Observer<String> observer) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String result = null;
                try {
                    // Compression runs before the network check, so it happens even when offline.
                    File file = ImageCropUtils.compressImage(imagePath, "image", mActivity);
                    if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                        subscriber.onError(new Throwable("请检查网络"));
                    } else {
                        if (!file.exists()) {
                            subscriber.onError(new Throwable("文件不存在，请修改文件路径"));
                        } else {
                            if (FileUtils.getFileSize(file) > 2 * 1024 * 1024) {
                                subscriber.onError(new Throwable("文件过大，请重新选择"));
                            } else {
                                // url fills the slot that uploadVideo fills with the method name
                                // "yun.aliyun.vod.upload". The request itself always goes to
                                // uploadUrl().
                                TreeMap<String, Object> params = HttpConstans.generateSignParam(HttpConstans.APP_KEY,url,token);
                                // The signature is computed over params before "sign" is added, so
                                // it never covers itself. Adding "sign" first would change the
                                // signed content.
                                String sign = HttpConstans.signRequests(params, HttpConstans.APP_SERCET);
                                params.put("sign", sign);
                                result = UploadUtil.uploadFile(file, uploadUrl(), params, "file_byte");
                                if (result != null) {
                                    Gson gson = new Gson();
                                    ResultBean resultBean = gson.fromJson(result, ResultBean.class);
                                    // Every level of the Gson-mapped reply is null-checked. A
                                    // reply missing any key, or with an empty file_url list, ends
                                    // in onError instead of throwing.
                                    if (resultBean != null &&
                                            resultBean.getFile_result_response() != null &&
                                            resultBean.getFile_result_response().getFile_urls() != null &&
                                            resultBean.getFile_result_response().getFile_urls().getFile_url() != null &&
                                            resultBean.getFile_result_response().getFile_urls().getFile_url().size() > 0) {

                                       String  strPath = resultBean.getFile_result_response().getFile_urls().getFile_url().get(0);
                                        // A success sends exactly one onNext and then onCompleted.
                                        // Each failure path calls onError alone, so the observer
                                        // sees either one URL or one error.
                                        subscriber.onNext(strPath);
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new Throwable("请求超时"));
                                    }

                                } else {
                                    subscriber.onError(new Throwable("请求超时"));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // The stack trace keeps the real cause in the log, since the observer only
                    // gets the generic message.
                    e.printStackTrace();
                    subscriber.onError(new Throwable("请求超时"));
                }
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }





    /**
     * Variant that reports progress through uploadProgressListner and parses the reply with
     * org.json. A missing file_result_response, file_urls or file_url key, or an empty array,
     * throws JSONException, which the catch turns into the timeout error. Its checks and signing
     * match the Gson-based overload.
     */
    public static void uploadAvatar(final String imagePath, final String url, final String token, final Activity mActivity, Observer<String> observer, final UploadProgressListner uploadProgressListner) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String result = null;
                try {
                    File file = ImageCropUtils.compressImage(imagePath, "image", mActivity);
                    if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                        subscriber.onError(new Throwable("请检查网络"));
                    } else {
                        if (!file.exists()) {
                            subscriber.onError(new Throwable("文件不存在，请修改文件路径"));
                        } else {
                            if (FileUtils.getFileSize(file) > 2 * 1024 * 1024) {
                                subscriber.onError(new Throwable("文件过大，请重新选择"));
                            } else {
                                TreeMap<String, Object> params = HttpConstans.generateSignParam(HttpConstans.APP_KEY,url,token);
                                String sign = HttpConstans.signRequests(params, HttpConstans.APP_SERCET);
                                params.put("sign", sign);
                                result = UploadUtil.uploadFile(file, uploadUrl(), params, "file_byte", uploadProgressListner);
                                if (result != null) {
                                    JSONObject object = new JSONObject(result);
                                    JSONObject object_file_result_response = object.getJSONObject("file_result_response");
                                    JSONObject object_file_urls = object_file_result_response.getJSONObject("file_urls");
                                    JSONArray object_file_url = object_file_urls.getJSONArray("file_url");
                                    String  strPath = object_file_url.getString(0);

                                    // Deletes the compressed copy once its URL has been read; the
                                    // error paths skip this step.
                                    FileUtils.deleteFile(file);
                                    subscriber.onNext(strPath);
                                    subscriber.onCompleted();

                                } else {

                                    subscriber.onError(new Throwable("请求超时"));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable("请求超时"));
                }
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Uploads the file at path as it is, with no compression and no size cap, signed for the
     * method "yun.aliyun.vod.upload". It emits video_id from upload_video_response.
     */
    public static void uploadVideo(final String path, final Activity mActivity, Observer<String> observer, final UploadProgressListner uploadProgressListner) {

        // The token is read on the calling thread when this method runs, not later when the io
        // work starts.
        final String token = SellApplication.getInstance().getToken();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String result = null;
                try {
                    File file = new File(path);
                    if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                        subscriber.onError(new Throwable("请检查网络"));
                    } else {
                        if (!file.exists()) {
                            subscriber.onError(new Throwable("文件不存在，请修改文件路径"));
                        } else {
                            TreeMap<String, Object> params = HttpConstans.generateSignParam(HttpConstans.APP_KEY, "yun.aliyun.vod.upload", token);
                            String sign = HttpConstans.signRequests(params, HttpConstans.APP_SERCET);
                            params.put("sign", sign);

                            result = UploadUtil.uploadFile(file, uploadUrl(), params, "file_byte", uploadProgressListner);

                            if (result != null) {
                                // The raw reply is logged before parsing, so it appears in the log
                                // even when parsing below fails.
                                LogUtils.e("UploadFileBus","upResult"+result);
                                JSONObject object = new JSONObject(result);
                                JSONObject object_upload_video_response = object.getJSONObject("upload_video_response");
                                String  strPath = object_upload_video_response.getString("video_id");

                                subscriber.onNext(strPath);
                                subscriber.onCompleted();
                            } else {

                                // The suffixes "result=null" and "catch" tell a null reply apart
                                // from a thrown exception; the image uploads send the same text
                                // for both.
                                subscriber.onError(new Throwable("请求超时result=null"));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable("请求超时catch"));
                }
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }




    /**
     * Gson target for the image upload reply. Field names match the JSON keys, giving the path
     * file_result_response.file_urls.file_url, a list whose first entry is taken as the image URL.
     */
    class ResultBean extends PackResponse {

        private FileResultResponseBean file_result_response;

        public FileResultResponseBean getFile_result_response() {
            return file_result_response;
        }

        public void setFile_result_response(FileResultResponseBean file_result_response) {
            this.file_result_response = file_result_response;
        }

        public class FileResultResponseBean {

            private FileUrlsBean file_urls;
            private String request_id;
            private String server_now_time;

            public FileUrlsBean getFile_urls() {
                return file_urls;
            }

            public void setFile_urls(FileUrlsBean file_urls) {
                this.file_urls = file_urls;
            }

            public String getRequest_id() {
                return request_id;
            }

            public void setRequest_id(String request_id) {
                this.request_id = request_id;
            }

            public String getServer_now_time() {
                return server_now_time;
            }

            public void setServer_now_time(String server_now_time) {
                this.server_now_time = server_now_time;
            }

            public class FileUrlsBean {
                private List<String> file_url;

                public List<String> getFile_url() {
                    return file_url;
                }

                public void setFile_url(List<String> file_url) {
                    this.file_url = file_url;
                }
            }
        }
    }


    /**
     * Checks network, existence and the 2,097,152-byte cap on the calling thread and reports
     * failures with toasts instead of an observer. The upload then runs on its own thread, so this
     * method returns before it ends, and progress reaches the caller only through
     * uploadProgressListner.
     */
    public static void uploadAvatar(final File file, final String url, final String token, final Activity mActivity, final UploadProgressListner uploadProgressListner) {
        try {
            if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                ToastUtils.showToast(mActivity, "请检查网络");
            } else {
                if (!file.exists()) {
                    ToastUtils.showToast(mActivity, "文件不存在，请修改文件路径");
                }
                else if (FileUtils.getFileSize(file) > 2 * 1024 * 1024) {
                    ToastUtils.showToast(mActivity, "文件过大，请重新选择");
                }
                else {
                    // params is final because the Runnable below captures it. It is signed here,
                    // before the thread starts.
                    final TreeMap<String, Object> params = HttpConstans.generateSignParam(HttpConstans.APP_KEY,url,token);
                    String sign = HttpConstans.signRequests(params, HttpConstans.APP_SERCET);
                    params.put("sign", sign);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String result = null;

                            try {
                                // A failed upload leaves result null, so the parse below is
                                // skipped.
                                result = UploadUtil.uploadFile(file, uploadUrl(), params, "file_byte", uploadProgressListner);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (result != null) {
                                try {
                                    new JSONObject(result).getJSONObject("file_result_response")
                                            .getJSONObject("file_urls").getJSONArray("file_url").getString(0);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }).start();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
