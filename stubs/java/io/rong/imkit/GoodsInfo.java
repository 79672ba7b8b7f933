// Stand-in for the IM kit (io.rong), written from the app's callers: the goods on a goods card.
package io.rong.imkit;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    public String itemId;
}
