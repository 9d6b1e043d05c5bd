/*
 * Assembles OrderDetailActivity's presenter from an OrderDetailModule and the shared AppComponent.
 * The chain runs from repository manager to OrderDetailModel, then through the module to the
 * contract Model, and alongside it the module's View and the application's RxErrorHandler, all
 * meeting in the presenter. Callers must set both Builder inputs, call build, then call inject.
 * Scoped pieces are created on that first inject and reused by any later inject on the same
 * component.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.OrderDetailModule;
import com.eldatia.student.di.module.OrderDetailModule_ProvideOrderDetailModelFactory;
import com.eldatia.student.di.module.OrderDetailModule_ProvideOrderDetailViewFactory;
import com.eldatia.student.mvp.contract.OrderDetailContract;
import com.eldatia.student.mvp.model.OrderDetailModel;
import com.eldatia.student.mvp.model.OrderDetailModel_Factory;
import com.eldatia.student.mvp.presenter.OrderDetailPresenter;
import com.eldatia.student.mvp.presenter.OrderDetailPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.OrderDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Not memoized; every get() reads the AppComponent's repository manager again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * DoubleCheck makes this one OrderDetailModel for the component's lifetime.
   */
  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<OrderDetailContract.Model> provideOrderDetailModelProvider;

  private Provider<OrderDetailContract.View> provideOrderDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached presenter; every inject on this component receives the same instance.
   */
  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired in dependency order: each factory call stores the provider references
   * passed to it, so reordering these assignments could pass in a field that is still null.
   * Nothing is instantiated here; each DoubleCheck link builds its object on first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.orderDetailModelProvider =
        DoubleCheck.provider(
            OrderDetailModel_Factory.create(repositoryManagerProvider));

    this.provideOrderDetailModelProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideOrderDetailModelFactory.create(
                builder.orderDetailModule, orderDetailModelProvider));

    // The View is supplied by the module itself and takes no other dependency.
    this.provideOrderDetailViewProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideOrderDetailViewFactory.create(
                builder.orderDetailModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Takes the contract Model, the View and the error handler, in that order.
    this.orderDetailPresenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenter_Factory.create(
                provideOrderDetailModelProvider,
                provideOrderDetailViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // Sets the base-activity presenter field; the first such call builds the presenter and the
    // objects it needs.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent must have been set, or this throws
     * IllegalStateException before any wiring happens.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * Null is refused at once with a NullPointerException.
     */
    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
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
     * Returns whatever the AppComponent yields, throwing NullPointerException with this message if
     * that is null.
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
     * Unscoped: each call goes back to the AppComponent and null-checks the result.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
