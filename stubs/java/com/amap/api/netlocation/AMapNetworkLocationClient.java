// Stand-in for AMap's network location client (com.amap.api.netlocation), written from the app's
// callers: the chat screen only checks that this class is present before it opens the map preview
// of a location message.
package com.amap.api.netlocation;

public class AMapNetworkLocationClient {
}
