/*
 * Supplies the solved screen's activity with its presenter. The Builder requires a SolvedModule
 * and an AppComponent, and the constructor chains providers: the repository manager builds the
 * model, and the module's model and view bindings, together with the AppComponent's error handler,
 * build the presenter. Objects come into being only when inject() asks for the presenter, and
 * caching ensures one component instance never builds a second presenter.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.SolvedModule;
import com.eldatia.student.di.module.SolvedModule_ProvideSolvedModelFactory;
import com.eldatia.student.di.module.SolvedModule_ProvideSolvedViewFactory;
import com.eldatia.student.mvp.contract.SolvedContract;
import com.eldatia.student.mvp.model.SolvedModel;
import com.eldatia.student.mvp.model.SolvedModel_Factory;
import com.eldatia.student.mvp.presenter.SolvedPresenter;
import com.eldatia.student.mvp.presenter.SolvedPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.SolvedActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSolvedComponent implements SolvedComponent {
  /**
   * This provider is not cached; it consults the AppComponent on every get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SolvedModel> solvedModelProvider;

  private Provider<SolvedContract.Model> provideSolvedModelProvider;

  private Provider<SolvedContract.View> provideSolvedViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SolvedPresenter> solvedPresenterProvider;

  private DaggerSolvedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order, since each factory reads provider fields set on earlier
   * lines and would capture null otherwise.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck makes the model a once-per-component object, built when first needed.
    this.solvedModelProvider =
        DoubleCheck.provider(
            SolvedModel_Factory.create(repositoryManagerProvider));

    // The contract-typed model is layered on the cached concrete model, and this binding is also
    // cached.
    this.provideSolvedModelProvider =
        DoubleCheck.provider(
            SolvedModule_ProvideSolvedModelFactory.create(
                builder.solvedModule, solvedModelProvider));

    this.provideSolvedViewProvider =
        DoubleCheck.provider(
            SolvedModule_ProvideSolvedViewFactory.create(
                builder.solvedModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Presenter arguments are model, view and error handler, in that order. Later requests reuse
    // the first presenter.
    this.solvedPresenterProvider =
        DoubleCheck.provider(
            SolvedPresenter_Factory.create(
                provideSolvedModelProvider,
                provideSolvedViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(SolvedActivity activity) {
    injectSolvedActivity(activity);
  }

  private SolvedActivity injectSolvedActivity(SolvedActivity instance) {
    // Sets the presenter member using the members injector imported from com.jess.arms.base and
    // returns the activity unchanged otherwise.
    BaseActivity_MembersInjector.injectMPresenter(instance, solvedPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SolvedModule solvedModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing AppComponent. Each case throws
     * IllegalStateException with the canonical class name.
     */
    public SolvedComponent build() {
      if (solvedModule == null) {
        throw new IllegalStateException(SolvedModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSolvedComponent(this);
    }

    /**
     * Throws NullPointerException immediately for null; a later call replaces the stored module.
     */
    public Builder solvedModule(SolvedModule solvedModule) {
      this.solvedModule = Preconditions.checkNotNull(solvedModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads repositoryManager() from the AppComponent on each get() and throws NullPointerException
   * with the shown message if it is null.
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
   * Reads rxErrorHandler() the same way, with the same null guard.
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
