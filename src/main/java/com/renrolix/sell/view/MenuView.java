/*
 * A vertical menu panel: a header row with a title and a tappable icon on the right, above a
 * two-column grid of cells that does not scroll. setMenus1 or setMenus2 stores a list, sets STATE
 * and installs a new MenuAdapter, which reads that list and STATE straight from the outer view.
 * Taps on a cell report the item title, and taps on the icon report the header title, both through
 * the single listener set with setOnClickLisner.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;

import java.util.List;

public class MenuView extends LinearLayout {

    /**
     * Cell data for mode 1: image resource id and title only.
     */
    public static class MenuBean1 {
        public int image;
        public String title;

        public MenuBean1(int image, String title) {
            this.image = image;
            this.title = title;
        }

    }

    /**
     * Cell data for mode 2: image resource id, title and a details line.
     */
    public static class MenuBean2 {
        public int image;
        public String title;
        public String detials;

        public MenuBean2(int image, String title, String detials) {
            this.image = image;
            this.title = title;
            this.detials = detials;
        }
    }

    private Context context;
    private TextView textView;
    private ImageView imageView;
    private NoScrollRecyclerView recyclerView;
    List<MenuBean1> list1;
    List<MenuBean2> list2;
    /**
     * Selects the list and cell style: 2 uses list2 with details, and any other value uses list1
     * without them. It starts at 2, so getItemCount returns 0 until a list is set.
     */
    private int STATE = 2;
    private String title;

    public MenuView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor builds the header and grid. The one-argument constructor leaves
     * textView, imageView and recyclerView unset.
     */
    public MenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // 标题
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Padding, text size and margins are raw pixel values.
        relativeLayout.setPadding(0, 30, 0, 30);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.leftMargin = 32;
        textView.setLayoutParams(lp);
        relativeLayout.addView(textView);

        // 右侧图标
        imageView = new ImageView(context);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp3.addRule(RelativeLayout.CENTER_VERTICAL);
        lp3.rightMargin = 32;
        imageView.setLayoutParams(lp3);
        relativeLayout.addView(imageView);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the title last set through setTitleText, or null if none was set.
                // onItemClickListner must be assigned before the icon is tapped.
                onItemClickListner.onAddClick(title);
            }
        });

        addView(relativeLayout);

        // menu
        LinearLayout.LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView = new NoScrollRecyclerView(context);
        // Two columns, with vertical scrolling turned off so the grid lays out all its cells
        // within the surrounding layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                // 禁止纵向滚动
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridDivider(context, 3, getResources().getColor(R.color.qianhui3), 2));
        recyclerView.setLayoutParams(lp2);

        addView(recyclerView);
    }

    public void setTitleText(String text) {
        // Kept for the icon's onAddClick callback, not only for display.
        this.title = text;
        textView.setText(text);
    }

    public void setImage(int res) {
        imageView.setImageResource(res);
    }

    public void setImage(Drawable res) {
        // A null drawable is ignored and the current image stays.
        if (res != null)
            imageView.setImageDrawable(res);
    }

    public void setImageVisibility(boolean isVisibility) {
        imageView.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    /**
     * The list reference is stored, not copied. A fresh adapter is attached so the grid re-reads
     * list1 under the new STATE.
     */
    public void setMenus1(List<MenuBean1> menus) {
        this.list1 = menus;
        this.STATE = 1;
        MenuAdapter adapter = new MenuAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same as setMenus1, but for mode 2 with list2.
     */
    public void setMenus2(List<MenuBean2> menus) {
        this.list2 = menus;
        this.STATE = 2;
        MenuAdapter adapter = new MenuAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MyViewHolder> {
        Context context;

        public MenuAdapter(Context context) {
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root drops the root layout params that item_menu declares.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            // Mode 2 shows the details text. The else branch hides it, so a recycled cell never
            // keeps details from mode 2.
            if (STATE == 2) {
                holder.image.setImageResource(list2.get(position).image);
                holder.tvTitle.setVisibility(VISIBLE);
                holder.tvTitle.setGravity(Gravity.CENTER_VERTICAL);
                holder.tvDetails.setVisibility(VISIBLE);
                holder.tvTitle.setText(list2.get(position).title);
                holder.tvDetails.setText(list2.get(position).detials);
            } else {
                holder.image.setImageResource(list1.get(position).image);
                holder.tvTitle.setVisibility(VISIBLE);
                holder.tvTitle.setGravity(Gravity.CENTER_VERTICAL);
                holder.tvDetails.setVisibility(GONE);
                holder.tvTitle.setText(list1.get(position).title);
            }
        }

        @Override
        public int getItemCount() {
            // A null list for the current mode yields 0 items rather than an exception.
            int c = 0;
            if (STATE == 2) {
                if (list2 != null)
                    c = list2.size();
            } else {
                if (list1 != null)
                    c = list1.size();
            }
            return c;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_details)
            TextView tvDetails;
            @BindView(R.id.linear)
            LinearLayout linear;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills image, tvTitle, tvDetails and linear before the listener below uses
                // linear.
                ButterKnife.bind(this, itemView);
                linear.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list that matches STATE supplies the tapped item's title.
                        if (STATE != 2 && list1 != null)
                            onItemClickListner.onClick(list1.get(getPosition()).title);
                        else if (STATE == 2 && list2 != null)
                            onItemClickListner.onClick(list2.get(getPosition()).title);
                    }
                });
            }
        }
    }

    /**
     * One listener serves both the cell taps and the header icon taps.
     */
    OnItemClickListner onItemClickListner;

    /**
     * onClick receives the tapped cell's title, and onAddClick receives the header title.
     */
    public interface OnItemClickListner {
        public void onClick(String title);

        public void onAddClick(String title);
    }

    /**
     * Replaces any listener set before.
     */
    public void setOnClickLisner(OnItemClickListner onClickLisner) {
        this.onItemClickListner = onClickLisner;
    }

}
