/*
 * Dependency graph for AnswerDetailActivity. It combines an AnswerDetailModule with the app-wide
 * AppComponent to build an AnswerDetailPresenter, then sets it as the activity's mPresenter
 * through BaseActivity_MembersInjector. The model is built on AppComponent's repository manager,
 * the module provides the contract Model and View, and the presenter also receives AppComponent's
 * RxErrorHandler. All providers built on module or model factories are memoized with DoubleCheck,
 * so each object is made once per component.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.AnswerDetailModule;
import com.eldatia.student.di.module.AnswerDetailModule_ProvideAnswerDetailModelFactory;
import com.eldatia.student.di.module.AnswerDetailModule_ProvideAnswerDetailViewFactory;
import com.eldatia.student.mvp.contract.AnswerDetailContract;
import com.eldatia.student.mvp.model.AnswerDetailModel;
import com.eldatia.student.mvp.model.AnswerDetailModel_Factory;
import com.eldatia.student.mvp.presenter.AnswerDetailPresenter;
import com.eldatia.student.mvp.presenter.AnswerDetailPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.AnswerDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAnswerDetailComponent implements AnswerDetailComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AnswerDetailModel> answerDetailModelProvider;

  private Provider<AnswerDetailContract.Model> provideAnswerDetailModelProvider;

  private Provider<AnswerDetailContract.View> provideAnswerDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<AnswerDetailPresenter> answerDetailPresenterProvider;

  /**
   * Only Builder.build() calls this, after checking that the module and AppComponent are both
   * present.
   */
  private DaggerAnswerDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. Each line needs the fields assigned above it, so
   * reordering would pass null providers into the factories.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // Memoized per component, so the repository-backed model is created once however often it is
    // requested.
    this.answerDetailModelProvider =
        DoubleCheck.provider(AnswerDetailModel_Factory.create(repositoryManagerProvider));

    // The module method receives the concrete model provider and exposes it as
    // AnswerDetailContract.Model, which is the type the presenter depends on.
    this.provideAnswerDetailModelProvider =
        DoubleCheck.provider(
            AnswerDetailModule_ProvideAnswerDetailModelFactory.create(
                builder.answerDetailModule, answerDetailModelProvider));

    // Also memoized, so the presenter keeps one View for the whole life of the component.
    this.provideAnswerDetailViewProvider =
        DoubleCheck.provider(
            AnswerDetailModule_ProvideAnswerDetailViewFactory.create(builder.answerDetailModule));

    // Left unmemoized: the handler is read from appComponent on every get.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.answerDetailPresenterProvider =
        DoubleCheck.provider(
            AnswerDetailPresenter_Factory.create(
                provideAnswerDetailModelProvider,
                provideAnswerDetailViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(AnswerDetailActivity activity) {
    injectAnswerDetailActivity(activity);
  }

  private AnswerDetailActivity injectAnswerDetailActivity(AnswerDetailActivity instance) {
    // get() on the memoized provider returns the same presenter on repeated calls, so every inject
    // through this component shares one instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, answerDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AnswerDetailModule answerDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when either dependency was never supplied, naming the
     * missing class.
     */
    public AnswerDetailComponent build() {
      if (answerDetailModule == null) {
        throw new IllegalStateException(AnswerDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerDetailComponent(this);
    }

    public Builder answerDetailModule(AnswerDetailModule answerDetailModule) {
      // A null argument throws NullPointerException here rather than at build time.
      this.answerDetailModule = Preconditions.checkNotNull(answerDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. Each get asks again, and a null result
   * throws NullPointerException with the message below.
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
   * The same adaptation for AppComponent.rxErrorHandler(), which the presenter factory receives.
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
