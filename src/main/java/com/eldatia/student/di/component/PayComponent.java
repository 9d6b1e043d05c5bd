/*
 * Dagger component under ActivityScope that draws on AppComponent and PayModule to supply the
 * injected members of a RechargeActivity when inject is called.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.PayModule;
import com.eldatia.student.mvp.ui.activity.RechargeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayModule.class)
public interface PayComponent {
    void inject(RechargeActivity activity);
}
