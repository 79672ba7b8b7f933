/*
 * Lets the user pick weekdays from a fixed seven-entry list, prefilled from a separator-joined
 * string passed in the intent, and posts the full list on the event bus when confirmed. The
 * select-all checkbox and the adapter stay in step both ways: clicking the box calls setChoose on
 * the adapter, and an isAll event sets the box's checked state. Confirming requires at least one
 * day to be checked.
 */
package com.renrolix.sell.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SelectTimeBean;
import com.renrolix.sell.ui.adapter.SelectTimeAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelectTimeActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.id_cb_select_parent)
    CheckBox idCbSelectParent;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_select_content)
    RelativeLayout rlSelectContent;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    private SelectTimeAdapter mSelectTimeAdapter;
    /**
     * Always holds seven entries after initList, from index 0 for the first weekday label to index
     * 6 for the last; the prefill switch depends on this order.
     */
    private List<SelectTimeBean> mList = new ArrayList<>();
    private String[] mCheckList;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_good);
        actionBar.setTitleText(R.string.choose_time);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The content shows at once because the list is built locally, with no request.
        loadingFv.delayShowContainer(true);
        tvOk.setText("确定");
        // initList must run before the adapter is created and before the prefill, since both use
        // mList by index.
        initList();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSelectTimeAdapter = new SelectTimeAdapter(this, mList);
        recyclerview.setAdapter(mSelectTimeAdapter);
        idCbSelectParent.setButtonDrawable(R.drawable.bg_select_time_choose);
        String timestring = getIntent().getStringExtra("timestring");
        // With no timestring, every day stays unchecked and the select-all box keeps its default
        // state.
        if (TextUtils.isEmpty(timestring))
            return;

        // Parts are split on the ideographic enumeration comma. For example, the first, third and
        // fifth labels yield three parts that check indices 0, 2 and 4. A part matching no label
        // is skipped.
        mCheckList = timestring.split("、");

        if (mCheckList != null && mCheckList.length > 0) {
            for (int j = 0; j < mCheckList.length; j++) {

                switch (mCheckList[j]) {
                    case "周一":
                        mList.get(0).isCheckd = true;
                        break;
                    case "周二":
                        mList.get(1).isCheckd = true;
                        break;
                    case "周三":
                        mList.get(2).isCheckd = true;
                        break;
                    case "周四":
                        mList.get(3).isCheckd = true;
                        break;
                    case "周五":
                        mList.get(4).isCheckd = true;
                        break;
                    case "周六":
                        mList.get(5).isCheckd = true;
                        break;
                    case "周日":
                        mList.get(6).isCheckd = true;
                        break;
                }

            }


            mSelectTimeAdapter.setData(mList);
            // isAll ends true only if every entry is checked, because the first unchecked one sets
            // it false and stops the loop. So indices 0 to 5 checked with 6 unchecked leave the
            // box unchecked.
            boolean isAll = false;
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isCheckd) {
                    isAll = false;
                    break;
                }
                isAll = true;
            }
            idCbSelectParent.setChecked(isAll);
        }

    }

    /**
     * Sets the select-all box without calling the adapter back, so the box can follow item changes
     * reported on this tag.
     */
    @Subscriber(tag = "isAll")
    public void isAll(boolean b) {
        idCbSelectParent.setChecked(b);
    }

    private void initList() {
        // Builds the labels in weekday order at indices 0 to 6, each starting unchecked.
        for (int i = 0; i < 7; i++) {
            SelectTimeBean selectTimeBean = new SelectTimeBean();
            switch (i) {
                case 0:
                    selectTimeBean.name = "周一";
                    break;
                case 1:
                    selectTimeBean.name = "周二";
                    break;
                case 2:
                    selectTimeBean.name = "周三";
                    break;
                case 3:
                    selectTimeBean.name = "周四";
                    break;
                case 4:
                    selectTimeBean.name = "周五";
                    break;
                case 5:
                    selectTimeBean.name = "周六";
                    break;
                case 6:
                    selectTimeBean.name = "周日";
                    break;
            }

            selectTimeBean.isCheckd = false;
            mList.add(selectTimeBean);


        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler on this activity after the base onCreate
        // returns.
        ButterKnife.bind(this);
    }



    @OnClick({R.id.id_cb_select_parent, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                saveData();
                break;
            case R.id.id_cb_select_parent:
                // By the time the click arrives, isChecked already holds the new state, and that
                // value is passed to the adapter.
                mSelectTimeAdapter.setChoose(idCbSelectParent.isChecked());
                break;
        }
    }

    private void saveData() {


        boolean select = false;

        // select becomes true at the first checked entry; with none checked, the loop ends with it
        // false.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheckd) {
                select = true;
                break;
            } else {
                select = false;
            }

        }

        if (select) {
            // The whole list is posted, unchecked days included, so a receiver must read isCheckd
            // on each entry. The screen closes only after posting.
            EventBus.getDefault().post(mList, "selecttime");
            finish();
        } else {
            ToastUtils.showToast("请至少选择一个");
        }


    }
}
