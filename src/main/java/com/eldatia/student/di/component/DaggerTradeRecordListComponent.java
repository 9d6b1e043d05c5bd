/*
 * Builds the object graph for the trade record list screen and fills a TradeRecordListActivity
 * with a presenter and an adapter. The Builder takes a TradeRecordListModule and an AppComponent.
 * initialize then wires the providers in dependency order, wrapping every module and model binding
 * in DoubleCheck so that each object is made at most once per component. The repository manager
 * and error handler are fetched from the AppComponent on each request. Because the list provider
 * is cached, the presenter and the adapter receive the same List<TradeRecord>, and the activity
 * gets the adapter instance the presenter holds.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.TradeRecordListModule;
import com.eldatia.student.di.module.TradeRecordListModule_ProvideTradeRecordListAdapterFactory;
import com.eldatia.student.di.module.TradeRecordListModule_ProvideTradeRecordListFactory;
import com.eldatia.student.di.module.TradeRecordListModule_ProvideTradeRecordListModelFactory;
import com.eldatia.student.di.module.TradeRecordListModule_ProvideTradeRecordListViewFactory;
import com.eldatia.student.mvp.contract.TradeRecordListContract;
import com.eldatia.student.mvp.model.TradeRecordListModel;
import com.eldatia.student.mvp.model.TradeRecordListModel_Factory;
import com.eldatia.student.mvp.model.entry.TradeRecord;
import com.eldatia.student.mvp.presenter.TradeRecordListPresenter;
import com.eldatia.student.mvp.presenter.TradeRecordListPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.TradeRecordListActivity;
import com.eldatia.student.mvp.ui.activity.TradeRecordListActivity_MembersInjector;
import com.eldatia.student.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTradeRecordListComponent implements TradeRecordListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TradeRecordListModel> tradeRecordListModelProvider;

  private Provider<TradeRecordListContract.Model> provideTradeRecordListModelProvider;

  private Provider<TradeRecordListContract.View> provideTradeRecordListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<List<TradeRecord>> provideTradeRecordListProvider;

  private Provider<TradeRecordListAdapter> provideTradeRecordListAdapterProvider;

  private Provider<TradeRecordListPresenter> tradeRecordListPresenterProvider;

  private DaggerTradeRecordListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This provider is not wrapped in DoubleCheck, so every get calls
    // appComponent.repositoryManager() again. It must be assigned before the model factory below
    // captures it.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck keeps the first TradeRecordListModel it builds, so the contract binding below
    // always hands out that one instance.
    this.tradeRecordListModelProvider =
        DoubleCheck.provider(
            TradeRecordListModel_Factory.create(repositoryManagerProvider));

    this.provideTradeRecordListModelProvider =
        DoubleCheck.provider(
            TradeRecordListModule_ProvideTradeRecordListModelFactory.create(
                builder.tradeRecordListModule, tradeRecordListModelProvider));

    this.provideTradeRecordListViewProvider =
        DoubleCheck.provider(
            TradeRecordListModule_ProvideTradeRecordListViewFactory.create(
                builder.tradeRecordListModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Cached because the adapter factory and the presenter factory both take this provider.
    // Without DoubleCheck, each get would call the module again and the two consumers could end up
    // with different lists.
    this.provideTradeRecordListProvider =
        DoubleCheck.provider(
            TradeRecordListModule_ProvideTradeRecordListFactory.create(
                builder.tradeRecordListModule));

    this.provideTradeRecordListAdapterProvider =
        DoubleCheck.provider(
            TradeRecordListModule_ProvideTradeRecordListAdapterFactory.create(
                builder.tradeRecordListModule, provideTradeRecordListProvider));

    // Assigned last because its factory takes the five providers above. Using a field before it is
    // assigned would pass the factory null.
    this.tradeRecordListPresenterProvider =
        DoubleCheck.provider(
            TradeRecordListPresenter_Factory.create(
                provideTradeRecordListModelProvider,
                provideTradeRecordListViewProvider,
                rxErrorHandlerProvider,
                provideTradeRecordListProvider,
                provideTradeRecordListAdapterProvider));
  }

  @Override
  public void inject(TradeRecordListActivity activity) {
    injectTradeRecordListActivity(activity);
  }

  /**
   * Sets the presenter through the base activity's injector, then the adapter field. Both come
   * from cached providers, so injecting a second activity with this component would give it the
   * same presenter and adapter.
   */
  private TradeRecordListActivity injectTradeRecordListActivity(TradeRecordListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, tradeRecordListPresenterProvider.get());
    TradeRecordListActivity_MembersInjector.injectTradeRecordListAdapter(
        instance, provideTradeRecordListAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TradeRecordListModule tradeRecordListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with IllegalStateException naming
     * the absent type, rather than later during injection.
     */
    public TradeRecordListComponent build() {
      if (tradeRecordListModule == null) {
        throw new IllegalStateException(TradeRecordListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTradeRecordListComponent(this);
    }

    public Builder tradeRecordListModule(TradeRecordListModule tradeRecordListModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
      // rejected here in the setter, before build is reached.
      this.tradeRecordListModule = Preconditions.checkNotNull(tradeRecordListModule);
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

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, this throws NullPointerException with the message
      // instead of passing null on to TradeRecordListModel.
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
      // Not cached: each presenter built from this provider triggers a fresh call to
      // appComponent.rxErrorHandler().
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
