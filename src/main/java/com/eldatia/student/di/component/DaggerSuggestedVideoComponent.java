/*
 * Fills a SuggestedVideoFragment with a presenter, a ShortVideoAdapter and a list of Feeds. The
 * fragment-side counterpart of the short video wiring follows the same shape, but injects through
 * LazyFragment and SuggestedVideoFragment member injectors instead of activity ones. The Builder
 * needs a SuggestedVideoModule and an AppComponent. Inside, one cached List from the module is
 * shared by the adapter, the presenter and the fragment, so all three work on the same data. The
 * presenter also gets the model, the view and the AppComponent's error handler, and none of these
 * objects exist until inject() is called.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.SuggestedVideoModule;
import com.eldatia.student.di.module.SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory;
import com.eldatia.student.di.module.SuggestedVideoModule_ProvideSuggestedVideoListFactory;
import com.eldatia.student.di.module.SuggestedVideoModule_ProvideSuggestedVideoModelFactory;
import com.eldatia.student.di.module.SuggestedVideoModule_ProvideSuggestedVideoViewFactory;
import com.eldatia.student.mvp.contract.SuggestedVideoContract;
import com.eldatia.student.mvp.model.SuggestedVideoModel;
import com.eldatia.student.mvp.model.SuggestedVideoModel_Factory;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.presenter.SuggestedVideoPresenter;
import com.eldatia.student.mvp.presenter.SuggestedVideoPresenter_Factory;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;
import com.eldatia.student.mvp.ui.fragment.SuggestedVideoFragment;
import com.eldatia.student.mvp.ui.fragment.SuggestedVideoFragment_MembersInjector;
import com.eldatia.student.mvp.ui.fragment.base.LazyFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSuggestedVideoComponent implements SuggestedVideoComponent {
  /**
   * This provider is uncached: each get() goes back to the AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SuggestedVideoModel> suggestedVideoModelProvider;

  private Provider<SuggestedVideoContract.Model> provideSuggestedVideoModelProvider;

  private Provider<SuggestedVideoContract.View> provideSuggestedVideoViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * The list binding is cached, which is what makes the adapter, the presenter and the fragment
   * share one List instance instead of each getting its own.
   */
  private Provider<List<Feeds>> provideSuggestedVideoListProvider;

  /**
   * The type is ShortVideoAdapter even though the binding comes from the suggested video module,
   * so this screen reuses that adapter class.
   */
  private Provider<ShortVideoAdapter> provideSuggestedVideoAdapterProvider;

  private Provider<SuggestedVideoPresenter> suggestedVideoPresenterProvider;

  private DaggerSuggestedVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before their dependents: the list before the adapter, and both
   * before the presenter. Swapping these lines would pass null providers into the factories.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // The model is built on the first request and reused afterward.
    this.suggestedVideoModelProvider =
        DoubleCheck.provider(
            SuggestedVideoModel_Factory.create(repositoryManagerProvider));

    // The contract-typed model is built from the cached concrete model, so the presenter sees one
    // model per component.
    this.provideSuggestedVideoModelProvider =
        DoubleCheck.provider(
            SuggestedVideoModule_ProvideSuggestedVideoModelFactory.create(
                builder.suggestedVideoModule, suggestedVideoModelProvider));

    this.provideSuggestedVideoViewProvider =
        DoubleCheck.provider(
            SuggestedVideoModule_ProvideSuggestedVideoViewFactory.create(
                builder.suggestedVideoModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Requested from the module alone; the resulting list is the one shared across the graph.
    this.provideSuggestedVideoListProvider =
        DoubleCheck.provider(
            SuggestedVideoModule_ProvideSuggestedVideoListFactory.create(
                builder.suggestedVideoModule));

    // The adapter is built around the shared list, so anything the presenter adds to that list is
    // what the adapter holds.
    this.provideSuggestedVideoAdapterProvider =
        DoubleCheck.provider(
            SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory.create(
                builder.suggestedVideoModule, provideSuggestedVideoListProvider));

    // The presenter factory takes model, view, error handler, adapter and list, in that order. The
    // first presenter built is returned on every later get().
    this.suggestedVideoPresenterProvider =
        DoubleCheck.provider(
            SuggestedVideoPresenter_Factory.create(
                provideSuggestedVideoModelProvider,
                provideSuggestedVideoViewProvider,
                rxErrorHandlerProvider,
                provideSuggestedVideoAdapterProvider,
                provideSuggestedVideoListProvider));
  }

  @Override
  public void inject(SuggestedVideoFragment fragment) {
    injectSuggestedVideoFragment(fragment);
  }

  /**
   * The presenter goes into the member injected through LazyFragment_MembersInjector, while the
   * adapter and list go through SuggestedVideoFragment_MembersInjector. Since all three providers
   * are cached, the fragment ends up holding exactly the objects the presenter was built with.
   */
  private SuggestedVideoFragment injectSuggestedVideoFragment(SuggestedVideoFragment instance) {
    LazyFragment_MembersInjector.injectMPresenter(instance, suggestedVideoPresenterProvider.get());
    SuggestedVideoFragment_MembersInjector.injectShortVideoAdapter(
        instance, provideSuggestedVideoAdapterProvider.get());
    SuggestedVideoFragment_MembersInjector.injectFeedsList(
        instance, provideSuggestedVideoListProvider.get());
    return instance;
  }

  public static final class Builder {
    private SuggestedVideoModule suggestedVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming SuggestedVideoModule or AppComponent, whichever is
     * unset, checking the module first.
     */
    public SuggestedVideoComponent build() {
      if (suggestedVideoModule == null) {
        throw new IllegalStateException(SuggestedVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSuggestedVideoComponent(this);
    }

    /**
     * A null module throws NullPointerException immediately; calling again replaces the stored
     * module.
     */
    public Builder suggestedVideoModule(SuggestedVideoModule suggestedVideoModule) {
      this.suggestedVideoModule = Preconditions.checkNotNull(suggestedVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps appComponent.repositoryManager() as a Provider and converts a null return into
   * NullPointerException with the given message.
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
   * Wraps rxErrorHandler() identically, with the same null check.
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
