/*
 * Bottom-anchored dialog with a three-column grid of four toggleable entries. Tapping an entry
 * reaches onClick through the adapter callback, which flips that entry's check flag and redraws
 * the grid. The cancel icon dismisses the dialog. init uses the bound fields imageCancel, tvSave
 * and recyclerview, so it must run only after the views have been bound.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.PersonalStationBean3;
import com.renrolix.sell.ui.adapter.AddStationAdapter3;
import com.renrolix.sell.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AddPersonalStationDialog extends BaseDialog implements AddStationAdapter3.OnClickListner {
    @BindView(R.id.image_cancel)
    ImageView imageCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Backing list shared with the adapter; onClick changes its items in place, so the adapter
     * must be given this same list instance.
     */
    private List<PersonalStationBean3> list;
    private AddStationAdapter3 addStationAdapter3;
    Context context;

    public AddPersonalStationDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_personal_station;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.AddStationDialogAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        // Three columns lay the four entries out as one full row of three and a second row with
        // one.
        final GridLayoutManager gridLayoutManagerMain = new GridLayoutManager(context, 3);
        gridLayoutManagerMain.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManagerMain);
        // Four entries with the same label, all starting unchecked.
        list = new ArrayList<>();
        list.add(new PersonalStationBean3("查询", false));
        list.add(new PersonalStationBean3("查询", false));
        list.add(new PersonalStationBean3("查询", false));
        list.add(new PersonalStationBean3("查询", false));
        addStationAdapter3 = new AddStationAdapter3(context, list);
        // The dialog registers itself so that taps in the adapter arrive at onClick(position)
        // below.
        addStationAdapter3.setOnClickListner(this);
        recyclerview.setAdapter(addStationAdapter3);
        imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onClick(int position) {
        list.get(position).setIsCheck(!list.get(position).getIsCheck());
        addStationAdapter3.notifyDataSetChanged();
    }
}
