// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), written from this app's callers:
// the headless fragment that asks the system and hands back the answers.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Not retained across configuration changes, unlike RxPermissions, whose fragment sets retain
 * instance.
 */
public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, Consumer<List<Permission>>> pending = new HashMap<>();
    /**
     * Codes count up from 42 per request, while RxPermissions always uses 42.
     */
    private int nextCode = 42;

    void request(String[] permissions, Consumer<List<Permission>> result) {
        int code = nextCode++;
        pending.put(code, result);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Consumer<List<Permission>> result = pending.remove(requestCode);
        if (result == null) return;
        List<Permission> list = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            list.add(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
        }
        try {
            result.accept(list);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
