// Stand-in for the IM kit (io.rong), written from the app's callers: a shared link; msgType and title make its preview text.
package io.rong.imkit;

import java.io.Serializable;

public class WebUrlInfo implements Serializable {
    public String msgType;
    public String title;
}
