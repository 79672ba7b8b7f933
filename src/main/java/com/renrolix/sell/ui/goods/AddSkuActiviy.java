/*
 * Lets the user name a SKU spec and collect its attribute values as tags, then returns them to the
 * caller. initData reads the mode from the intent, pre-fills the name and values in edit mode, and
 * calls initView. initView rebuilds the tag flow layout from skuAttrs and puts a fresh input field
 * at the end. Typing a space, pressing done or tapping a tag changes skuAttrs and triggers another
 * full rebuild. The save button folds any pending input into the list, checks it, and returns it
 * with result code 200 for a new spec or 300 for an edit.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.MyFlowLayout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加规格属性
 */
public class AddSkuActiviy extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.sale_num)
    TextView saleNum;
    @BindView(R.id.edit_sku_name)
    EditText editSkuName;
    @BindView(R.id.old_num)
    TextView oldNum;
    @BindView(R.id.edit_attr_name)
    MyFlowLayout myFlowLayout;
    @BindView(R.id.old_goods_type)
    LinearLayout oldGoodsType;
    /**
     * Ordered attribute values shown as tags. Every change to the list is followed by initView, so
     * the tags and their stored indexes stay in step.
     */
    private ArrayList<String> skuAttrs = new ArrayList<>();
    /**
     * The current trailing input field, replaced on each rebuild. The save handler reads it, so
     * initView must have run before save is pressed.
     */
    private EditText editText;
    /**
     * False only until the first build, so the input field does not take focus when the screen
     * opens. Each later rebuild refocuses the new field so typing can continue.
     */
    private boolean isAdd = false;
    /**
     * Read from the intent: "addSku" selects add mode, and any other value selects edit mode.
     */
    private String type;
    /**
     * Passed from the incoming intent to the edit result so the caller knows which spec was
     * edited.
     */
    private String skuPosition;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_addsku);
        actionBar.setTitleText("规格属性");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (TextUtils.isEmpty(editSkuName.getText().toString())) {
                    ToastUtils.showToast("请输入规格名称");
                } else {
                    // Text still in the input field counts as a value, so "blue" typed without a
                    // space or done is saved too.
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        skuAttrs.add(editText.getText().toString());
                        initView();
                    }
                    // Checked after the pending text is added, so an empty list with non-empty
                    // input still passes.
                    if (skuAttrs.size() < 1) {
                        ToastUtils.showToast("属性不能为空");
                    } else {
                        // Both branches return the name and the list. Only edit mode adds
                        // skuPosition and uses code 300 instead of 200.
                        if (type.equals("addSku")) {
                            //普通附加属性
                            intent.putStringArrayListExtra("attrname", skuAttrs);
                            intent.putExtra("skuname", editSkuName.getText().toString());
                            setResult(200, intent);
                        } else {
                            //修改附加属性
                            intent.putStringArrayListExtra("attrname", skuAttrs);
                            intent.putExtra("skuname", editSkuName.getText().toString());
                            intent.putExtra("skuPosition", skuPosition + "");
                            setResult(300, intent);
                        }
                        finish();
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        if (!type.equals("addSku")) {
            //修改附加属性
            String skunames = getIntent().getStringExtra("skunames");
            // In edit mode the caller's list replaces the empty default list, and the cursor moves
            // to the end of the pre-filled name.
            skuAttrs = getIntent().getStringArrayListExtra("skuAttrs");
            skuPosition = getIntent().getStringExtra("skuPosition");
            editSkuName.setText("" + skunames);
            editSkuName.setSelection(skunames.length());
        }

        EtSetFilter(editSkuName);
        editSkuName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the name at 10 characters. Pasting "abcdefghijkl" shows the toast and
                // deletes from index 10, leaving "abcdefghij". The delete retriggers this watcher,
                // which then sees 10 characters and does nothing.
                if (s.toString().length() > 10) {
                    int length = s.toString().length();
                    ToastUtils.showToast("长度在10个字符以内");
                    s.delete(10, length);
                }
            }
        });
        // Runs after the intent data is in skuAttrs, so edit mode starts with the caller's values
        // shown.
        initView();

    }

    private void initView() {
        // All tags and the old input field are dropped and rebuilt from skuAttrs on every call.
        myFlowLayout.removeAllViews();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        lp.topMargin = 5;
        lp.bottomMargin = 5;
        for (int i = 0; i < skuAttrs.size(); i++) {
            final View inflate = View.inflate(AddSkuActiviy.this, R.layout.sku_item, null);
            TextView textView = (TextView) inflate.findViewById(R.id.text);
            // The index is fixed when the tag is built and stays correct because every removal
            // rebuilds all tags. For [a, b, c], tapping b removes index 1, and the rebuild gives c
            // index 1.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    skuAttrs.remove(finalI);
                    initView();
                }
            });
            textView.setText(skuAttrs.get(i));
            myFlowLayout.addView(inflate, lp);
        }
        editText = new EditText(this);
        editText.setHint("请输入属性名称(不超过60个字符)");
        editText.setBackgroundDrawable(null);
        editText.setTextSize(14);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        if (isAdd) {
            editText.requestFocus();
        }
        isAdd = true;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A space acts as a separator: the trimmed text, if any, becomes a value, and the rebuild
                // replaces this field with an empty one. For example, typing "red " adds "red".
                if (s.toString().contains(" ")) {
                    String attr = editText.getText().toString().trim();
                    if (!attr.isEmpty()) {
                        skuAttrs.add(attr);
                    }
                    initView();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming as the name field, but at 60 characters to match the hint.
                if (s.toString().length() > 60) {
                    int length = s.toString().length();
                    ToastUtils.showToast("长度在60个字符以内");
                    s.delete(60, length);
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // An empty field consumes done and adds nothing. Otherwise the text is added
                // untrimmed, unlike on the space path, and returning false lets the default done
                // handling continue.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        return true;
                    } else {
                        skuAttrs.add(editText.getText().toString());
                        initView();

                    }

                }
                return false;
            }
        });
        EtSetFilter(editText);
        myFlowLayout.addView(editText, lp);
    }

    private void EtSetFilter(EditText et) {
        InputFilter filter = new InputFilter() {

            // Rejects any inserted chunk that contains one of the listed ASCII or full-width
            // punctuation marks. Returning "" drops the whole chunk, so pasting "a.b" inserts
            // nothing, while null keeps the input as typed. The pattern is compiled again on each
            // edit.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                else return null;
            }
        };
        // setFilters replaces the field's existing filters with this single one.
        et.setFilters(new InputFilter[]{filter});

    }

}
