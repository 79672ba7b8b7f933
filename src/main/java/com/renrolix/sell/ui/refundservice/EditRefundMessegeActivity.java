/*
 * Lets the user write a negotiation message for a refund, attach pictures and send both to the
 * server. Pictures live in pictrueList, which is built to end with one empty bean. The adapter
 * calls back into addMain, onMainPictrueClick and cancelMain; the first two record whether the
 * next image adds or replaces, then open the upload dialog. onActivityResult crops the captured or
 * chosen image to a square, uploads it and updates the list. The publish tap joins the URLs with
 * commas and posts them with the trimmed message for the refund id passed in the intent.
 */
package com.renrolix.sell.ui.refundservice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsAddPictruesBean;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.RefundAddPictruesAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.soundcloud.android.crop.Crop;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class EditRefundMessegeActivity extends SellBaseActivity implements RefundAddPictruesAdapter.OnRecyclerViewListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_messeges)
    EditText etMesseges;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    /**
     * Holds the picture beans in display order. initData seeds it with one empty bean, and the ADD
     * upload path keeps that empty bean last, so the real pictures are the entries before it.
     */
    private List<GoodsAddPictruesBean> pictrueList;
    private RefundAddPictruesAdapter adapter;
    /**
     * Set to ADD by addMain or to EDIT by onMainPictrueClick, and read when an upload succeeds; it
     * stays 0 until one of them runs.
     */
    int isAddOrEdit;
    public final int ADD = 1;
    public final int EDIT = 2;
    /**
     * Index of the picture tapped for replacement, used by the EDIT branch after upload.
     */
    private int clickPosition;
    /**
     * Refund id from the launching intent's "refundid" extra; it stays null if the intent or the
     * extra is absent.
     */
    private String refundid;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_edit_refund_messege);

        actionBar.setTitleText("售后协商");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GridLayoutManager gridLayoutManagerMain = new GridLayoutManager(this, 5);
        gridLayoutManagerMain.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManagerMain);
        //做拖动交换服务
        ItemTouchHelper.Callback mainCallback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                        | ItemTouchHelper.START | ItemTouchHelper.END, 0) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                boolean result = true;
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves that touch the first or the last position are refused, and the last
                // position holds the empty bean. For example, with four entries (three pictures
                // and the empty bean), dragging from 1 to 2 is allowed, but any drag into or out
                // of 0 or 3 is not.
                if (fromPosition == 0 || toPosition == pictrueList.size() - 1
                        || fromPosition == pictrueList.size() - 1 || toPosition == 0) {
                    result = false;
                } else {
                    GoodsAddPictruesBean bean = pictrueList.get(fromPosition);
                    // Only a bean with a URL can be moved, so an empty bean is never dragged.
                    if (!EmptyUtils.isEmpty(bean.getUrl())) {
                        // Adjacent swaps shift every item between the two positions by one. Moving
                        // from 1 to 3 swaps (1,2) and then (2,3), which leaves the dragged bean at
                        // 3 and the others in their old order.
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(pictrueList, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(pictrueList, i, i - 1);
                            }
                        }
                        // The list is reordered before the adapter is notified, so the adapter
                        // sees the new order when it moves the item view.
                        adapter.notifyItemMoved(fromPosition, toPosition);
                    } else
                        result = false;
                }
                return result;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

        };
        // Drags on the grid reach onMove. The swipe mask is 0, so onSwiped is not triggered.
        ItemTouchHelper mainItemTouchHelper = new ItemTouchHelper(mainCallback);
        mainItemTouchHelper.attachToRecyclerView(recyclerview);
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            refundid = intent.getStringExtra("refundid");
        }
        // The list starts with a single empty bean, which the upload step keeps at the end.
        pictrueList = new LinkedList<>();
        pictrueList.add(new GoodsAddPictruesBean());
        adapter = new RefundAddPictruesAdapter(this, pictrueList);
        // The activity registers itself, so the adapter's actions come back to addMain,
        // onMainPictrueClick and cancelMain.
        adapter.setOnRecyclerViewClickListner(this);
        recyclerview.setAdapter(adapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5001:
                // Camera cancelled, so the pending capture file is deleted.
                // Otherwise the photo is cropped to a square into a freshly created file.
                if (resultCode == RESULT_CANCELED) {
                    ImageUtils.deleteImageUri(this, ImageUtils.imageUriFromCamera);
                } else {
                    // A new crop target is created for each image and stored in
                    // ImageUtils.cropImageUri, and the REQUEST_CROP branch later reads its path.
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(1, 1).asSquare().start(this);
                }
                break;
            case 5002:
                // Here the source image comes from data.getData() rather than from the camera URI.
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(1, 1).asSquare().start(this);
                }
                break;
            case Crop.REQUEST_CROP:
                // The file at cropImageUri is uploaded with the application's token, and on
                // success the reply string s is used as the picture URL.
                if (resultCode == RESULT_OK && data != null) {

                    UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(),
                            this, new HttpSubscriber<String>(this) {
                                @Override
                                public void onNext(String s) {
                                    switch (isAddOrEdit) {
                                        case ADD:
                                            // ADD removes the trailing empty bean, appends the
                                            // uploaded picture, then adds a new empty bean, so the
                                            // empty bean stays last: [A, empty] becomes [A, B,
                                            // empty].
                                            pictrueList.remove(pictrueList.size() - 1);
                                            pictrueList.add(new GoodsAddPictruesBean(s));
                                            pictrueList.add(new GoodsAddPictruesBean());
                                            break;
                                        case EDIT:
                                            // EDIT replaces the URL of the bean at clickPosition
                                            // in place, so the list size does not change.
                                            GoodsAddPictruesBean bean = pictrueList.get(clickPosition);
                                            bean.setUrl(s);
                                            break;
                                    }
                                    // If isAddOrEdit is neither ADD nor EDIT, the list is left as
                                    // it is and only this refresh runs.
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // The list is unchanged on failure, so the user can pick the
                                    // picture again.
                                    ToastUtils.showToast(EditRefundMessegeActivity.this, "上传失败，请重试");
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void cancelMain(int position) {
        adapter.notifyItemRemoved(position);
        pictrueList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addMain() {
        // The mode is set before the dialog opens, so a later successful upload appends instead of
        // replacing.
        isAddOrEdit = ADD;
        UploadFileBus.upLoadDialog(this);
    }

    @Override
    public void onMainPictrueClick(int position) {
        clickPosition = position;
        // Position and mode are both recorded before the dialog opens, because the upload callback
        // reads them later.
        isAddOrEdit = EDIT;
        UploadFileBus.upLoadDialog(this);
    }

    /**
     * 协商
     */
    private void addRemark(String images, String remark) {
        subscribe(StringHttp.getInstance().refundAddRemark(refundid, remark, images), new HttpSubscriber<NumberReponseBean>() {
            @Override
            public void onNext(NumberReponseBean numberReponseBean) {
                // Success requires every level of the response to be non-null and number_result to
                // parse to a positive number. Then result code 100 is set and the screen closes;
                // otherwise nothing is shown.
                if (numberReponseBean != null && numberReponseBean.getNumber_result_response() != null
                        && numberReponseBean.getNumber_result_response().getNumber_result() != null
                        && Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result()) > 0) {
                    ToastUtils.showToastOnly("操作成功~");
                    setResult(100);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.tv_publish)
    public void onClick() {
        // URLs are joined before the message is checked. A list holding only the empty bean gives
        // an empty string, so a message can be sent without pictures.
        String pictrueUrls = getPictrueUrls(pictrueList);
        String message = etMesseges.getText().toString().trim();
        // The text is trimmed first, so a message of only whitespace counts as empty and is not
        // sent.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToastOnly("请填写您的协商内容~");
        } else {
            addRemark(pictrueUrls, message);
        }
    }

    private String getPictrueUrls(List<GoodsAddPictruesBean> pictrueList) {
        String image = "";
        if (pictrueList != null && pictrueList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            // The loop stops before the last entry, so the empty bean is skipped. [A, B, empty]
            // builds "A,B,", and cutting the trailing comma gives "A,B". A bean with a null URL
            // still adds a comma: [A, no-url, empty] builds "A,,", which is cut to "A,".
            for (int i = 0; i < pictrueList.size() - 1; i++) {
                GoodsAddPictruesBean bean = pictrueList.get(i);
                if (bean.getUrl() != null)
                    buffer.append(bean.getUrl());
                buffer.append(",");
            }
            // With only the empty bean, the loop does not run and the empty buffer falls to the
            // else branch, which returns an empty string.
            if (buffer.toString().endsWith(",")) {
                image = buffer.toString().substring(0, buffer.toString().length() - 1);
            }else
                image = buffer.toString();
        }
        return image;
    }
}
