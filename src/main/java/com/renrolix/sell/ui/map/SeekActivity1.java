/*
 * Keyword place search using the AMap PoiSearch service. On start it shows previously saved places
 * read from SharedPreferences. Each text change, editor action or search tap fires an asynchronous
 * query, and a successful result replaces the list. All of these paths share one poiItems list
 * with the adapter. searchSeq ensures that only the newest query's result is applied. When the
 * launch type is "map", the search is limited to the category codes in mType; otherwise it is
 * limited to the given city.
 */
package com.renrolix.sell.ui.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LayoutManagerUtils;
import com.renrolix.sell.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class SeekActivity1 extends SellBaseActivity {

    /**
     * Compared with the launch "type" in doSearchQuery to pick the category-restricted search.
     */
    public static final String MAP = "map";
    private static final String TYPE = "type";
    private static final String CITY = "city";
    /**
     * A pipe-separated category list, sent unchanged only in "map" mode.
     */
    private static final String mType = "190102|190103|190104|190105";
    private MyAdapter myAdapter;
    private String city;
    private String type;
    private InputMethodManager imm;
    @BindView(R.id.et_seek_textview)
    EditText mEditText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    private String seekText;
    @BindView(R.id.img_seek_del)
    ImageView imgDel;
    public static final String LOCATION = "location";

    /**
     * Nothing changes currentPage, so every query asks for the first page of at most pageNum (30)
     * items.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private int pageNum = 30;//每页展示数据条数
    /**
     * Incremented by each new MyOnPoiSearchListener, so it always equals the sequence number of
     * the latest query.
     */
    private int searchSeq = 0;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_seek1);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mRecyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard 200 ms after start, once the window is ready.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);

        // The adapter keeps this same list instance, so later clear() and add() calls on poiItems
        // show up after notifyDataSetChanged.
        poiItems = getSeekList();
        myAdapter = new MyAdapter(poiItems);
        mRecyclerView.setAdapter(myAdapter);

        // Read after the adapter is built; createItem reads type only when rows are created, so it
        // still sees this value.
        if (getIntent() != null && getIntent().getExtras() != null) {
            city = getIntent().getExtras().getString("city");
            type = getIntent().getExtras().getString("type");
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit queries, including an empty string, and clearing through img_seek_del
                // also lands here.
                seekText = s.toString();

                if (seekText.length() > 0) {
                    imgDel.setVisibility(View.VISIBLE);
                } else {
                    imgDel.setVisibility(View.GONE);
                }

                doSearchQuery(seekText, city);
            }

        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // Returning false lets the editor's default action handling continue after the search
        // starts.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                seek();
                return false;
            }
        });
    }


    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(String keyWord, String city) {
        PoiSearch.Query mPoiQuery;
        // In "map" mode the city is ignored and the categories restrict results. Otherwise any
        // category within the city is searched.
        if (MAP.equals(type)) {
            mPoiQuery = new PoiSearch.Query(keyWord, mType, "");
        } else {
            mPoiQuery = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示搜索字符串，第二个参数表示搜索POI类型，第三个参数表示POI搜索区域（空字符串代表全国）
        }
        PoiSearch mPoiSearch = new PoiSearch(this, mPoiQuery);
        // Paging is set on the query before the asynchronous call.
        mPoiQuery.setPageSize(pageNum);// 设置每页最多返回多少条poiitem
        mPoiQuery.setPageNum(currentPage);// 设置查第一页
        // A fresh listener for each query captures a new sequence number, which is how stale
        // results are recognised.
        mPoiSearch.setOnPoiSearchListener(new MyOnPoiSearchListener());
        mPoiSearch.searchPOIAsyn();// 异步搜索
    }

    @OnClick({R.id.iv_back, R.id.tv_seek, R.id.tv_clear, R.id.img_seek_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_seek:
                seek();
                break;
            case R.id.tv_clear:
                removeSeekList();
                break;

            case R.id.img_seek_del:
                mEditText.setText("");
                break;
        }
    }

    private void seek() {
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        doSearchQuery(seekText, city);
    }

    private List<PoiItem> poiItems = new ArrayList<>();

    /**
     * When stored JSON exists, the clear label is shown and the JSON is parsed as a list of
     * PoiItem. Otherwise an empty list is returned.
     */
    private List<PoiItem> getSeekList() {
        List<PoiItem> list = new ArrayList<>();
        Gson gson = new Gson();
        SharedPreferences sp = getSharedPreferences("locationSeek", Context.MODE_PRIVATE);
        String listJson = sp.getString("locationSeek", "");
        if (listJson != "") {
            tvClear.setVisibility(View.VISIBLE);
            list = gson.fromJson(listJson, new TypeToken<List<PoiItem>>() {
            }.getType());
        }

        return list;
    }

    /**
     * Clears the whole "locationSeek" preferences file synchronously, hides the clear label and
     * empties the shared list so the adapter shows nothing.
     */
    private void removeSeekList() {
        SharedPreferences sp = getSharedPreferences("locationSeek", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        tvClear.setVisibility(View.GONE);
        poiItems.clear();
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Extras are stored under the literal keys "city" and "type", which initData reads back.
     */
    public static void actionStart(Context context, String city, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("type", type);
        JumperUtils.JumpTo(context, SeekActivity1.class, bundle);
    }


    private class MyAdapter extends CommonRcvAdapter<PoiItem> {

        MyAdapter(@Nullable List<PoiItem> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            // Each row receives the activity and the current launch type.
            return new SeekItem1(SeekActivity1.this, SeekActivity1.this.type);
        }
    }

    private class MyOnPoiSearchListener implements PoiSearch.OnPoiSearchListener {
        /**
         * Example: typing "ab" creates listeners 1 and 2. If result 1 arrives after query 2 has
         * started, 1 != 2 and it is dropped.
         */
        private final int seq = ++searchSeq;

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            if (seq != searchSeq) {
                return;
            }
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {

                // Results replace the history view, so the clear label is hidden.
                tvClear.setVisibility(View.GONE);
                poiItems.clear();
                List<PoiItem> pois = result.getPois();

                for (int i = 0; i < pois.size(); i++) {
                    poiItems.add(pois.get(i));
                }

                myAdapter.notifyDataSetChanged();
            } else {
                // On failure only a toast is shown, and the current list stays as it was.
                ToastUtils.showToast("搜索失败，请重试");
            }

        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }
}
