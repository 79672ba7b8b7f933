// Stand-in for the IM kit (io.rong), written from the app's callers: a shared circle post; the app fills no part of it yet.
package io.rong.imkit;

import java.io.Serializable;

public class StrollCircleInfo implements Serializable {
}
