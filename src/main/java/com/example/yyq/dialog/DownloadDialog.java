/*
 * Shows an update prompt with the new version's upgrade text. When its button is tapped, the
 * package is downloaded from the given URL with EasyHttp while a progress dialog tracks it, and
 * the system package installer is then started on the saved file. show creates the dialogStyle
 * that the download callbacks later dismiss, so download runs only after show. On API 23 and up,
 * installation waits for RxPermiss to grant the install permission, which requires the context to
 * be a FragmentActivity.
 */
package com.example.yyq.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yyq.Bean.GetLastVersion;
import com.example.yyq.R;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.utlis.DialogStyle;
import com.jalteza.mifeng.zsutils.utlis.RxPermiss;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;

public class DownloadDialog {

    private DialogStyle dialogStyle;
    private Context context;
    /**
     * Permission passed to RxPermiss before installing on API 23 and up.
     */
    private String[] needPermissions = new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"};

    public DownloadDialog(Context context) {
        this.context = context;
    }

    public void show(GetLastVersion.DataBean data) {
        dialogStyle = new DialogStyle(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.update_ing, null);
        TextView title = inflate.findViewById(R.id.text);
        title.setText("应用更新");
        TextView title2 = inflate.findViewById(R.id.title);
        title2.setText("发现新版本，请更新！");
        TextView content = inflate.findViewById(R.id.content);
        content.setText(data.getUpgradeContent());
        TextView textView = inflate.findViewById(R.id.update);
        textView.setText("确定更新");
        textView.setOnClickListener(v -> {
            // The Handler is created on the thread handling the click, and posting defers the
            // start of the download until the click has been handled.
            new Handler().post(() -> download(data.getUpdateUrl()));
        });
        dialogStyle.setUseRadius(true).setWidth(300).setView(inflate).show();
    }

    private void download(String url) {
        // The bar cannot be cancelled and is scaled from 0 to 100 so that it takes the percentage
        // computed in update directly.
        final ProgressDialog bar = new ProgressDialog(context);
        bar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        bar.setTitle("正在下载");
        bar.setCancelable(false);
        bar.setCanceledOnTouchOutside(false);
        bar.setMax(100);
        EasyHttp.downLoad(url).savePath("/sdcard/xyw").
                execute(new DownloadProgressCallBack<String>() {

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // The multiplication is done on longs before dividing, which keeps
                        // whole-percent precision and avoids int overflow on large files; for
                        // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        bar.setProgress(progress);
                        if (done) bar.dismiss();
                    }

                    @Override
                    public void onStart() {
                        // The bar appears when the request starts, not when download is called.
                        bar.show();
                    }

                    @Override
                    public void onComplete(String path) {
                        // Closes the update prompt; the progress bar is dismissed in update once
                        // done is reported.
                        dialogStyle.dismiss();
                        checkIsAndroidO(path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure only the progress bar closes, so the update prompt stays up
                        // and its button can be tapped again.
                        bar.dismiss();
                        ToastUtil.toast("下载失败");
                    }
                });
    }

    private void checkIsAndroidO(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermiss().permissAty((FragmentActivity) context, needPermissions, () -> install(path));
        } else {
            install(path);
        }
    }

    /**
     * 安卓原生代码安装
     */
    private void install(String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From API 24 a file Uri cannot be handed to another app, so the file is shared
            // through FileProvider; the authority string must match a provider declared for the
            // app.
            Uri contentUri = FileProvider.getUriForFile(context, "com.example.yyq.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Before API 24 the installer accepts a plain file Uri.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
