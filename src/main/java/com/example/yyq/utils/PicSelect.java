package com.example.yyq.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one picture through the system's picker. photo() opens it; the screen hands its
 * onActivityResult here, and the picked picture comes back to setPicResult's callback as a
 * local file path (a content picture is copied into the app's cache first).
 */
public class PicSelect {
    private static final int REQUEST_PICK = 1010;
    private Activity activity;
    private PicResult picResult;

    public interface PicResult {
        void result(List<LocalMedia> list);
    }

    /** One picked picture. */
    public static class LocalMedia {
        private final String path;

        LocalMedia(String path) {
            this.path = path;
        }

        /** Local file path of the picture. */
        public String getCompressPath() {
            return path;
        }
    }

    public void setPicResult(PicResult picResult) {
        this.picResult = picResult;
    }

    public void photo(Activity activity) {
        this.activity = activity;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * Acts only on the answer to photo(); other results are left alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || activity == null || picResult == null) {
            return;
        }
        String path = localPath(data.getData());
        if (path == null) {
            ToastUtil.toast("图片读取失败");
            return;
        }
        List<LocalMedia> list = new ArrayList<>();
        list.add(new LocalMedia(path));
        picResult.result(list);
    }

    private String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
