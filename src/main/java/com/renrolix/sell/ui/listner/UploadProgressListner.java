/*
 * Callback reporting upload progress as an int value.
 */
package com.renrolix.sell.ui.listner;

public interface UploadProgressListner {
    public void onProgressChanged(int progress);
}
