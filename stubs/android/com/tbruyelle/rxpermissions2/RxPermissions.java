// Stand-in for RxPermissions (library not served): permissions already granted are emitted at once; the others
// are asked from Android through a headless support Fragment (RxPermissionsFragment), whose
// onRequestPermissionsResult emits one Permission each. The request starts when the Observable is subscribed.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private Activity activity;
    private Fragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** One Boolean: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    /** One Permission per requested name: the granted ones first, then those Android was asked for. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            FragmentActivity host = (FragmentActivity) (fragment != null ? fragment.getActivity() : activity);
            List<Permission> granted = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(host, name) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(new Permission(true));
                } else {
                    ask.add(name);
                }
            }
            if (ask.isEmpty()) {
                return Observable.fromIterable(granted);
            }
            return Observable.fromIterable(granted)
                    .concatWith(headless(host).request(ask.toArray(new String[0])));
        });
    }

    private static RxPermissionsFragment headless(FragmentActivity host) {
        FragmentManager fm = host.getSupportFragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }
}
