/*
 * Activity-scoped Dagger component that shares one set of LoginModule and AppComponent bindings
 * between LoginActivity and RegisterActivity through two inject overloads.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.LoginModule;
import com.eldatia.student.mvp.ui.activity.LoginActivity;
import com.eldatia.student.mvp.ui.activity.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
  void inject(LoginActivity activity);

  void inject(RegisterActivity activity);
}
