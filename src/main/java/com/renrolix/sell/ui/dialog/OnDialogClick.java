/*
 * Callbacks for key presses and for the two buttons of a dialog passed as Object.
 */
package com.renrolix.sell.ui.dialog;

import android.view.KeyEvent;

public interface OnDialogClick {
	public boolean onKeyDown(int keyCode, KeyEvent event, Object dialog);
	
	public void setOnqueding(Object dialog);
	
	public void setOnquxiao(Object dialog);
}
