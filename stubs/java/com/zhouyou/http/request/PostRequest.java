// Stand-in for EasyHttp's request.PostRequest: a POST sent form-urlencoded, or multipart/form-data once a
// file part is added; a file part reports its upload progress on the main thread.
package com.zhouyou.http.request;

import android.os.Handler;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {
    private static class FilePart {
        String key;
        File file;
        String fileName;
        UIProgressResponseCallBack listener;
    }

    private final List<FilePart> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, File file, UIProgressResponseCallBack listener) {
        return params(key, file, file.getName(), listener);
    }

    public PostRequest params(String key, File file, String fileName, UIProgressResponseCallBack listener) {
        FilePart part = new FilePart();
        part.key = key;
        part.file = file;
        part.fileName = fileName;
        part.listener = listener;
        files.add(part);
        return this;
    }

    @Override
    protected Request.Builder build() throws IOException {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) multi.addFormDataPart(e.getKey(), e.getValue());
            for (FilePart p : files) {
                if (!p.file.isFile()) throw new IOException("文件不存在: " + p.file);
                String type = URLConnection.guessContentTypeFromName(p.fileName);
                RequestBody fileBody = RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), p.file);
                multi.addFormDataPart(p.key, p.fileName,
                        p.listener == null ? fileBody : counting(fileBody, p.listener));
            }
            body = multi.build();
        }
        return new Request.Builder().url(url).post(body);
    }

    private static RequestBody counting(final RequestBody body, final UIProgressResponseCallBack listener) {
        final Handler main = EasyHttp.getInstance().getMainHandler();
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink out = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        final long now = written;
                        main.post(() -> listener.onUIResponseProgress(now, total, now == total));
                    }
                });
                body.writeTo(out);
                out.flush();
            }
        };
    }
}
