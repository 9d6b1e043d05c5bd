// Stand-in for MVPArms' IPresenter (library not served): the part of a presenter that its screen calls.
package com.jess.arms.mvp;

public interface IPresenter {

    void onDestroy();
}
