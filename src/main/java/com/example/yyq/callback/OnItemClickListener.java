/*
 * Passed to PopupWindowCallBack.setOnItemClickListener; implementers handle the openCamera and
 * openPhoto choices.
 */
package com.example.yyq.callback;

public interface OnItemClickListener {
    void openCamera();

    void openPhoto();
}
