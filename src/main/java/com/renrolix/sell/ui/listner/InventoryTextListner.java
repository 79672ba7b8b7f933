package com.renrolix.sell.ui.listner;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Stock input: whole numbers only, so a leading zero before another digit is dropped ("05" becomes
 * "5") and anything from a decimal point on is cut off.
 */
public class InventoryTextListner implements TextWatcher {

    private EditText edit;
    private Context  context;

    public InventoryTextListner(EditText edit, Context context) {
        this.edit = edit;
        this.context = context;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String inventory = s.toString().trim();
        // Each setText call runs this watcher again with the shortened text.
        if (inventory.contains(".")) {
            inventory = inventory.substring(0, inventory.indexOf("."));
            edit.setText(inventory);
            edit.setSelection(inventory.length());
        } else if (inventory.startsWith("0") && inventory.length() > 1) {
            edit.setText(inventory.substring(1));
            edit.setSelection(inventory.length() - 1);
        }
    }
}
