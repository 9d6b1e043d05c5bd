// Stand-in for MVPArms' FragmentLifecycleable (library not served): a fragment that is no RxFragment but
// offers a subject of its FragmentEvents, which FragmentLifecycleForRxLifecycle fills and
// RxLifecycleUtils binds to.
package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface FragmentLifecycleable {

    @NonNull
    Subject<FragmentEvent> provideLifecycleSubject();
}
