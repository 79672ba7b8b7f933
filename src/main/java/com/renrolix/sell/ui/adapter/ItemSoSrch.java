/*
 * Fills one search-result row from a SosrchItemBean: the avatar image, the title and content text,
 * and a click handler. Every row this item fills gets the same listener, and the listener tells
 * rows apart by the position stored as the row view's tag.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SosrchItemBean;
import com.renrolix.sell.utils.FrescoUtils;

public class ItemSoSrch extends SimpleItem<SosrchItemBean> {

    @BindView(R.id.sosrch_item2)
    RelativeLayout itemLayoutView;
    @BindView(R.id.sosrch_avatar2)
    SimpleDraweeView avatarView;
    @BindView(R.id.sosrch_title2)
    TextView titleView;
    @BindView(R.id.sosrch_content2)
    TextView contentView;

    /**
     * The single listener given at construction; it is set on every row this item fills.
     */
    private View.OnClickListener clickListener;
    Context context;


    public ItemSoSrch(Context context,View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;

    }

    @Override
    public int getLayoutResId() {
        // The layout whose ids the @BindView fields above refer to.
        return R.layout.item_sosrch_list2;
    }

    @Override
    public void handleData(SosrchItemBean itemBean, int position) {
        // With an empty avatar no load is made, so the view is cleared of any image it already shows.
        if (!TextUtils.isEmpty(itemBean.avatar)) {
            FrescoUtils.loadImage(itemBean.avatar, avatarView);
        } else {
            avatarView.setImageURI((Uri) null);
        }
        titleView.setText(itemBean.title);
        contentView.setText(itemBean.content);
        itemLayoutView.setOnClickListener(clickListener);
        // the click listener reads the position from the tag
        itemLayoutView.setTag(position);
    }
}
