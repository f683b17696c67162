// Stand-in for EasyHttp's request.DownloadRequest: a GET whose body is saved as a file in the save folder
// (named after the URL's last path segment), with progress updates and the file's path on the main thread.
package com.zhouyou.http.request;

import android.os.Environment;
import android.os.Handler;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.DownloadProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String dir) {
        savePath = dir;
        return this;
    }

    @Override
    protected Request.Builder build() throws IOException {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IOException("无效的地址: " + url);
        return new Request.Builder().url(parsed).get();
    }

    @Override
    protected String read(Response response, CallBack<String> callBack, Handler main) throws IOException {
        final DownloadProgressCallBack<String> progress = (DownloadProgressCallBack<String>) callBack;
        List<String> segments = response.request().url().pathSegments();
        String name = segments.get(segments.size() - 1);
        File dir = savePath != null ? new File(savePath) : EasyHttp.getContext().getCacheDir();
        // On a device /sdcard is the link to the external storage; name that folder itself.
        if (savePath != null && (savePath + "/").startsWith("/sdcard/")) dir = new File(Environment.getExternalStorageDirectory(), savePath.substring(7));
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("无法创建目录: " + dir);
        File file = new File(dir, name.isEmpty() ? "download" : name);
        final long total = response.body().contentLength();
        long read = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                read += n;
                final long now = read;
                main.post(() -> progress.update(now, total, false));
            }
        }
        final long size = read;
        main.post(() -> progress.update(size, total, true));
        return file.getAbsolutePath();
    }

    @Override
    protected void done(CallBack<String> callBack, String path) {
        ((DownloadProgressCallBack<String>) callBack).onComplete(path);
    }
}
