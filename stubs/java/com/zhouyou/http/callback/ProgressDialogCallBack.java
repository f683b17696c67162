// Stand-in for EasyHttp's callback.ProgressDialogCallBack: shows the given dialog while the request runs.
package com.zhouyou.http.callback;

import android.app.Dialog;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final Dialog dialog;

    public ProgressDialogCallBack(IProgressDialog progressDialog) {
        dialog = progressDialog == null ? null : progressDialog.getDialog();
    }

    @Override
    public void onStart() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void onCompleted() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Nothing more to do: onCompleted, which closes the dialog, follows every result. */
    @Override
    public void onError(ApiException e) {
    }
}
