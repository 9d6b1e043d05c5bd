/*
 * Builds the dependencies of OrderListActivity, which needs the presenter plus a list of OrderList
 * entries and an adapter. The module supplies one list, and that same list object is passed to the
 * adapter factory, to the presenter and to the activity's own field. Besides the list and adapter,
 * the presenter receives the usual Model chain (repository manager, then OrderListModel, then the
 * contract Model), the module's View and the RxErrorHandler. The DoubleCheck links create each of
 * these once per component, on the first inject.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.OrderListModule;
import com.eldatia.student.di.module.OrderListModule_ProvideOrderListAdapterFactory;
import com.eldatia.student.di.module.OrderListModule_ProvideOrderListFactory;
import com.eldatia.student.di.module.OrderListModule_ProvideOrderListModelFactory;
import com.eldatia.student.di.module.OrderListModule_ProvideOrderListViewFactory;
import com.eldatia.student.mvp.contract.OrderListContract;
import com.eldatia.student.mvp.model.OrderListModel;
import com.eldatia.student.mvp.model.OrderListModel_Factory;
import com.eldatia.student.mvp.model.entry.OrderList;
import com.eldatia.student.mvp.presenter.OrderListPresenter;
import com.eldatia.student.mvp.presenter.OrderListPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.OrderListActivity;
import com.eldatia.student.mvp.ui.activity.OrderListActivity_MembersInjector;
import com.eldatia.student.mvp.ui.adapter.OrderListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderListComponent implements OrderListComponent {
  /**
   * Not cached; each get() asks the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OrderListModel> orderListModelProvider;

  private Provider<OrderListContract.Model> provideOrderListModelProvider;

  private Provider<OrderListContract.View> provideOrderListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached list, so the presenter, the adapter and the activity all hold one and the same List
   * instance.
   */
  private Provider<List<OrderList>> provideOrderListProvider;

  /**
   * Cached adapter built around the cached list above.
   */
  private Provider<OrderListAdapter> provideOrderListAdapterProvider;

  /**
   * Memoized presenter; repeated inject calls on one component share it.
   */
  private Provider<OrderListPresenter> orderListPresenterProvider;

  private DaggerOrderListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The list provider is created before the adapter and presenter providers because both factories
   * capture it by reference; assigning it later would give them a null provider. Nothing is built
   * until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.orderListModelProvider =
        DoubleCheck.provider(
            OrderListModel_Factory.create(repositoryManagerProvider));

    this.provideOrderListModelProvider =
        DoubleCheck.provider(
            OrderListModule_ProvideOrderListModelFactory.create(
                builder.orderListModule, orderListModelProvider));

    this.provideOrderListViewProvider =
        DoubleCheck.provider(
            OrderListModule_ProvideOrderListViewFactory.create(
                builder.orderListModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.provideOrderListProvider =
        DoubleCheck.provider(
            OrderListModule_ProvideOrderListFactory.create(
                builder.orderListModule));

    // The adapter factory receives the list provider, so the adapter is made over the cached list
    // rather than a fresh one.
    this.provideOrderListAdapterProvider =
        DoubleCheck.provider(
            OrderListModule_ProvideOrderListAdapterFactory.create(
                builder.orderListModule, provideOrderListProvider));

    // Argument order is Model, View, error handler, list, adapter, matching this factory's create
    // signature.
    this.orderListPresenterProvider =
        DoubleCheck.provider(
            OrderListPresenter_Factory.create(
                provideOrderListModelProvider,
                provideOrderListViewProvider,
                rxErrorHandlerProvider,
                provideOrderListProvider,
                provideOrderListAdapterProvider));
  }

  @Override
  public void inject(OrderListActivity activity) {
    injectOrderListActivity(activity);
  }

  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    // Fetching the presenter first creates the list and adapter as well, so the two gets below
    // return those cached instances.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderListPresenterProvider.get());
    // The activity receives the exact list the presenter and adapter were given.
    OrderListActivity_MembersInjector.injectOrderListList(instance, provideOrderListProvider.get());
    // Same adapter instance that the presenter holds.
    OrderListActivity_MembersInjector.injectOrderListAdapter(
        instance, provideOrderListAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either the module or the AppComponent was never set.
     */
    public OrderListComponent build() {
      if (orderListModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderListComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException.
     */
    public Builder orderListModule(OrderListModule orderListModule) {
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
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
     * Throws NullPointerException with the given message if the AppComponent returns null.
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
     * Unwrapped like the repository provider, so each call repeats the AppComponent lookup and the
     * null check.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
