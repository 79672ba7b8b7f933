package com.renrolix.sell.ui.goods;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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

/**
 * Place search by keyword within the city LocationSeekActivity passes. It starts with the saved
 * history; a tapped row (SeekItem) posts the place under "locationSeekAddress" and closes.
 */
public class SeekActivity extends SellBaseActivity {

    @BindView(R.id.et_seek_textview)
    EditText mEditText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.img_seek_del)
    ImageView imgDel;

    private String city;
    private String seekText;
    private MyAdapter myAdapter;
    private List<PoiItem> poiItems = new ArrayList<>();

    public static void actionStart(Context context, String city) {
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        JumperUtils.JumpTo(context, SeekActivity.class, bundle);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_seek1);
        mRecyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        city = getIntent().getStringExtra("city");
        poiItems = getSeekList();
        myAdapter = new MyAdapter(poiItems);
        mRecyclerView.setAdapter(myAdapter);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                seekText = s.toString();
                imgDel.setVisibility(seekText.length() > 0 ? View.VISIBLE : View.GONE);
                doSearchQuery(seekText);
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                seek();
                return false;
            }
        });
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
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        doSearchQuery(seekText);
    }

    private void doSearchQuery(String keyWord) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                    tvClear.setVisibility(View.GONE);
                    poiItems.clear();
                    poiItems.addAll(result.getPois());
                    myAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("搜索失败，请重试");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private List<PoiItem> getSeekList() {
        List<PoiItem> list = new ArrayList<>();
        SharedPreferences sp = getSharedPreferences("locationSeek", Context.MODE_PRIVATE);
        String listJson = sp.getString("locationSeek", "");
        if (!listJson.isEmpty()) {
            tvClear.setVisibility(View.VISIBLE);
            list = new Gson().fromJson(listJson, new TypeToken<List<PoiItem>>() {
            }.getType());
        }
        return list;
    }

    private void removeSeekList() {
        SharedPreferences sp = getSharedPreferences("locationSeek", Context.MODE_PRIVATE);
        sp.edit().remove("locationSeek").commit();
        tvClear.setVisibility(View.GONE);
        poiItems.clear();
        myAdapter.notifyDataSetChanged();
    }

    private class MyAdapter extends CommonRcvAdapter<PoiItem> {

        MyAdapter(@Nullable List<PoiItem> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            return new SeekItem(SeekActivity.this);
        }
    }
}
