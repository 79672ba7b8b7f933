/*
 * Binds CreateArticleActivity's annotated fields to views found in source and wires up its click
 * handling. bind looks up each required view by id and casts it into the matching field. For
 * clickable views it also attaches a DebouncingOnClickListener that forwards the view to
 * target.onViewClicked. Each clickable view is kept in an InnerUnbinder field, so that unbind can
 * later detach those listeners and null every bound field on the target. The returned Unbinder can
 * be used once; a second unbind throws.
 */
package com.renrolix.sell.ui.article;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.NoScrollRecyclerView;

/**
 * Generic over T so subclasses of the activity reuse the same bindings; target is final in bind so
 * the anonymous listeners can capture it.
 */
public class CreateArticleActivity$$ViewBinder<T extends CreateArticleActivity> implements ViewBinder<T> { @Override
public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored into it as
    // soon as it is found; a subclass can override createUnbinder to supply its own InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error; castView likewise reports a view of the wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.stop_creat_name, "field 'stopCreatName'");
    target.stopCreatName = (EditText) finder.castView(view, R.id.stop_creat_name, "field 'stopCreatName'");
    view = finder.findRequiredView(source, R.id.cb_discrab_show, "field 'cbDiscrabShow'");
    target.cbDiscrabShow = (CheckBox) finder.castView(view, R.id.cb_discrab_show, "field 'cbDiscrabShow'");
    // For views that both fill a field and take clicks, the description names the method too, and
    // the same view is then saved in the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.stop_creat_cover, "field 'stopCreatCover' and method 'onViewClicked'");
    target.stopCreatCover = (SimpleDraweeView) finder.castView(view, R.id.stop_creat_cover, "field 'stopCreatCover'");
    unbinder.view2131755546 = view;
    // Every listener here forwards to the single onViewClicked, which tells the views apart by id;
    // the debouncing base class ignores a further click on any such listener until its posted
    // reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.tv_add_pic, "field 'tvAddPic' and method 'onViewClicked'");
    target.tvAddPic = (TextView) finder.castView(view, R.id.tv_add_pic, "field 'tvAddPic'");
    unbinder.view2131755548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.ll_content_addpic, "field 'llContentAddpic' and method 'onViewClicked'");
    target.llContentAddpic = (LinearLayout) finder.castView(view, R.id.ll_content_addpic, "field 'llContentAddpic'");
    unbinder.view2131755547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.stop_creat_fl, "field 'stopCreatFl' and method 'onViewClicked'");
    target.stopCreatFl = (FrameLayout) finder.castView(view, R.id.stop_creat_fl, "field 'stopCreatFl'");
    unbinder.view2131755545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.goods_details, "field 'goodsDetails' and method 'onViewClicked'");
    target.goodsDetails = (TextView) finder.castView(view, R.id.goods_details, "field 'goodsDetails'");
    unbinder.view2131755550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.rl_select_goods, "field 'rlSelectGoods' and method 'onViewClicked'");
    target.rlSelectGoods = (RelativeLayout) finder.castView(view, R.id.rl_select_goods, "field 'rlSelectGoods'");
    unbinder.view2131755549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.rl_goods_details, "field 'rlGoodsDetails' and method 'onViewClicked'");
    target.rlGoodsDetails = (RelativeLayout) finder.castView(view, R.id.rl_goods_details, "field 'rlGoodsDetails'");
    unbinder.view2131755552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    // The field is named rl but is bound to rl_classification, which opens the category dialog in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_classification, "field 'rl' and method 'onViewClicked'");
    target.rl = (RelativeLayout) finder.castView(view, R.id.rl_classification, "field 'rl'");
    unbinder.view2131755554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.rl_tags, "field 'rlTags' and method 'onViewClicked'");
    target.rlTags = (RelativeLayout) finder.castView(view, R.id.rl_tags, "field 'rlTags'");
    unbinder.view2131755556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.tv_tags, "field 'tvTags' and method 'onViewClicked'");
    target.tvTags = (TextView) finder.castView(view, R.id.tv_tags, "field 'tvTags'");
    unbinder.view2131755557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = (TextView) finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    unbinder.view2131755553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    // These four views only fill fields and get no listener, so unbind just nulls them.
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = (TextView) finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.et_article_des, "field 'etArticleDes'");
    target.etArticleDes = (EditText) finder.castView(view, R.id.et_article_des, "field 'etArticleDes'");
    view = finder.findRequiredView(source, R.id.rl_et_content, "field 'rletContent'");
    target.rletContent = (RelativeLayout) finder.castView(view, R.id.rl_et_content, "field 'rletContent'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'mRvGoods'");
    target.mRvGoods = (NoScrollRecyclerView) finder.castView(view, R.id.rv_goods, "field 'mRvGoods'");
    // tv_about_dialog has no field on the target; it is kept only in view2131755558 so that its
    // listener can still be removed.
    view = finder.findRequiredView(source, R.id.tv_about_dialog, "method 'onViewClicked'");
    unbinder.view2131755558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    // The unbinder now holds the target and every clickable view until unbind is called.
    return unbinder; }

    /**
     * Returns a fresh unbinder tied to target; overriding it lets a subclass add its own clean-up.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target); }

    /**
     * Holds the target and each view that received a click listener, so that listeners can be
     * removed even for tv_about_dialog, which has no field on the target.
     */
    protected static class InnerUnbinder<T extends CreateArticleActivity> implements Unbinder {
        private T target;
        View view2131755546;
        View view2131755548;
        View view2131755547;
        View view2131755545;
        View view2131755550;
        View view2131755549;
        View view2131755552;
        View view2131755554;
        View view2131755556;
        View view2131755557;
        View view2131755553;
        View view2131755558;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second call: after the first, target is null and this throws
            // IllegalStateException.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(this.target);
            // Dropping the target means the unbinder no longer keeps the activity reachable if the
            // unbinder itself is still referenced.
            this.target = null; }

        /**
         * Protected so a subclass can extend it; each clickable view has its listener set to null,
         * and every bound field on the target is nulled.
         */
        protected void unbind(T target) {
            target.actionBar = null;

            target.stopCreatName = null;
            target.cbDiscrabShow = null;
            // Removing the listener also drops the view's hold on the anonymous class, which
            // captured target.
            this.view2131755546.setOnClickListener(null);
            target.stopCreatCover = null;
            this.view2131755548.setOnClickListener(null);
            target.tvAddPic = null;
            this.view2131755547.setOnClickListener(null);
            target.llContentAddpic = null;
            this.view2131755545.setOnClickListener(null);
            target.stopCreatFl = null;
            this.view2131755550.setOnClickListener(null);
            target.goodsDetails = null;
            this.view2131755549.setOnClickListener(null);
            target.rlSelectGoods = null;
            this.view2131755552.setOnClickListener(null);
            target.rlGoodsDetails = null;
            this.view2131755554.setOnClickListener(null);
            target.rl = null;
            this.view2131755556.setOnClickListener(null);
            target.rlTags = null;
            this.view2131755557.setOnClickListener(null);
            target.tvTags = null;
            this.view2131755553.setOnClickListener(null);
            target.tvDetail = null;
            target.tvClass = null;
            target.etArticleDes = null;
            target.rletContent = null;
            target.mRvGoods = null;
            this.view2131755558.setOnClickListener(null);
        }
    } }
