/*
 * Binds each annotated view field of a RewardDetailActivity to its view and returns an unbinder
 * that later clears them. bind looks each field's id up through the Finder on the given source,
 * casts the view to the field's type, and stores it on the target. The InnerUnbinder keeps the
 * target so it can null the same eleven fields exactly once.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type parameter lets a subclass of RewardDetailActivity reuse this binder, because only the
 * fields declared here are touched.
 */
public class RewardDetailActivity$$ViewBinder<T extends RewardDetailActivity> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup and holds the target from the start; the fields
        // are assigned below and it is returned at the end.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the source; the quoted text names the
        // field for that failure message, and castView uses the same text if the view has the
        // wrong type.
        View findRequiredView = (View) finder.findRequiredView(source, R.id.al_back, "field 'mAlBack'");
        target.mAlBack = (AutoLinearLayout) finder.castView(findRequiredView, R.id.al_back, "field 'mAlBack'");
        View findRequiredView2 = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(findRequiredView2, R.id.tv_title, "field 'mTvTitle'");
        View findRequiredView3 = (View) finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'");
        target.mIvEdit = (ImageView) finder.castView(findRequiredView3, R.id.iv_edit, "field 'mIvEdit'");
        View findRequiredView4 = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
        target.mIvDelete = (ImageView) finder.castView(findRequiredView4, R.id.iv_delete, "field 'mIvDelete'");
        View findRequiredView5 = (View) finder.findRequiredView(source, R.id.tv_good_num, "field 'mTvGoodNum'");
        target.mTvGoodNum = (TextView) finder.castView(findRequiredView5, R.id.tv_good_num, "field 'mTvGoodNum'");
        View findRequiredView6 = (View) finder.findRequiredView(source, R.id.al_join_goods, "field 'mAlJoinGoods'");
        target.mAlJoinGoods = (AutoLinearLayout) finder.castView(findRequiredView6, R.id.al_join_goods, "field 'mAlJoinGoods'");
        View findRequiredView7 = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = (TextView) finder.castView(findRequiredView7, R.id.tv_start_time, "field 'mTvStartTime'");
        View findRequiredView8 = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = (TextView) finder.castView(findRequiredView8, R.id.tv_end_time, "field 'mTvEndTime'");
        View findRequiredView9 = (View) finder.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish'");
        target.mTvFinish = (TextView) finder.castView(findRequiredView9, R.id.tv_finish, "field 'mTvFinish'");
        View findRequiredView10 = (View) finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
        target.mLoadingFv = (LoadingFrameView) finder.castView(findRequiredView10, R.id.loading_fv, "field 'mLoadingFv'");
        View findRequiredView11 = (View) finder.findRequiredView(source, R.id.detail_recyclerView, "field 'mDetailRecyclerView'");
        target.mDetailRecyclerView = (NoScrollRecyclerView) finder.castView(findRequiredView11, R.id.detail_recyclerView, "field 'mDetailRecyclerView'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Owns the reference to the bound target until unbind is called, after which it holds null.
     */
    protected static class InnerUnbinder<T extends RewardDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            // Dropping the target after clearing is what makes the check above catch repeated
            // calls.
            this.target = null;
        }

        /**
         * Each field set in bind is nulled here, so a field added to bind must also be added to
         * this list.
         */
        protected void unbind(T target) {
            target.mAlBack = null;
            target.mTvTitle = null;
            target.mIvEdit = null;
            target.mIvDelete = null;
            target.mTvGoodNum = null;
            target.mAlJoinGoods = null;
            target.mTvStartTime = null;
            target.mTvEndTime = null;
            target.mTvFinish = null;
            target.mLoadingFv = null;
            target.mDetailRecyclerView = null;
        }
    }
}
