/*
 * Watches a price EditText and keeps its text to a number no larger than maxNum, with at most two
 * decimals and no leading zero. Only afterTextChanged acts. Each correction calls setText, which,
 * if this watcher is attached to edit, runs it again on the corrected text.
 */
package com.renrolix.sell.ui.listner;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ToastUtils;

public class PriceTextListner implements TextWatcher {

    private EditText edit;
    private String   toast;
    private String   maxNum;
    private Context  context;

    public PriceTextListner(EditText edit, Context context, String toast, String maxNum) {
        this.edit = edit;
        this.toast = toast;
        this.context = context;
        this.maxNum = maxNum;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String price = s.toString();
        // A lone "." becomes "0.", with the cursor placed after the point.
        if(price.toString().trim().substring(0).equals(".")){
            price = "0"+price;
            edit.setText(price);
            edit.setSelection(2);
        }
        // Text above maxNum is replaced by maxNum; for example, with maxNum "999", typing "1000"
        // shows the toast and leaves "999".
        if (!EmptyUtils.isEmpty(price) && (Double.parseDouble(price.toString().trim()) > Double.parseDouble(maxNum))) {
            ToastUtils.showToastOnlyOnce(context, toast);
            edit.setText(maxNum);
            edit.setSelection(edit.getText().length());

        } else if (price.contains(".") && price.length() - 1 - price.toString().indexOf(".") > 2) {
            // Cuts to two digits after the point: "12.345" has its point at index 2, so
            // substring(0, 5) gives "12.34".
            price = price.substring(0, price.toString().indexOf(".") + 3);
            edit.setText(price);
            edit.setSelection(price.length());
            ToastUtils.showToastOnlyOnce(context, "小数点后只能保留两位");
        } else if (price.startsWith("0") && price.trim().length() > 1) {
            // Drops a leading zero unless a point follows: "05" becomes "5", while "0.5" is kept.
            if(!price.substring(1, 2).equals(".")){
                edit.setText(price.substring(1, s.toString().trim().length()));
                edit.setSelection(1);
            }
        }
    }
}
