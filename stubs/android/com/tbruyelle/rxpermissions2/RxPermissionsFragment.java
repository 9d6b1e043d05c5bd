// Stand-in for RxPermissions' headless fragment (library not served): asks Android for permissions and emits
// each result when onRequestPermissionsResult arrives.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<ReplaySubject<Permission>> pending = new SparseArray<>();
    private int nextCode = 1;

    Observable<Permission> request(String[] permissions) {
        int code = nextCode;
        // Codes cycle from 1 to 4095 and results are matched by code, whereas RxPermissions uses
        // one fixed code and matches by permission name.
        nextCode = nextCode % 0xfff + 1;
        ReplaySubject<Permission> subject = ReplaySubject.create();
        pending.put(code, subject);
        requestPermissions(permissions, code);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ReplaySubject<Permission> subject = pending.get(requestCode);
        if (subject == null) {
            return;
        }
        pending.remove(requestCode);
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(granted));
        }
        subject.onComplete();
    }
}
