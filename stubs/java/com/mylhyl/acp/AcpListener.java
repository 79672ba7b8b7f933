// Stand-in for Acp (com.mylhyl.acp), written from the app's callers.
package com.mylhyl.acp;

import java.util.List;

/** Told whether all the asked permissions are granted, or which of them are not. */
public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
