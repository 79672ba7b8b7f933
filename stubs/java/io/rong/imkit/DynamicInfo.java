// Stand-in for the IM kit (io.rong), written from the app's callers: a shared feed post; the app fills no part of it yet.
package io.rong.imkit;

import java.io.Serializable;

public class DynamicInfo implements Serializable {
}
