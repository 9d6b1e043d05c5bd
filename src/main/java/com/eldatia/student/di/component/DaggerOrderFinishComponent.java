/*
 * Supplies OrderFinishActivity with its presenter. The Builder gathers an OrderFinishModule and
 * the application-wide AppComponent, and initialize chains the providers. The repository manager
 * feeds OrderFinishModel, which the module exposes as the contract Model. The presenter is then
 * made from that Model, the module's View and the RxErrorHandler. Each DoubleCheck link creates
 * its object once per component, on the first inject, and returns it on every later request.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.OrderFinishModule;
import com.eldatia.student.di.module.OrderFinishModule_ProvideOrderFinishModelFactory;
import com.eldatia.student.di.module.OrderFinishModule_ProvideOrderFinishViewFactory;
import com.eldatia.student.mvp.contract.OrderFinishContract;
import com.eldatia.student.mvp.model.OrderFinishModel;
import com.eldatia.student.mvp.model.OrderFinishModel_Factory;
import com.eldatia.student.mvp.presenter.OrderFinishPresenter;
import com.eldatia.student.mvp.presenter.OrderFinishPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.OrderFinishActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderFinishComponent implements OrderFinishComponent {
  /**
   * Plain forwarding provider with no caching; every get() queries the AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached model shared by every consumer within this component.
   */
  private Provider<OrderFinishModel> orderFinishModelProvider;

  private Provider<OrderFinishContract.Model> provideOrderFinishModelProvider;

  private Provider<OrderFinishContract.View> provideOrderFinishViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Memoized, so a second inject on the same component gets the same presenter.
   */
  private Provider<OrderFinishPresenter> orderFinishPresenterProvider;

  private DaggerOrderFinishComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Provider fields are created in dependency order because later factories capture the earlier
   * fields by reference; swapping two assignments could hand a null provider to a factory. Only
   * links are built here; instances appear on first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.orderFinishModelProvider =
        DoubleCheck.provider(
            OrderFinishModel_Factory.create(repositoryManagerProvider));

    // The module wraps the concrete model into the contract Model type consumed by the presenter.
    this.provideOrderFinishModelProvider =
        DoubleCheck.provider(
            OrderFinishModule_ProvideOrderFinishModelFactory.create(
                builder.orderFinishModule, orderFinishModelProvider));

    this.provideOrderFinishViewProvider =
        DoubleCheck.provider(
            OrderFinishModule_ProvideOrderFinishViewFactory.create(
                builder.orderFinishModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The error handler is passed as the unwrapped provider, so each get() on it goes back to the
    // AppComponent.
    this.orderFinishPresenterProvider =
        DoubleCheck.provider(
            OrderFinishPresenter_Factory.create(
                provideOrderFinishModelProvider,
                provideOrderFinishViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderFinishActivity activity) {
    injectOrderFinishActivity(activity);
  }

  private OrderFinishActivity injectOrderFinishActivity(OrderFinishActivity instance) {
    // The first call creates the presenter with its Model and View; later calls reuse it.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderFinishPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderFinishModule orderFinishModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so when both inputs are missing the exception names the module.
     */
    public OrderFinishComponent build() {
      if (orderFinishModule == null) {
        throw new IllegalStateException(OrderFinishModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderFinishComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately rather than at build().
     */
    public Builder orderFinishModule(OrderFinishModule orderFinishModule) {
      this.orderFinishModule = Preconditions.checkNotNull(orderFinishModule);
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
     * Throws NullPointerException with the message below if the AppComponent returns null.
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
     * Fetched anew on each call and null-checked like the repository manager.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
