/*
 * Drives one step of a refund progress display made of an image and five text views, switching
 * their visibility and highlight state. setShown records whether the step is present at all and
 * turns all six views between VISIBLE and GONE. setProgress works only while that flag is true: it
 * marks the step reached or not by selecting the image, showing or hiding the line and time views,
 * and recolouring the texts. The text and image setters fill in content. setProgress reads colours
 * through the Context from the seven-argument constructor, so that constructor must be used
 * whenever tvProgress or tvTime is set.
 */
package com.renrolix.sell.model.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.utils.LogUtils;

public class RefundProgressBean {


    private ImageView imageProgress;
    private TextView tvLin;
    private TextView tvProgress;
    private TextView tvYincang;
    private TextView tvTime;
    private TextView tvTimeYincang;
    /**
     * Used only to resolve colour resources in setProgress; it stays null with the no-argument
     * constructor.
     */
    private Context context;
    /**
     * Starts true, so setProgress takes effect even before any setShown call.
     */
    private boolean isShown = true;

    /**
     * Leaves every view and the context null. setShown, setProgress and setTime skip null views,
     * but setProgressText and setProgressImage call their view directly, so those views must be
     * set first.
     */
    public RefundProgressBean(){

    }

    /**
     * Any view may be null and is then skipped by the null-checking methods. The context must be
     * non-null if setProgress will run with tvProgress or tvTime present.
     */
    public RefundProgressBean(Context context,ImageView imageProgress,TextView tvLin,TextView tvProgress,TextView tvYincang,TextView tvTime,TextView tvTimeYincang){
        this.imageProgress=imageProgress;
        this.tvLin=tvLin;
        this.tvProgress=tvProgress;
        this.tvYincang=tvYincang;
        this.tvTime=tvTime;
        this.tvTimeYincang=tvTimeYincang;
        this.context=context;
    }

    public ImageView getImageProgress() {
        return imageProgress;
    }

    public void setImageProgress(ImageView imageProgress) {
        this.imageProgress = imageProgress;
    }

    public TextView getTvLin() {
        return tvLin;
    }

    public void setTvLin(TextView tvLin) {
        this.tvLin = tvLin;
    }

    public TextView getTvProgress() {
        return tvProgress;
    }

    public void setTvProgress(TextView tvProgress) {
        this.tvProgress = tvProgress;
    }

    public TextView getTvYincang() {
        return tvYincang;
    }

    public void setTvYincang(TextView tvYincang) {
        this.tvYincang = tvYincang;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public void setTvTime(TextView tvTime) {
        this.tvTime = tvTime;
    }

    public TextView getTvTimeYincang() {
        return tvTimeYincang;
    }

    public void setTvTimeYincang(TextView tvTimeYincang) {
        this.tvTimeYincang = tvTimeYincang;
    }

    /**
     * GONE also frees the layout space, so a hidden step collapses. setShown(true) makes tvLin and
     * tvTime visible whatever the progress state, so call setProgress afterwards to restore
     * INVISIBLE for a step not yet reached.
     */
    public void setShown(boolean shown) {
        isShown = shown;
        if (imageProgress!=null){
            if (shown){
                imageProgress.setVisibility(View.VISIBLE);
            }else{
                imageProgress.setVisibility(View.GONE);
            }

        }

        if (tvLin!=null){
            if (shown){
                tvLin.setVisibility(View.VISIBLE);
            }else{
                tvLin.setVisibility(View.GONE);
            }
        }

        if (tvProgress!=null){
            if (shown){
                tvProgress.setVisibility(View.VISIBLE);
            }else{
                tvProgress.setVisibility(View.GONE);
            }
        }

        if (tvYincang!=null){
            if (shown){
                tvYincang.setVisibility(View.VISIBLE);
            }else{
                tvYincang.setVisibility(View.GONE);
            }
        }

        if (tvTime!=null){
            if (shown){
                tvTime.setVisibility(View.VISIBLE);
            }else{
                tvTime.setVisibility(View.GONE);
            }
        }

        if (tvTimeYincang!=null){
            if (shown){
                tvTimeYincang.setVisibility(View.VISIBLE);
            }else{
                tvTimeYincang.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For progress=true the image is selected, and tvLin and tvTime become VISIBLE with tvProgress
     * and tvTime in R.color.redundtext. For false the image is deselected, tvLin and tvTime become
     * INVISIBLE, and both texts use R.color.cbdbdbd. tvYincang and tvTimeYincang are changed only
     * by setShown.
     */
    public void setProgress(boolean progress){
        // Skipping here keeps views hidden by setShown(false) from being turned back to VISIBLE or
        // INVISIBLE.
        if (isShown){
            if (imageProgress!=null){
                if (progress){
                    // Only the selected state changes here; how the image looks in each state
                    // comes from its drawable.
                    imageProgress.setSelected(true);
                }else{
                    imageProgress.setSelected(false);
                }
            }

            if (tvLin!=null){
                if (progress){
                    tvLin.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE, unlike GONE in setShown, keeps the line's space, so the layout
                    // does not shift between reached and unreached steps.
                    tvLin.setVisibility(View.INVISIBLE);
                }
            }

            if (tvProgress!=null){
                    // tvProgress is always made visible while the step is shown; only its colour
                    // tells reached from unreached.
                    tvProgress.setVisibility(View.VISIBLE);
                if (progress){
                    tvProgress.setTextColor(context.getResources().getColor(R.color.redundtext));
                }else{
                    tvProgress.setTextColor(context.getResources().getColor(R.color.cbdbdbd));

                }
            }

            if (tvYincang!=null){
            }

            if (tvTime!=null){

                if (progress){
                    // Logs each tvTime visibility change under the tag "tvTime".
                    LogUtils.e("tvTime", "VISIBLE");
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setTextColor(context.getResources().getColor(R.color.redundtext));
                }else{
                    LogUtils.e("tvTime", "INVISIBLE");
                    tvTime.setVisibility(View.INVISIBLE);
                    tvTime.setTextColor(context.getResources().getColor(R.color.cbdbdbd));
                }
            }

            if (tvTimeYincang!=null){
            }

        }
    }

    /**
     * Null-safe, unlike the two setProgressText overloads.
     */
    public void setTime(String time){
        if (tvTime!=null){
            tvTime.setText(time);
        }
    }

    public void setProgressText(String s){
        tvProgress.setText(s);
    }

    /**
     * TextView.setText(int) treats the value as a string resource id, not a number to display.
     * Passing a plain count such as 3 looks up resource 3 and throws Resources.NotFoundException,
     * so use String.valueOf for numbers.
     */
    public void setProgressText(int s){
        tvProgress.setText(s);
    }

    /**
     * res is a drawable resource id. imageProgress must be non-null here.
     */
    public void setProgressImage(int res){
        imageProgress.setImageResource(res);
    }
}
