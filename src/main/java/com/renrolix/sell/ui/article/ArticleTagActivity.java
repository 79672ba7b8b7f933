/*
 * Lets the user build a list of short text tags, shown as clickable chips in a flow layout, and
 * hands the list back to the caller. initData loads any tags passed in under the "tags" extra. The
 * keyboard's Done action and the right action-bar button add the typed text, and tapping a chip
 * removes it. Every change calls initView, which rebuilds all chips from the shared tags list.
 * Saving puts the list back under "tags" with result code 120 and finishes the activity.
 */
package com.renrolix.sell.ui.article;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.MyFlowLayout;

import java.util.ArrayList;

/**
 * Description:文章标签
 */

public class ArticleTagActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * 标签集合
     */
    private ArrayList<String> tags = new ArrayList<>();

    @BindView(R.id.et_tag)
    EditText etTag;
    @BindView(R.id.flow_layout)
    MyFlowLayout flowLayout;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_article_tags);
        actionBar.setTitleText("文章标签");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.addRightTextView(R.string.save_temp);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                保存标签
                if (tags == null || tags.size() <= 4 || TextUtils.isEmpty(etTag.getText().toString())) {
                    // Text typed but not yet confirmed with Done is added as a tag before
                    // returning, so it is not lost on save.
                    if (!TextUtils.isEmpty(etTag.getText().toString())) {
                        tags.add(etTag.getText().toString());
                        initView();
                    }

                    Intent intent = new Intent();
                    intent.putExtra("tags", tags);
                    setResult(120,intent);
                    finish();
                } else {
                    ToastUtils.showToast("只能添加五个标签");
                }

            }
        });
        etTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input longer than 10 characters is cut back to its first 10; pasting 14
                // characters deletes positions 10 to 14. The delete fires this watcher again, but
                // that pass sees length 10 and does nothing.
                if (s.toString().length() > 10) {
                    int length = s.toString().length();
                    ToastUtils.showToast("长度在10个字符以内");
                    s.delete(10, length);
                }
            }
        });
        etTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done on an empty input is consumed by returning true, so no empty tag is
                    // added.
                    if (TextUtils.isEmpty(etTag.getText().toString())) {
                        return true;
                    }
                    // Adding is allowed while there are at most four tags, so this path stops the
                    // list at five.
                    if (tags == null || tags.size() <= 4) {
                        tags.add(etTag.getText().toString());
                        initView();
                    } else {
                        ToastUtils.showToast("只能添加五个标签");
                        return true;
                    }
                    // Returning false after adding a tag leaves the Done action to its default
                    // handling.
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // This replaces the initial empty list with the caller's extra. An empty list is used when
        // the caller passed none.
        tags = getIntent().getStringArrayListExtra("tags");
        if (tags == null) {
            tags = new ArrayList<>();
        }
        // Chips are drawn only when there is at least one tag; an empty list leaves the flow
        // layout as inflated.
        if (tags != null && tags.size() > 0) {
            initView();
        }
    }

    private void initView() {
        // Every chip is removed and rebuilt from tags on each call, so the index each chip
        // captures below matches the current list.
        flowLayout.removeAllViews();
        // The same params, with margins in pixels, are passed for every chip.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        lp.topMargin = 11;
        lp.bottomMargin = 5;
        for (int i = 0; i < tags.size(); i++) {
            //循环创建标签
            TextView textView = new TextView(this);
            textView.setText(tags.get(i));
            textView.setTextSize(17);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setBackgroundResource(R.drawable.shape_topic_tag);//设置标签背景
            textView.setPadding(36, 12, 36, 12);
            flowLayout.addView(textView, lp);
            // setCompoundDrawables draws nothing unless bounds are set, so the close icon is given
            // an explicit 30 by 30 pixel size and shown on the chip's right side.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_close_tag);
            drawable.setBounds(0, 0, 30, 30);
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(10);
            // The index is captured when the chip is built; since each removal calls initView and
            // rebuilds every listener, it stays valid for that chip.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tags.remove(finalI);
                    initView();
                }
            });
        }
        // Clearing the input here empties it after a tag is added, and also after a chip is
        // removed.
        etTag.setText("");
    }
}
