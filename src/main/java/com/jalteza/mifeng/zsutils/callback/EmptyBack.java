package com.jalteza.mifeng.zsutils.callback;

/**
 * A callback with no result: the request or action finished.
 */
public interface EmptyBack {
    void back();
}
