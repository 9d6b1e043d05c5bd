/*
 * Wires up the find-teacher screen. A Builder collects a FindTeacherModule and an AppComponent,
 * and initialize() links the AppComponent's repository manager, FindTeacherModel, the module's
 * contract Model and View, and an RxErrorHandler into a FindTeacherPresenter. inject() stores that
 * presenter on a FindTeacherActivity. The model, contract Model, View and presenter are cached per
 * component with DoubleCheck and are not built until the presenter is first requested. The two
 * AppComponent bridges fetch fresh on every call.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.FindTeacherModule;
import com.eldatia.student.di.module.FindTeacherModule_ProvideFindTeacheModelFactory;
import com.eldatia.student.di.module.FindTeacherModule_ProvideFindTeacheViewFactory;
import com.eldatia.student.mvp.contract.FindTeacherContract;
import com.eldatia.student.mvp.model.FindTeacherModel;
import com.eldatia.student.mvp.model.FindTeacherModel_Factory;
import com.eldatia.student.mvp.presenter.FindTeacherPresenter;
import com.eldatia.student.mvp.presenter.FindTeacherPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.FindTeacherActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFindTeacherComponent implements FindTeacherComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<FindTeacherModel> findTeacherModelProvider;

  private Provider<FindTeacherContract.Model> provideFindTeacheModelProvider;

  private Provider<FindTeacherContract.View> provideFindTeacheViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<FindTeacherPresenter> findTeacherPresenterProvider;

  private DaggerFindTeacherComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once by the constructor. The steps are ordered so each factory receives provider fields
   * that are already assigned; creating the presenter provider before its inputs would capture
   * nulls.
   */
  private void initialize(final Builder builder) {
    // Uncached, so every get() queries the AppComponent again.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.findTeacherModelProvider =
        DoubleCheck.provider(
            FindTeacherModel_Factory.create(repositoryManagerProvider));

    // The module wraps the cached FindTeacherModel provider as the contract Model, and DoubleCheck
    // caches what it yields.
    this.provideFindTeacheModelProvider =
        DoubleCheck.provider(
            FindTeacherModule_ProvideFindTeacheModelFactory.create(
                builder.findTeacherModule, findTeacherModelProvider));

    // Depends only on the module instance given to the Builder.
    this.provideFindTeacheViewProvider =
        DoubleCheck.provider(
            FindTeacherModule_ProvideFindTeacheViewFactory.create(
                builder.findTeacherModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The first get() builds the presenter from the Model, View and error handler providers; every
    // later get() on this component returns that same presenter.
    this.findTeacherPresenterProvider =
        DoubleCheck.provider(
            FindTeacherPresenter_Factory.create(
                provideFindTeacheModelProvider,
                provideFindTeacheViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(FindTeacherActivity activity) {
    injectFindTeacherActivity(activity);
  }

  private FindTeacherActivity injectFindTeacherActivity(FindTeacherActivity instance) {
    // Requesting the presenter here sets off the whole lazy chain, including the repository
    // manager lookup, so a failure anywhere in it surfaces from inject().
    BaseActivity_MembersInjector.injectMPresenter(instance, findTeacherPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FindTeacherModule findTeacherModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Requires both parts and throws IllegalStateException naming the first one missing, module
     * checked before AppComponent. Each call yields an independent component with fresh caches.
     */
    public FindTeacherComponent build() {
      if (findTeacherModule == null) {
        throw new IllegalStateException(FindTeacherModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindTeacherComponent(this);
    }

    public Builder findTeacherModule(FindTeacherModule findTeacherModule) {
      // Rejects null at once with NullPointerException; the last value set is the one used.
      this.findTeacherModule = Preconditions.checkNotNull(findTeacherModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider for the model factory.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null from the AppComponent into NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.rxErrorHandler() to a Provider for the presenter factory.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
