/*
 * Holds two integer status constants, -1 and 1, and nothing else.
 */
package com.jalteza.mifeng.zsutils.utlis;

public class AppStatus {
    public final static int STATUS_RECYCLE = -1;
    public final static int STATUS_NORMAL = 1;
}
