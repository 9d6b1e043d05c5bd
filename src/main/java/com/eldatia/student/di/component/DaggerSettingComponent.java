/*
 * Assembles the settings screen's object graph from a SettingModule and an AppComponent. Build()
 * refuses to continue unless both have been supplied. The constructor then links providers so that
 * the repository manager feeds the model, and the module's model and view bindings, together with
 * the AppComponent's error handler, feed the presenter. inject() is the only point where objects
 * are actually created, and the cached providers make one component instance reuse a single
 * presenter.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.SettingModule;
import com.eldatia.student.di.module.SettingModule_ProvideSettingModelFactory;
import com.eldatia.student.di.module.SettingModule_ProvideSettingViewFactory;
import com.eldatia.student.mvp.contract.SettingContract;
import com.eldatia.student.mvp.model.SettingModel;
import com.eldatia.student.mvp.model.SettingModel_Factory;
import com.eldatia.student.mvp.presenter.SettingPresenter;
import com.eldatia.student.mvp.presenter.SettingPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Each get() on this provider calls the AppComponent afresh; no caching is applied.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingContract.Model> provideSettingModelProvider;

  private Provider<SettingContract.View> provideSettingViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statements run in dependency order: a provider must be assigned before a later factory reads
   * its field, otherwise that factory would hold null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // Wrapped by DoubleCheck, the model is built once on first demand and then reused.
    this.settingModelProvider =
        DoubleCheck.provider(
            SettingModel_Factory.create(repositoryManagerProvider));

    // Both the concrete model and this contract-typed binding are cached, so SettingPresenter sees
    // one model object per component.
    this.provideSettingModelProvider =
        DoubleCheck.provider(
            SettingModule_ProvideSettingModelFactory.create(
                builder.settingModule, settingModelProvider));

    this.provideSettingViewProvider =
        DoubleCheck.provider(
            SettingModule_ProvideSettingViewFactory.create(
                builder.settingModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The presenter factory takes model, view and error handler in that order. Caching means a
    // second inject returns the presenter built on the first.
    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenter_Factory.create(
                provideSettingModelProvider,
                provideSettingViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // Uses the members injector imported from com.jess.arms.base, unlike some sibling components
    // that import one from the app's own activity base package.
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for whichever required piece is still null, checking the module
     * first and the AppComponent second.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException; a repeat call overwrites the stored
     * module.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges appComponent.repositoryManager() to a Provider and throws NullPointerException with
   * the given message if it returns null.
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
   * Bridges rxErrorHandler() the same way, with the same null check.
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
