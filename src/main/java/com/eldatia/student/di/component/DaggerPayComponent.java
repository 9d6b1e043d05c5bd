/*
 * Wires RechargeActivity from a PayModule and the AppComponent. The presenter gets the usual
 * chain: repository manager, then PayModel, then the module's contract Model, together with the
 * module's View and the RxErrorHandler. The activity also receives two fields straight from this
 * component: an RxPermissions from the module and the RxErrorHandler from the AppComponent. The
 * presenter and the permissions object are cached per component, while the error handler is looked
 * up on each request.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.di.module.PayModule;
import com.eldatia.student.di.module.PayModule_ProvidePayModelFactory;
import com.eldatia.student.di.module.PayModule_ProvidePayViewFactory;
import com.eldatia.student.di.module.PayModule_ProvideRxPermissionsFactory;
import com.eldatia.student.mvp.contract.PayContract;
import com.eldatia.student.mvp.model.PayModel;
import com.eldatia.student.mvp.model.PayModel_Factory;
import com.eldatia.student.mvp.presenter.PayPresenter;
import com.eldatia.student.mvp.presenter.PayPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.RechargeActivity;
import com.eldatia.student.mvp.ui.activity.RechargeActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPayComponent implements PayComponent {
  /**
   * Unscoped; each get() asks the AppComponent for the repository manager again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PayModel> payModelProvider;

  private Provider<PayContract.Model> providePayModelProvider;

  private Provider<PayContract.View> providePayViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Memoized presenter, shared across inject calls on one component.
   */
  private Provider<PayPresenter> payPresenterProvider;

  /**
   * Cached RxPermissions, made by the module and injected into the activity, not into the
   * presenter.
   */
  private Provider<RxPermissions> provideRxPermissionsProvider;

  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before the providers that capture them. The RxPermissions link is
   * last because no other provider here depends on it. Creating these links instantiates none of
   * the objects.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.payModelProvider =
        DoubleCheck.provider(
            PayModel_Factory.create(repositoryManagerProvider));

    this.providePayModelProvider =
        DoubleCheck.provider(
            PayModule_ProvidePayModelFactory.create(
                builder.payModule, payModelProvider));

    this.providePayViewProvider =
        DoubleCheck.provider(
            PayModule_ProvidePayViewFactory.create(
                builder.payModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The presenter takes only Model, View and the error handler; RxPermissions is not passed to
    // it.
    this.payPresenterProvider =
        DoubleCheck.provider(
            PayPresenter_Factory.create(
                providePayModelProvider,
                providePayViewProvider,
                rxErrorHandlerProvider));

    this.provideRxPermissionsProvider =
        DoubleCheck.provider(
            PayModule_ProvideRxPermissionsFactory.create(
                builder.payModule));
  }

  @Override
  public void inject(RechargeActivity activity) {
    injectRechargeActivity(activity);
  }

  private RechargeActivity injectRechargeActivity(RechargeActivity instance) {
    // The first call builds the presenter together with PayModel, the contract Model and the View.
    BaseActivity_MembersInjector.injectMPresenter(instance, payPresenterProvider.get());
    // The first call asks the module to create the RxPermissions; later injects reuse that
    // instance.
    RechargeActivity_MembersInjector.injectMRxPermissions(
        instance, provideRxPermissionsProvider.get());
    // Fetched through the unwrapped provider, so this is a fresh AppComponent lookup on every
    // inject.
    RechargeActivity_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private PayModule payModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input: the module is checked before
     * the AppComponent.
     */
    public PayComponent build() {
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * A null module throws NullPointerException immediately.
     */
    public Builder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws NullPointerException with this message if the AppComponent returns null.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call repeats the AppComponent lookup and null check, with no caching.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
