/*
 * Builds and injects everything the short video activity needs: a presenter, an adapter and a list
 * of Feeds. The Builder takes a ShortVideoModule and an AppComponent, and the constructor links
 * providers whose cached results are shared. The single List instance from the module goes to the
 * adapter, the presenter and the activity alike, so items added through any one of them are seen
 * by the others. The presenter also receives the model, the view and the AppComponent's error
 * handler, and nothing is constructed until inject() runs.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.ShortVideoModule;
import com.eldatia.student.di.module.ShortVideoModule_ProvideShortVideoAdapterFactory;
import com.eldatia.student.di.module.ShortVideoModule_ProvideShortVideoListFactory;
import com.eldatia.student.di.module.ShortVideoModule_ProvideShortVideoModelFactory;
import com.eldatia.student.di.module.ShortVideoModule_ProvideShortVideoViewFactory;
import com.eldatia.student.mvp.contract.ShortVideoContract;
import com.eldatia.student.mvp.model.ShortVideoModel;
import com.eldatia.student.mvp.model.ShortVideoModel_Factory;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.presenter.ShortVideoPresenter;
import com.eldatia.student.mvp.presenter.ShortVideoPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.ShortVideoActivity;
import com.eldatia.student.mvp.ui.activity.ShortVideoActivity_MembersInjector;
import com.eldatia.student.mvp.ui.activity.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShortVideoComponent implements ShortVideoComponent {
  /**
   * This provider does no caching; each get() delegates to the AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ShortVideoModel> shortVideoModelProvider;

  private Provider<ShortVideoContract.Model> provideShortVideoModelProvider;

  private Provider<ShortVideoContract.View> provideShortVideoViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached, so the adapter, the presenter and the activity all hold the very same List object.
   * Replacing this binding with an uncached one would give each of them a separate list.
   */
  private Provider<List<Feeds>> provideShortVideoListProvider;

  private Provider<ShortVideoAdapter> provideShortVideoAdapterProvider;

  private Provider<ShortVideoPresenter> shortVideoPresenterProvider;

  private DaggerShortVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The list provider must be assigned before the adapter provider, and both before the presenter
   * provider, because each factory captures the fields it is given at this point.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // The model is created at most once per component, on first demand.
    this.shortVideoModelProvider =
        DoubleCheck.provider(
            ShortVideoModel_Factory.create(repositoryManagerProvider));

    // The contract-typed model is built from the cached concrete model, so only one model exists
    // per component.
    this.provideShortVideoModelProvider =
        DoubleCheck.provider(
            ShortVideoModule_ProvideShortVideoModelFactory.create(
                builder.shortVideoModule, shortVideoModelProvider));

    this.provideShortVideoViewProvider =
        DoubleCheck.provider(
            ShortVideoModule_ProvideShortVideoViewFactory.create(
                builder.shortVideoModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The module supplies the Feeds list; it is requested here without arguments beyond the
    // module.
    this.provideShortVideoListProvider =
        DoubleCheck.provider(
            ShortVideoModule_ProvideShortVideoListFactory.create(
                builder.shortVideoModule));

    // The adapter is built around the cached list, which ties its contents to the list that the
    // presenter and the activity also receive.
    this.provideShortVideoAdapterProvider =
        DoubleCheck.provider(
            ShortVideoModule_ProvideShortVideoAdapterFactory.create(
                builder.shortVideoModule, provideShortVideoListProvider));

    // Five inputs go to the presenter factory in this order: model, view, error handler, adapter,
    // list. After the first get(), the same presenter is returned.
    this.shortVideoPresenterProvider =
        DoubleCheck.provider(
            ShortVideoPresenter_Factory.create(
                provideShortVideoModelProvider,
                provideShortVideoViewProvider,
                rxErrorHandlerProvider,
                provideShortVideoAdapterProvider,
                provideShortVideoListProvider));
  }

  @Override
  public void inject(ShortVideoActivity activity) {
    injectShortVideoActivity(activity);
  }

  /**
   * The presenter is assigned first, then the adapter, then the list. Because all three providers
   * are cached, the activity's adapter and list are the same objects the presenter already holds.
   */
  private ShortVideoActivity injectShortVideoActivity(ShortVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, shortVideoPresenterProvider.get());
    ShortVideoActivity_MembersInjector.injectShortVideoAdapter(
        instance, provideShortVideoAdapterProvider.get());
    ShortVideoActivity_MembersInjector.injectFeedsList(
        instance, provideShortVideoListProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShortVideoModule shortVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the module or AppComponent class if either was never
     * set.
     */
    public ShortVideoComponent build() {
      if (shortVideoModule == null) {
        throw new IllegalStateException(ShortVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShortVideoComponent(this);
    }

    /**
     * A null argument throws NullPointerException on the spot; setting the module again replaces
     * it.
     */
    public Builder shortVideoModule(ShortVideoModule shortVideoModule) {
      this.shortVideoModule = Preconditions.checkNotNull(shortVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns appComponent.repositoryManager() into a Provider and turns a null result into
   * NullPointerException with the message shown.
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
   * Provides rxErrorHandler() from the AppComponent with the same null check.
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
