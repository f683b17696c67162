/*
 * Requests Android runtime permissions through RxPermissions, either from a FragmentActivity or
 * from a Fragment, and logs each permission's outcome as granted, denied with a rationale to show,
 * or denied without one. The activity variant also opens the permission settings page in that last
 * case and invokes the caller's CallBack after every permission result. Both request methods store
 * their subscription in the one shared disposable field. A later request overwrites it, so
 * dispose() cancels only the most recent subscription.
 */
package com.jalteza.mifeng.zsutils.utlis;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxPermiss {
    private final String TAG = "检测权限";

    private Disposable disposable;

    /**
     * 权限申请的方法
     */
    public void permissAty(final FragmentActivity aty, String[] permiss, final CallBack back) {
        RxPermissions rxPermissions = new RxPermissions(aty);

        // requestEach emits one Permission per requested name, so accept runs once for each entry
        // in permiss.
        disposable = rxPermissions
                .requestEach(permiss)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            Log.e(TAG, permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.e(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Log.e(TAG, permission.name + " is denied.");
                            // Reaching this branch means the permission was denied and no
                            // rationale should be shown, so the settings page is opened, once per
                            // such permission.
                            PermissionSettingPage.start(aty);

                        }
                        // Runs for every result, granted or not, so requesting three permissions
                        // calls back three times; back must be non-null.
                        back.call();
                    }
                });
    }

    /**
     * 在Fragment中申请权限
     */
    public void permissFg(Fragment fragment, String[] permiss) {
        RxPermissions rxPermissions = new RxPermissions(fragment);

        // Unlike permissAty, this variant takes no callback and never opens the settings page; it
        // only logs.
        disposable = rxPermissions
                .requestEach(permiss)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            Log.e(TAG, permission.name + " is granted.");

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.e(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            Log.e(TAG, permission.name + " is denied.");
                        }
                    }
                });

    }

    public void dispose() {
        // The null check covers dispose() being called before any request, and the isDisposed
        // check skips an already cancelled subscription.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface CallBack {
        void call();
    }
}
