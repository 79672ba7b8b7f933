/*
 * Serializable holder of one public string list, null until assigned.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddSkuData implements Serializable {
    public ArrayList<String> mList;
}
