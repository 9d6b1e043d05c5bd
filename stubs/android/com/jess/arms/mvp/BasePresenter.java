// Stand-in for MVPArms' BasePresenter (library not served): keeps the model and the view, and registers the
// presenter with EventBus (when useEventBus() is true) until onDestroy.
package com.jess.arms.mvp;

import org.simple.eventbus.EventBus;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Whether this presenter receives {@code @Subscriber} events.
     */
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
