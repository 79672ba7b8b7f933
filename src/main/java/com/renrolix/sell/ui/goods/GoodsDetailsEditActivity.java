/*
 * Screen for editing a goods or article description as HTML in a RichEditor, with a toolbar for
 * emoji, bold, text colour, gallery images and camera photos. initUI loads the extra
 * "goodsdetailshtml" either as HTML or as a comma-separated list of image URLs, then wires every
 * listener. The publish button returns the editor's HTML under that same key with RESULTCODE.
 * Gallery picks are uploaded one after another through uploadImage. Camera shots and gallery
 * returns go through cropping in onActivityResult before one upload. Each URL the server returns
 * is inserted into the editor as an image.
 */
package com.renrolix.sell.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.listner.UploadProgressListner;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.RichEditor;
import com.renrolix.sell.view.RoundProgressDialog;
import com.renrolix.sell.view.emoji.EmoJiFragment;
import com.renrolix.sell.view.emoji.EmotionInputDetector;
import com.renrolix.sell.view.emoji.KeyboardAwareLinearLayout;
import com.soundcloud.android.crop.Crop;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own checkbox and click listener. Tool checkboxes, toolbar icons and the
 * colour swatches in the popup all land in onCheckedChanged or onClick, which dispatch on view id.
 */
public class GoodsDetailsEditActivity extends SellBaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Filled by the binder and nulled again when it unbinds, so these fields are only usable
     * between those two points.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.cb_smile)
    CheckBox cbSmile;
    @BindView(R.id.linear_tools)
    LinearLayout linearTools;
    @BindView(R.id.fl_emoji_contanier)
    FrameLayout flEmojiContanier;
    @BindView(R.id.ll_face_container)
    LinearLayout llFaceContainer;
    @BindView(R.id.editor)
    RichEditor mEditor;
    @BindView(R.id.activity_main)
    KeyboardAwareLinearLayout activityMain;
    /**
     * Created in initUI. The colour checkbox and the hide button both call into it, so those
     * handlers rely on initUI having run first.
     */
    private EmotionInputDetector mDetector;
    /**
     * Sent to the emoji fragment as "EmoJiType". Nothing in this class changes it, so the fragment
     * always receives 0.
     */
    private int currentIndex = 0;
    @BindView(R.id.cb_color)
    CheckBox cbColor;
    @BindView(R.id.cb_pictrue)
    CheckBox cbPictrue;
    @BindView(R.id.cb_photo)
    CheckBox cbPhoto;
    /**
     * Holds the HTML passed in, and on publish is overwritten with the editor's current HTML
     * before being returned.
     */
    private String html;
    /**
     * Result code sent back with the edited HTML. Pressing back finishes without setting it.
     */
    public static final int RESULTCODE = 100;
    @BindView(R.id.iv_hide_emotion)
    ImageView ivHideEmotion;
    @BindView(R.id.rl_smile)
    RelativeLayout rlSmile;
    @BindView(R.id.iv_blod)
    ImageView ivBlod;
    @BindView(R.id.rl_bold)
    RelativeLayout rlBold;
    @BindView(R.id.rl_color)
    RelativeLayout rlColor;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.rl_hide_emotion)
    RelativeLayout rlHideEmotion;
    private PopupWindow popupWindow;
    /**
     * Swatch index: 0 black, 1 red, 2 green, 3 yellow, 4 pink, 5 gray. It starts at 0, so the
     * first popup opening applies black to the editor.
     */
    private int colorPosition = 0;
    /**
     * Built once in initPopwindow, in the same 0 to 5 order. It stays null until the popup first
     * opens, and changeUI depends on it.
     */
    private List<ImageView> imageFlagList;
    private FrameLayout iv_black;
    private ImageView iv_black_flag;
    private FrameLayout iv_red;
    private ImageView iv_red_flag;
    private FrameLayout iv_green;
    private ImageView iv_green_flag;
    private FrameLayout iv_yellow;
    private ImageView iv_yellow_flag;
    private FrameLayout iv_pink;
    private ImageView iv_pink_flag;
    private FrameLayout iv_gray;
    private ImageView iv_gray_flag;
    /**
     * Both flags are written by their own listeners and read together. The tool row shows while
     * either one is true.
     */
    boolean isEmotionBoardShown;
    boolean isKeyBoardShown;
    /**
     * Copy of the gallery selection being uploaded. The field i is the index of the next photo to
     * send, and failedTimes counts failures across the whole batch.
     */
    private List<PhotoInfo> resultList;
    private int i;
    private int imageWidth;
    private int failedTimes = 0;
    private RoundProgressDialog roundProgressDialog;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_details_edit);
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        mEditor.clearFocusEditor();
        if (intent != null) {
            html = intent.getStringExtra("goodsdetailshtml");
            // When this flag is false, the extra is not HTML but a comma-separated list of image
            // URLs.
            boolean booleanExtra = intent.getBooleanExtra("goodsisdiv", false);

            if (!TextUtils.isEmpty(html)) {
                if (!booleanExtra) {
                    // Example: "a.jpg,b.jpg" splits into two URLs, which are inserted as two
                    // images in that order.
                    insertImage(getImage(html));
                } else {
                    // Example: "<div>x</div><div>y</div>" becomes "xy", so the editor receives the
                    // content without its div wrappers.
                    html = html.replace("<div>", "").replace("</div>", "");
                    mEditor.setHtml(html);
                    // Input made only of div tags, such as "<div></div>", ends up empty here and
                    // is treated like no content: the editor is focused and the keyboard opened.
                    if (TextUtils.isEmpty(html)) {
                        mEditor.focusEditor();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    } else {
                        mEditor.clearFocusEditor();
                    }
                }

            } else {
                // With nothing to show, the editor is focused at once and the keyboard is
                // requested. Resize mode shrinks the layout so the tool row stays above the
                // keyboard.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mEditor.focusEditor();
            }

        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mEditor.focusEditor();
        }

        // Only the exact value "articl" selects the literal article title. Any other value, or
        // none, uses the goods-details string resource.
        if (!TextUtils.isEmpty(from) && from.equals("articl")) {
            actionBar.setTitleText("文章详情");
        } else {
            actionBar.setTitleText(R.string.goodsdetailsedit);
        }
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);

        cbColor.setOnCheckedChangeListener(this);
        cbPhoto.setOnCheckedChangeListener(this);
        cbPictrue.setOnCheckedChangeListener(this);
        ivBlod.setOnClickListener(this);
        ivHideEmotion.setOnClickListener(this);

        // Back closes the screen without a result, so the caller keeps its old HTML.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsEditActivity.this.finish();
            }
        });
        actionBar.addRightTextView(R.string.publish);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the HTML live from the editor at tap time, so every edit, uploaded image
                // and colour change is included.
                html = mEditor.getHtml();

                Intent intent = new Intent();
                intent.putExtra("goodsdetailshtml", html);
                setResult(RESULTCODE, intent);
                finish();
            }
        });

        // Records the keyboard state, then applies the shared rule that the tool row is visible
        // while the keyboard or the emoji panel is up.
        activityMain.setKeyBoardStateChangedListner(new KeyboardAwareLinearLayout.OnKeyBoardStateChangedListner() {
            @Override
            public void onKeyBoardStateChanged(boolean isShown) {
                isKeyBoardShown = isShown;
                if (isKeyBoardShown || isEmotionBoardShown) {
                    linearTools.setVisibility(View.VISIBLE);
                } else {
                    linearTools.setVisibility(View.GONE);
                }
            }
        });
        // The detector switches between soft keyboard and emoji panel. It is tied to the editor,
        // the emoji container, the content frame and the smile checkbox that toggles it.
        mDetector = EmotionInputDetector.with(this)
                .bindToEditText(mEditor)
                .setEmotionView(llFaceContainer)
                .bindToContent(frameContent)
                .bindToEmotionButton(cbSmile);
        // Same visibility rule as the keyboard listener, driven from the emoji side. Each listener
        // updates only its own flag.
        mDetector.setOnonEmotionStateChangedListner(new EmotionInputDetector.OnEmotionStateChangedListner() {
            @Override
            public void onEmotionStateChanged(boolean isShown) {
                isEmotionBoardShown = isShown;

                if (isKeyBoardShown || isEmotionBoardShown) {
                    linearTools.setVisibility(View.VISIBLE);
                } else {
                    linearTools.setVisibility(View.GONE);
                }
            }
        });
        // Runs last so the emoji fragment is attached after all views and listeners are set up.
        initPageView();
    }

    @Override
    protected void initData() {

    }

    /**
     * Destroys the editor, then nulls the field. The null check makes a repeated call do nothing.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (mEditor != null) {
            mEditor.destroy();
            mEditor = null;
        }
    }

    /**
     * Inserts each URL in list order at the editor's cursor, with the same fixed alt text. A null
     * or empty list inserts nothing.
     */
    private void insertImage(List<String> list) {
        if (list != null && list.size() > 0) {
            for (String url : list) {
                mEditor.insertImage(url, "出错啦");
            }
        }

    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 按逗号拆分出图片地址
     */
    private List<String> getImage(String urls) {
        // Splits on commas and keeps only the pieces EmptyUtils.isEmpty does not reject. An empty
        // input returns an empty list, never null.
        List<String> imageList = new ArrayList<>();
        if (!EmptyUtils.isEmpty(urls)) {

            String[] split = urls.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!EmptyUtils.isEmpty(split[i])) {
                    imageList.add(split[i]);
                }
            }
        }
        return imageList;
    }

    private void initPageView() {
        // Uses replace, so a second call swaps out any existing emoji fragment rather than
        // stacking another. commitAllowingStateLoss lets the commit go through even after state
        // has been saved.
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        EmoJiFragment emoJiFragment = new EmoJiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EmoJiType", currentIndex);
        emoJiFragment.setArguments(bundle);
        trx.replace(R.id.fl_emoji_contanier, emoJiFragment).commitAllowingStateLoss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 5001 and 5002 both lead into a crop. The crop's own result,
        // Crop.REQUEST_CROP, is what triggers the upload.
        switch (requestCode) {
            case 5001:
                if (resultCode == RESULT_CANCELED) {
                    // On cancel, the file at ImageUtils.imageUriFromCamera is deleted, so nothing
                    // is left behind.
                    ImageUtils.deleteImageUri(this, ImageUtils.imageUriFromCamera);
                } else {
                    // 开始裁切
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    // The crop output goes to a new URI, stored in the static
                    // ImageUtils.cropImageUri. The REQUEST_CROP branch later reads the file from
                    // there.
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).start(this);
                }
                break;
            case 5002:
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    // For 5002 the source image comes from the returned intent's data URI, not
                    // from the static camera URI.
                    Crop.of(data.getData(), ImageUtils.cropImageUri).start(this);
                }
                break;
            case Crop.REQUEST_CROP:
                // Both picker boxes are unchecked whatever the crop result, so the next tap checks
                // them again and reopens their picker.
                cbPictrue.setChecked(false);
                cbPhoto.setChecked(false);
                if (resultCode == RESULT_OK && data != null) {
                    // Uploads the cropped file, and on success inserts the returned string into
                    // the editor as an image URL. On failure it shows a toast, and the editor is
                    // unchanged.
                    UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), GoodsDetailsEditActivity.this,
                            new HttpSubscriber<String>(GoodsDetailsEditActivity.this) {
                                @Override
                                public void onNext(String s) {
                                    mEditor.insertImage(s, "出错啦");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.showToast(GoodsDetailsEditActivity.this, "上传失败，请重试");
                                }
                            });
                }

                break;

            default:
                break;
        }
    }


    public RichEditor getEt_input_container() {
        return mEditor;
    }

    /**
     * The pickers react only to being checked, so a box left checked would need two taps to reopen
     * its picker. Clearing both here re-arms them whenever the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (cbPhoto != null) {
            cbPhoto.setChecked(false);
        }
        if (cbPictrue != null) {
            cbPictrue.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {

            case R.id.cb_color:
                // Runs on both check and uncheck. Opening or closing the colour popup always hides
                // the emoji panel and clears the smile box.
                mDetector.hideEmotionLayout(true);
                if (cbSmile.isChecked()) {
                    cbSmile.setChecked(false);
                }
                if (isChecked) {
                    initPopwindow(cbColor);
                }

                break;
            case R.id.cb_pictrue:
                if (isChecked) {
                    // Opens multi-select with request code 1000 and a limit of 9 photos. The
                    // results arrive in mOnHanlderResultCallback.
                    GalleryFinal.openGalleryMuti(1000, 9, mOnHanlderResultCallback);
                }
                break;

            case R.id.cb_photo:
                if (isChecked) {
                    ImageUtils.openCameraImage(GoodsDetailsEditActivity.this);
                }
                break;
        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            LogUtils.e("resultList", resultList.size() + "");
            GoodsDetailsEditActivity.this.resultList = resultList;
            if (GoodsDetailsEditActivity.this.resultList != null) {
                // The selection is copied into a new list, and the counters are reset, so each new
                // selection starts from photo 0 with no failures counted.
                GoodsDetailsEditActivity.this.resultList = new ArrayList<>();
                GoodsDetailsEditActivity.this.resultList.addAll(resultList);
                i = 0;
                failedTimes = 0;
                roundProgressDialog = new RoundProgressDialog(GoodsDetailsEditActivity.this);
                // The dialog text starts at "0/n", where n is the number of photos. Progress runs
                // from 0 to a maximum of 100.
                roundProgressDialog.setText("正在上传图片 0/" + resultList.size());
                roundProgressDialog.setMax(100);
                roundProgressDialog.setProgress(0);
                roundProgressDialog.setRoundWidth(15);
                roundProgressDialog.setTextColor(Color.WHITE);
                roundProgressDialog.setCricleColor(Color.DKGRAY);
                roundProgressDialog.setCricleProgressColor(Color.WHITE);
                roundProgressDialog.show();
                uploadImage();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtils.showToastOnly(errorMsg);
        }
    };

    /**
     * Uploads resultList[i]. Each success inserts that image and calls this method again for the
     * next index, so uploads run one at a time in selection order.
     */
    private void uploadImage() {
        LogUtils.e("resultList1", resultList.size() + "");

        UploadFileBus.uploadAvatar(resultList.get(i).getPhotoPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), GoodsDetailsEditActivity.this,
                new HttpSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        mEditor.insertImage(s, "出错啦");
                        // Integer percentage of photos done. With 3 photos it goes 33, 66, 100,
                        // and the text goes "1/3", "2/3", "3/3".
                        roundProgressDialog.setProgress((i + 1) * 100 / resultList.size());
                        roundProgressDialog.setText("正在上传图片 " + (i + 1) + "/" + resultList.size());
                        i++;

                        if (i < resultList.size()) {
                            uploadImage();
                        } else {
                            // After the last photo, the dialog stays at 100% for 1000 ms before it
                            // is dismissed.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        sleep(1000);
                                        roundProgressDialog.dismiss();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // i is not advanced on failure, so the same photo is retried. failures are
                        // counted over the whole batch: the first and second failures retry, and
                        // the third stops the batch with a toast.
                        failedTimes++;
                        if (failedTimes < 3) {
                            uploadImage();
                        } else {
                            roundProgressDialog.dismiss();
                            ToastUtils.showToast(GoodsDetailsEditActivity.this, "上传失败，请重试");

                        }

                    }
                }, new UploadProgressListner() {
                    @Override
                    public void onProgressChanged(int progress) {
                        // Per-file byte progress is only logged. The dialog moves only when a
                        // whole photo finishes.
                        LogUtils.e("progress" + i, progress + "");

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_blod:
                mEditor.setBold();
                break;
            case R.id.iv_hide_emotion:
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                break;

            // Each swatch stores its index, applies that colour and its check mark, then closes
            // the popup after a short delay.
            case R.id.iv_black:
                colorPosition = 0;
                changColor();
                delayHidePop();
                break;

            case R.id.iv_red:
                colorPosition = 1;
                changColor();
                delayHidePop();

                break;
            case R.id.iv_green:
                colorPosition = 2;
                changColor();
                delayHidePop();

                break;
            case R.id.iv_yellow:
                colorPosition = 3;
                changColor();
                delayHidePop();

                break;
            case R.id.iv_pink:
                colorPosition = 4;
                changColor();
                delayHidePop();
                break;
            case R.id.iv_gray:
                colorPosition = 5;
                changColor();
                delayHidePop();
                break;
        }
    }

    /**
     * Sets the editor's text colour from the resource for colorPosition and shows the matching
     * flag. A value outside 0 to 5 changes nothing.
     */
    private void changColor() {
        switch (colorPosition) {

            case 0:
                mEditor.setTextColor(getResources().getColor(R.color.black));
                changeUI(iv_black_flag);
                break;

            case 1:
                mEditor.setTextColor(getResources().getColor(R.color.red));
                changeUI(iv_red_flag);

                break;

            case 2:
                mEditor.setTextColor(getResources().getColor(R.color.green));
                changeUI(iv_green_flag);
                break;

            case 3:
                mEditor.setTextColor(getResources().getColor(R.color.yellow));
                changeUI(iv_yellow_flag);

                break;

            case 4:
                mEditor.setTextColor(getResources().getColor(R.color.pink));
                changeUI(iv_pink_flag);

                break;

            case 5:
                mEditor.setTextColor(getResources().getColor(R.color.gray));
                changeUI(iv_gray_flag);

                break;
        }
    }

    /**
     * Hides every flag, then shows only the given one, so exactly one swatch looks selected.
     */
    private void changeUI(ImageView iv) {
        for (ImageView view : imageFlagList) {
            view.setVisibility(View.GONE);
        }

        iv.setVisibility(View.VISIBLE);
    }

    /**
     * The popup and its swatch fields are created on the first call only. Later calls reuse them
     * and just refresh the selection and position.
     */
    public void initPopwindow(View view) {

        if (popupWindow == null) {
            View contentView = View.inflate(this, R.layout.popwindow_colorchoose, null);

            iv_black = (FrameLayout) contentView.findViewById(R.id.iv_black);
            iv_black_flag = (ImageView) contentView.findViewById(R.id.iv_black_flag);
            iv_red = (FrameLayout) contentView.findViewById(R.id.iv_red);
            iv_red_flag = (ImageView) contentView.findViewById(R.id.iv_red_flag);
            iv_green = (FrameLayout) contentView.findViewById(R.id.iv_green);
            iv_green_flag = (ImageView) contentView.findViewById(R.id.iv_green_flag);
            iv_yellow = (FrameLayout) contentView.findViewById(R.id.iv_yellow);
            iv_yellow_flag = (ImageView) contentView.findViewById(R.id.iv_yellow_flag);
            iv_pink = (FrameLayout) contentView.findViewById(R.id.iv_pink);
            iv_pink_flag = (ImageView) contentView.findViewById(R.id.iv_pink_flag);
            iv_gray = (FrameLayout) contentView.findViewById(R.id.iv_gray);
            iv_gray_flag = (ImageView) contentView.findViewById(R.id.iv_gray_flag);

            iv_black.setOnClickListener(this);
            iv_red.setOnClickListener(this);
            iv_green.setOnClickListener(this);
            iv_yellow.setOnClickListener(this);
            iv_pink.setOnClickListener(this);
            iv_gray.setOnClickListener(this);

            imageFlagList = new ArrayList<>();
            imageFlagList.add(iv_black_flag);
            imageFlagList.add(iv_red_flag);
            imageFlagList.add(iv_green_flag);
            imageFlagList.add(iv_yellow_flag);
            imageFlagList.add(iv_pink_flag);
            imageFlagList.add(iv_gray_flag);

            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not focusable, so the editor keeps input focus. A background drawable together with
            // outside-touch lets a tap outside close the popup.
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Any dismissal unchecks the colour box. That runs onCheckedChanged with
                    // false, which does not reopen the popup.
                    cbColor.setChecked(false);
                }
            });

        }

        // Reapplies the stored colour before showing, so the editor and the check mark match the
        // last pick.
        changColor();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Measuring the content first makes its height known before the popup has ever been shown.
        popupWindow.getContentView().measure(0, 0);
        // Places the popup above the tool row. Example: a box at (300, 1500), 80 wide, with popup
        // height 120 and row height 100, gives x = 300 - 110 + 40 = 230 and y = 1500 - 120 - 100 -
        // 20 = 1260.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - 110 + cbColor.getWidth() / 2, location[1] - popupWindow.getContentView().getMeasuredHeight() - linearTools.getHeight() - 20);

    }

    /**
     * Waits 500 ms before dismissing, so the new check mark is visible briefly. Dismissing then
     * unchecks the colour box through the dismiss listener.
     */
    private void delayHidePop() {
        popupWindow.getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 500);
    }
}
