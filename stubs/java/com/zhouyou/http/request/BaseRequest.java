// Stand-in for EasyHttp's request.BaseRequest: the parts every request shares. It starts with a copy of the
// common headers, builds an OkHttp request, runs it on OkHttp's threads and reports on the main looper.
package com.zhouyou.http.request;

import android.os.Handler;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final Map<String, String> headers =
            new LinkedHashMap<>(EasyHttp.getInstance().getCommonHeaders().headersMap);
    protected final Map<String, String> params = new LinkedHashMap<>();

    BaseRequest(String url) {
        this.url = url;
    }

    /** A null value makes the request fail: execute reports it to onError without sending. */
    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    /** A null value is ignored. */
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return self();
    }

    public R removeHeader(String key) {
        headers.remove(key);
        return self();
    }

    public R removeParam(String key) {
        params.remove(key);
        return self();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** The OkHttp request: URL, method and body. */
    protected abstract Request.Builder build() throws IOException;

    /** Reads a 2xx response on OkHttp's thread; the result goes to done on the main thread. */
    protected String read(Response response, CallBack<String> callBack, Handler main) throws IOException {
        return response.body().string();
    }

    protected void done(CallBack<String> callBack, String result) {
        callBack.onSuccess(result);
    }

    public void execute(final CallBack<String> callBack) {
        final Handler main = EasyHttp.getInstance().getMainHandler();
        callBack.onStart();
        Request request;
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() == null) throw new IllegalArgumentException("参数" + e.getKey() + "为空");
            }
            Request.Builder builder = build();
            for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
            request = builder.build();
        } catch (Exception e) {
            main.post(() -> fail(callBack, e, -1));
            return;
        }
        EasyHttp.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> fail(callBack, e, -1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                        main.post(() -> fail(callBack, e, response.code()));
                        return;
                    }
                    String result = read(response, callBack, main);
                    main.post(() -> {
                        done(callBack, result);
                        callBack.onCompleted();
                    });
                } catch (IOException e) {
                    main.post(() -> fail(callBack, e, -1));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(CallBack<String> callBack, Exception e, int code) {
        callBack.onError(new ApiException(e, code));
        callBack.onCompleted();
    }
}
