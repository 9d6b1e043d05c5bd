/*
 * Wires up the main tab screen. A Builder takes a MainTabModule and an AppComponent, and
 * initialize() chains the AppComponent's repository manager through MainTabModel and the module's
 * contract Model and View into a MainTabPresenter. inject() sets that presenter on a
 * MainTabActivity. The model, contract Model, View and presenter are each cached by DoubleCheck,
 * so a component builds them once, on the first request. The repository manager and RxErrorHandler
 * bridges call the AppComponent every time.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.MainTabModule;
import com.eldatia.student.di.module.MainTabModule_ProvideMainTabModelFactory;
import com.eldatia.student.di.module.MainTabModule_ProvideMainTabViewFactory;
import com.eldatia.student.mvp.contract.MainTabContract;
import com.eldatia.student.mvp.model.MainTabModel;
import com.eldatia.student.mvp.model.MainTabModel_Factory;
import com.eldatia.student.mvp.presenter.MainTabPresenter;
import com.eldatia.student.mvp.presenter.MainTabPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainTabComponent implements MainTabComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MainTabModel> mainTabModelProvider;

  private Provider<MainTabContract.Model> provideMainTabModelProvider;

  private Provider<MainTabContract.View> provideMainTabViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MainTabPresenter> mainTabPresenterProvider;

  private DaggerMainTabComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Invoked once by the constructor. Fields are assigned in dependency order because each factory
   * captures the provider values passed to it; a dependency set later would already have been
   * captured as null.
   */
  private void initialize(final Builder builder) {
    // Keeps no instance, so every get() asks the AppComponent again.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.mainTabModelProvider =
        DoubleCheck.provider(
            MainTabModel_Factory.create(repositoryManagerProvider));

    // The module turns the cached MainTabModel provider into the contract Model, and that result
    // is cached too.
    this.provideMainTabModelProvider =
        DoubleCheck.provider(
            MainTabModule_ProvideMainTabModelFactory.create(
                builder.mainTabModule, mainTabModelProvider));

    // Depends only on the module supplied to the Builder.
    this.provideMainTabViewProvider =
        DoubleCheck.provider(
            MainTabModule_ProvideMainTabViewFactory.create(
                builder.mainTabModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The first get() creates the presenter; later ones return it unchanged, so activities
    // injected by one component share it.
    this.mainTabPresenterProvider =
        DoubleCheck.provider(
            MainTabPresenter_Factory.create(
                provideMainTabModelProvider,
                provideMainTabViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(MainTabActivity activity) {
    injectMainTabActivity(activity);
  }

  private MainTabActivity injectMainTabActivity(MainTabActivity instance) {
    // This first presenter request is what actually constructs the model chain and performs the
    // repository manager lookup.
    BaseActivity_MembersInjector.injectMPresenter(instance, mainTabPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainTabModule mainTabModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module or the AppComponent if either is unset;
     * otherwise returns a fresh component with its own caches.
     */
    public MainTabComponent build() {
      if (mainTabModule == null) {
        throw new IllegalStateException(MainTabModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainTabComponent(this);
    }

    public Builder mainTabModule(MainTabModule mainTabModule) {
      // Null is rejected immediately with NullPointerException; a repeated call overwrites the
      // module.
      this.mainTabModule = Preconditions.checkNotNull(mainTabModule);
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
      // Replaces a null return from the AppComponent with a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Applies the same null check to the error handler the presenter factory receives.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
