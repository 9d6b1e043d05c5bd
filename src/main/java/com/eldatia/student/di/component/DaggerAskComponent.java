/*
 * Dependency graph for AskFragment. It combines an AskModule with the app-wide AppComponent to
 * build an AskPresenter and injects it as the fragment's mPresenter. The fragment also gets its
 * own mErrorHandler from AppComponent's RxErrorHandler. The model is built on the repository
 * manager, the module supplies the contract Model and View, and these and the presenter are
 * memoized with DoubleCheck, so each is created once per component.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.AskModule;
import com.eldatia.student.di.module.AskModule_ProvideAskModelFactory;
import com.eldatia.student.di.module.AskModule_ProvideAskViewFactory;
import com.eldatia.student.mvp.contract.AskContract;
import com.eldatia.student.mvp.model.AskModel;
import com.eldatia.student.mvp.model.AskModel_Factory;
import com.eldatia.student.mvp.presenter.AskPresenter;
import com.eldatia.student.mvp.presenter.AskPresenter_Factory;
import com.eldatia.student.mvp.ui.fragment.AskFragment;
import com.eldatia.student.mvp.ui.fragment.AskFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAskComponent implements AskComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AskModel> askModelProvider;

  private Provider<AskContract.Model> provideAskModelProvider;

  private Provider<AskContract.View> provideAskViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<AskPresenter> askPresenterProvider;

  /**
   * Private, so construction goes through Builder.build(), which has already checked both
   * dependencies.
   */
  private DaggerAskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the ones it is passed into factories with. Swapping lines would
   * give a factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // Memoized, so one AskModel built on the repository manager serves the component.
    this.askModelProvider =
        DoubleCheck.provider(
            AskModel_Factory.create(repositoryManagerProvider));

    this.provideAskModelProvider =
        DoubleCheck.provider(
            AskModule_ProvideAskModelFactory.create(
                builder.askModule, askModelProvider));

    // The module's View is memoized too, so the presenter works against one view for the
    // component's life.
    this.provideAskViewProvider =
        DoubleCheck.provider(
            AskModule_ProvideAskViewFactory.create(
                builder.askModule));

    // Unmemoized bridge: each get() calls appComponent.rxErrorHandler() again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.askPresenterProvider =
        DoubleCheck.provider(
            AskPresenter_Factory.create(
                provideAskModelProvider,
                provideAskViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(AskFragment fragment) {
    injectAskFragment(fragment);
  }

  private AskFragment injectAskFragment(AskFragment instance) {
    // The presenter comes from a memoized provider, so repeated injection through this component
    // returns the same AskPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, askPresenterProvider.get());
    // The fragment's handler is fetched through the same unmemoized bridge the presenter factory
    // uses, so both come from appComponent.rxErrorHandler().
    AskFragment_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private AskModule askModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the class when either the module or AppComponent is
     * missing.
     */
    public AskComponent build() {
      if (askModule == null) {
        throw new IllegalStateException(AskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAskComponent(this);
    }

    public Builder askModule(AskModule askModule) {
      // Rejects null at once with NullPointerException.
      this.askModule = Preconditions.checkNotNull(askModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider. A null result throws
   * NullPointerException with the message below.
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
   * The same bridge for AppComponent.rxErrorHandler(), used by both the presenter and the
   * fragment.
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
