/*
 * A full-screen dialog that pages through one or more image URLs in a non-looping banner. It opens
 * on a chosen page and closes when any page is tapped. Each page is a holder that inflates an
 * image view and loads its URL as a square thumbnail sized to the screen width.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class UserHeadDialog extends BaseDialog {

    /**
     * Package-private rather than private because the view binder assigns it directly.
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    private List<String> urls;
    private int width;
    int pos = 0;
    private int height;
    /**
     * The single URL is wrapped in a one-element list, so the banner shows one page at the default
     * position 0.
     */
    public UserHeadDialog(Context context,String url) {
        super(context);
        urls = new ArrayList<>();
        urls.add(url);
    }

    public UserHeadDialog(Context context,List<String> urls,int pos){
        super(context);
        // Keeps the caller's list itself rather than a copy, so later changes to that list reach
        // the banner.
        this.urls = urls;
        this.pos = pos;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_userhead;
    }

    @Override
    protected void init() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Clears the decor view's padding so the MATCH_PARENT window fills the screen edge to
        // edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取屏幕的宽和高
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        setItemImgs();
    }
    public void setItemImgs(){


        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, urls).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                dismiss();

            }
        });
        convenientBanner.setcurrentitem(pos);
        // With looping off, the first page and the last page are hard ends.
        convenientBanner.setCanLoop(false);

    }


    class LocalImageHolderView implements Holder<String>{

        @BindView(R.id.item_userhead_sdv)
        SimpleDraweeView ivGood;


        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.item_userhead, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // A null URL falls back to the bundled default image. Otherwise width is passed for
            // both sides, so a screen 1080 px wide requests a thumbnail of 1080 by 1080.
            if(data!=null){

                FrescoUtils.showThumb(Uri.parse(data),ivGood,width,width);

            }else {

                FrescoUtils.loadLocalImage(R.drawable.default_img, ivGood);
            }

        }

    }
}
