/*
 * Prepares the solving screen's activity by injecting its presenter. A SolvingModule and an
 * AppComponent must both be given to the Builder before build() will construct the component. The
 * model is built on the AppComponent's repository manager, and the presenter combines the module's
 * model and view bindings with the AppComponent's error handler. All construction waits until
 * inject(), and cached providers mean repeated injection through one component reuses one
 * presenter.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.SolvingModule;
import com.eldatia.student.di.module.SolvingModule_ProvideSolvingModelFactory;
import com.eldatia.student.di.module.SolvingModule_ProvideSolvingViewFactory;
import com.eldatia.student.mvp.contract.SolvingContract;
import com.eldatia.student.mvp.model.SolvingModel;
import com.eldatia.student.mvp.model.SolvingModel_Factory;
import com.eldatia.student.mvp.presenter.SolvingPresenter;
import com.eldatia.student.mvp.presenter.SolvingPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.SolvingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSolvingComponent implements SolvingComponent {
  /**
   * Each get() calls the AppComponent again, because this provider has no cache.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SolvingModel> solvingModelProvider;

  private Provider<SolvingContract.Model> provideSolvingModelProvider;

  private Provider<SolvingContract.View> provideSolvingViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SolvingPresenter> solvingPresenterProvider;

  private DaggerSolvingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider field must be set before any later factory receives it; reordering these statements
   * would hand a null into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // The model is built lazily, once per component.
    this.solvingModelProvider =
        DoubleCheck.provider(
            SolvingModel_Factory.create(repositoryManagerProvider));

    // The contract binding wraps the single cached model and is cached itself.
    this.provideSolvingModelProvider =
        DoubleCheck.provider(
            SolvingModule_ProvideSolvingModelFactory.create(
                builder.solvingModule, solvingModelProvider));

    this.provideSolvingViewProvider =
        DoubleCheck.provider(
            SolvingModule_ProvideSolvingViewFactory.create(
                builder.solvingModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The factory receives model, view and error handler in that order. The first presenter built
    // is returned by all later get() calls.
    this.solvingPresenterProvider =
        DoubleCheck.provider(
            SolvingPresenter_Factory.create(
                provideSolvingModelProvider,
                provideSolvingViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(SolvingActivity activity) {
    injectSolvingActivity(activity);
  }

  private SolvingActivity injectSolvingActivity(SolvingActivity instance) {
    // Uses the com.jess.arms.base members injector to set the presenter, then returns the
    // activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, solvingPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SolvingModule solvingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * IllegalStateException is thrown for an unset module first, then for an unset AppComponent,
     * naming the missing class.
     */
    public SolvingComponent build() {
      if (solvingModule == null) {
        throw new IllegalStateException(SolvingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSolvingComponent(this);
    }

    /**
     * Null is refused at once with NullPointerException; setting it twice keeps the last value.
     */
    public Builder solvingModule(SolvingModule solvingModule) {
      this.solvingModule = Preconditions.checkNotNull(solvingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes appComponent.repositoryManager() as a Provider, throwing NullPointerException with the
   * message shown on a null result.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes rxErrorHandler() in the same way, with the same null check.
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
