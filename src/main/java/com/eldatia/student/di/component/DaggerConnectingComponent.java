/*
 * Wires up the connecting screen. A Builder takes a ConnectingModule and an AppComponent, and
 * initialize() chains providers from the AppComponent's repository manager through ConnectingModel
 * and the module's contract Model and View into a ConnectingPresenter. inject() sets only that
 * presenter on a ConnectingActivity. Everything from the model to the presenter is wrapped in
 * DoubleCheck, giving one instance of each per component, created when first requested. The
 * repository manager and RxErrorHandler are looked up on the AppComponent every time they are
 * needed.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.ConnectingModule;
import com.eldatia.student.di.module.ConnectingModule_ProvideConnectingModelFactory;
import com.eldatia.student.di.module.ConnectingModule_ProvideConnectingViewFactory;
import com.eldatia.student.mvp.contract.ConnectingContract;
import com.eldatia.student.mvp.model.ConnectingModel;
import com.eldatia.student.mvp.model.ConnectingModel_Factory;
import com.eldatia.student.mvp.presenter.ConnectingPresenter;
import com.eldatia.student.mvp.presenter.ConnectingPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.ConnectingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerConnectingComponent implements ConnectingComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ConnectingModel> connectingModelProvider;

  private Provider<ConnectingContract.Model> provideConnectingModelProvider;

  private Provider<ConnectingContract.View> provideConnectingViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ConnectingPresenter> connectingPresenterProvider;

  private DaggerConnectingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, before any injection. The order matters because each factory
   * stores the provider fields assigned above it; a reordered line would hand a factory null and
   * fail on its first get().
   */
  private void initialize(final Builder builder) {
    // Holds only the AppComponent; the repository manager is fetched again on every get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.connectingModelProvider =
        DoubleCheck.provider(
            ConnectingModel_Factory.create(repositoryManagerProvider));

    // The module is given the cached ConnectingModel provider and returns the contract Model,
    // which DoubleCheck also keeps.
    this.provideConnectingModelProvider =
        DoubleCheck.provider(
            ConnectingModule_ProvideConnectingModelFactory.create(
                builder.connectingModule, connectingModelProvider));

    // Takes nothing but the module, so the View comes entirely from the module instance supplied
    // to the Builder.
    this.provideConnectingViewProvider =
        DoubleCheck.provider(
            ConnectingModule_ProvideConnectingViewFactory.create(
                builder.connectingModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Built lazily: the first get() creates the presenter from the three providers, and later
    // calls return that same presenter, so reusing one component across activities shares it.
    this.connectingPresenterProvider =
        DoubleCheck.provider(
            ConnectingPresenter_Factory.create(
                provideConnectingModelProvider,
                provideConnectingViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(ConnectingActivity activity) {
    injectConnectingActivity(activity);
  }

  private ConnectingActivity injectConnectingActivity(ConnectingActivity instance) {
    // The presenter get() here is the first request in the chain, so model construction and the
    // repository manager lookup happen during this call.
    BaseActivity_MembersInjector.injectMPresenter(instance, connectingPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ConnectingModule connectingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. If either is unset, IllegalStateException names its type;
     * otherwise a new component reads the builder's fields once in initialize().
     */
    public ConnectingComponent build() {
      if (connectingModule == null) {
        throw new IllegalStateException(ConnectingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConnectingComponent(this);
    }

    public Builder connectingModule(ConnectingModule connectingModule) {
      // Null is refused immediately with NullPointerException; a second call overwrites the
      // module.
      this.connectingModule = Preconditions.checkNotNull(connectingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent.repositoryManager() as a Provider without caching it.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent is reported here as NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes AppComponent.rxErrorHandler() as a Provider; the presenter factory is its only user in
   * this class.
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
