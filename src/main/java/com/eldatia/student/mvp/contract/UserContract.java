/*
 * Contract for a user list: the Model returns users as an Observable of a plain List, without the
 * BaseResponse wrapper the other contracts use, and the View exposes its Activity, an
 * RxPermissions instance and load-more start and end hooks.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.mvp.model.entry.User;

import io.reactivex.Observable;

import java.util.List;

public interface UserContract {

    interface Model extends IModel {
        Observable<List<User>> getUsers(int lastIdQueried, boolean update);
    }

    interface View extends IView {
        Activity getActivity();

        RxPermissions getRxPermissions();

        void startLoadMore();

        void endLoadMore();

        @Override
        void showLoading();
        @Override
        void showMessage(@NonNull String message);
    }
}
