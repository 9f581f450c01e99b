// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), written from this app's callers:
// runtime permission requests as RxJava 3 Observables, through a headless fragment.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final FragmentManager fragmentManager;
    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
        context = activity;
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
        context = fragment.requireContext();
    }

    private RxPermissionsFragment fragment() {
        RxPermissionsFragment f = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** One Permission per name, granted ones at once, the others after the system dialog. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                    emitter.onNext(new Permission(p, true, false));
                } else {
                    // Permissions revoked by policy also go to the dialog here, whereas
                    // RxPermissions emits them at once as denied without asking.
                    ask.add(p);
                }
            }
            if (ask.isEmpty()) {
                emitter.onComplete();
                return;
            }
            // A name already awaiting an answer is asked again, whereas RxPermissions shares the
            // pending answer.
            fragment().request(ask.toArray(new String[0]), results -> {
                for (Permission p : results) emitter.onNext(p);
                emitter.onComplete();
            });
        });
    }

    /** One Permission for all names together. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(Permission::combine).toObservable();
    }
}
