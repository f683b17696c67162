// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2): requestEach emits one Permission per name,
// in order. A permission already granted (ContextCompat.checkSelfPermission) is reported at once; the rest
// are asked of the platform through a headless fragment and reported when it answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * With no names this stub completes without emitting, unlike RxPermissions, which throws
     * IllegalArgumentException.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            FragmentActivity context = activity != null ? activity : fragment.requireActivity();
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            RxPermissionsFragment asker = null;
            for (String name : permissions) {
                // This stub does not check for permissions revoked by policy, unlike
                // RxPermissions, which reports those as denied without asking.
                if (ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true, false)));
                    continue;
                }
                if (asker == null) asker = asker();
                PublishSubject<Permission> subject = asker.subjects.get(name);
                if (subject == null) {
                    subject = PublishSubject.create();
                    asker.subjects.put(name, subject);
                    ask.add(name);
                }
                answers.add(subject);
            }
            if (!ask.isEmpty()) asker.requestPermissions(ask.toArray(new String[0]), RxPermissionsFragment.REQUEST_CODE);
            return Observable.concat(answers);
        });
    }

    private RxPermissionsFragment asker() {
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment asker = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (asker == null) {
            asker = new RxPermissionsFragment();
            fm.beginTransaction().add(asker, TAG).commitNow();
        }
        return asker;
    }
}
