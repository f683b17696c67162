// Stand-in for EasyHttp's callback.CallBack: the result of a request, delivered on the main thread
// (onStart, then onSuccess with the raw body or onError,
// then onCompleted in both cases).
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
