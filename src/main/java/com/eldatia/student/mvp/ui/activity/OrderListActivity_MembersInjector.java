/*
 * Fills an OrderListActivity's injected fields: the presenter through the base activity's
 * injector, then the order list, then the adapter. Each provider is asked once per injectMembers
 * call. The static inject methods write the package-private fields directly, which is why this
 * class sits in the activity's package, and they can be used on their own to set a single field.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.model.entry.OrderList;
import com.eldatia.student.mvp.presenter.OrderListPresenter;
import com.eldatia.student.mvp.ui.adapter.OrderListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  /**
   * Source of the presenter, which is handed to the base activity's injector and not set directly.
   */
  private final Provider<OrderListPresenter> mPresenterProvider;

  /**
   * Source of the list the activity indexes by position when an item is clicked.
   */
  private final Provider<List<OrderList>> orderListListProvider;

  private final Provider<OrderListAdapter> orderListAdapterProvider;

  public OrderListActivity_MembersInjector(
      Provider<OrderListPresenter> mPresenterProvider,
      Provider<List<OrderList>> orderListListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderListListProvider = orderListListProvider;
    this.orderListAdapterProvider = orderListAdapterProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<OrderListPresenter> mPresenterProvider,
      Provider<List<OrderList>> orderListListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    return new OrderListActivity_MembersInjector(
        mPresenterProvider, orderListListProvider, orderListAdapterProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // The presenter is set first, then the list and the adapter; each value comes from a fresh get
    // call on its provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectOrderListList(instance, orderListListProvider.get());
    injectOrderListAdapter(instance, orderListAdapterProvider.get());
  }

  /**
   * Replaces whatever list the activity held before, without checking for null.
   */
  public static void injectOrderListList(OrderListActivity instance, List<OrderList> orderListList) {
    instance.orderListList = orderListList;
  }

  /**
   * Overwrites the activity's adapter field with the given value, which initData later configures.
   */
  public static void injectOrderListAdapter(OrderListActivity instance,
      OrderListAdapter orderListAdapter) {
    instance.orderListAdapter = orderListAdapter;
  }
}
