// Stand-in for EasyHttp's body.UIProgressResponseCallBack: upload progress of a file part, on the main thread.
package com.zhouyou.http.body;

public abstract class UIProgressResponseCallBack {
    public abstract void onUIResponseProgress(long bytesWritten, long contentLength, boolean done);
}
