/*
 * Details screen whose views are injected into the package-private fields below. It sets up the
 * title bar with a back arrow that closes the activity and an edit label on the right. The
 * discount-history row and the finish button both call onClick, which dispatches on the clicked
 * view's id.
 */
package com.renrolix.sell.ui.market;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.view.ActionBar;

/**
 * 前缴惠的详情
 */

public class QianJianMangDetailsActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.goods_picture)
    SimpleDraweeView goodsPicture;
    @BindView(R.id.goods_framelayout_pictrue)
    FrameLayout goodsFramelayoutPictrue;
    @BindView(R.id.qianjiaomang_title)
    TextView qianjiaomangTitle;
    @BindView(R.id.qianjiaomang_price)
    TextView qianjiaomangPrice;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.qiajiaomang_discount_num)
    TextView qiajiaomangDiscountNum;
    @BindView(R.id.item_btn)
    LinearLayout itemBtn;
    @BindView(R.id.tv_disicount_type)
    TextView tvDisicountType;
    @BindView(R.id.rl_choose_discount_tyle)
    RelativeLayout rlChooseDiscountTyle;
    @BindView(R.id.tv_disicount_num)
    TextView tvDisicountNum;
    @BindView(R.id.rl_choose_discount_num)
    RelativeLayout rlChooseDiscountNum;
    @BindView(R.id.way_begin_tv)
    TextView wayBeginTv;
    @BindView(R.id.time_begin_ll)
    RelativeLayout timeBeginLl;
    @BindView(R.id.way_end_tv)
    TextView wayEndTv;
    @BindView(R.id.time_end_rl)
    RelativeLayout timeEndRl;
    @BindView(R.id.tv_disicount_history)
    TextView tvDisicountHistory;
    @BindView(R.id.rl_dicount_history)
    RelativeLayout rlDicountHistory;
    @BindView(R.id.bt_finish)
    TextView btFinish;

    @Override
    protected void initUI() {
        // The layout must contain every id the binder requires, otherwise binding throws.
        setContentView(R.layout.activity_qian_jian_mang_details);
        actionBar.setTitleText(R.string.qianjiaomangdetails);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        // The back arrow simply finishes, returning to whichever screen started this one.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QianJianMangDetailsActivity.this.finish();
            }
        });
        // Only the label is added and made visible; no listener is attached to it here.
        actionBar.addRightTextView(R.string.edit);
        actionBar.setRightTextVisibility(true);
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves both ids. Each click arrives through a debouncing listener, so rapid taps
     * are not delivered twice.
     */
    @OnClick({R.id.rl_dicount_history, R.id.bt_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dicount_history:
                break;
            case R.id.bt_finish:
                break;
        }
    }
}
