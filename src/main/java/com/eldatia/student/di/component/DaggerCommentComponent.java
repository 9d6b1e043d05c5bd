/*
 * Wires up the comment screen. A Builder collects a CommentModule and an AppComponent, and the
 * component turns them into a chain of providers that ends in a CommentPresenter, which inject()
 * places into a CommentActivity. The repository manager and RxErrorHandler come from the
 * AppComponent. The CommentModel, the contract Model and View, and the presenter are each wrapped
 * in DoubleCheck, so one component hands out one instance of each, created on first request.
 * Nothing is constructed until inject() asks for the presenter.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.CommentModule;
import com.eldatia.student.di.module.CommentModule_ProvideCommentModelFactory;
import com.eldatia.student.di.module.CommentModule_ProvideCommentViewFactory;
import com.eldatia.student.mvp.contract.CommentContract;
import com.eldatia.student.mvp.model.CommentModel;
import com.eldatia.student.mvp.model.CommentModel_Factory;
import com.eldatia.student.mvp.presenter.CommentPresenter;
import com.eldatia.student.mvp.presenter.CommentPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.CommentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCommentComponent implements CommentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CommentModel> commentModelProvider;

  private Provider<CommentContract.Model> provideCommentModelProvider;

  private Provider<CommentContract.View> provideCommentViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<CommentPresenter> commentPresenterProvider;

  private DaggerCommentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. The providers are set up in dependency order because each
   * factory captures the provider fields assigned before it; a field that is still null at that
   * point would make later get() calls fail.
   */
  private void initialize(final Builder builder) {
    // Not cached, so every get() goes back to the AppComponent and the repository manager lives as
    // long as that component decides.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.commentModelProvider =
        DoubleCheck.provider(
            CommentModel_Factory.create(repositoryManagerProvider));

    // The module receives the cached CommentModel provider and exposes it as the contract Model;
    // DoubleCheck keeps that result for the life of this component.
    this.provideCommentModelProvider =
        DoubleCheck.provider(
            CommentModule_ProvideCommentModelFactory.create(
                builder.commentModule, commentModelProvider));

    // Depends on nothing but the module instance supplied to the Builder.
    this.provideCommentViewProvider =
        DoubleCheck.provider(
            CommentModule_ProvideCommentViewFactory.create(
                builder.commentModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The presenter is built on the first get() from the Model, View and error handler providers.
    // Later calls return the same object, so two activities injected by one component share a
    // presenter.
    this.commentPresenterProvider =
        DoubleCheck.provider(
            CommentPresenter_Factory.create(
                provideCommentModelProvider,
                provideCommentViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(CommentActivity activity) {
    injectCommentActivity(activity);
  }

  private CommentActivity injectCommentActivity(CommentActivity instance) {
    // This get() is what sets off the lazy construction of the presenter, the contract Model, the
    // CommentModel and the repository manager lookup.
    BaseActivity_MembersInjector.injectMPresenter(instance, commentPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CommentModule commentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one is reported here as IllegalStateException instead of
     * surfacing later as a NullPointerException during injection. Calling build() twice yields two
     * components with separate cached instances.
     */
    public CommentComponent build() {
      if (commentModule == null) {
        throw new IllegalStateException(CommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentComponent(this);
    }

    public Builder commentModule(CommentModule commentModule) {
      // Rejects null at once with NullPointerException; calling the setter again replaces the
      // earlier module.
      this.commentModule = Preconditions.checkNotNull(commentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider so the model factory can take it as a
   * dependency.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent fails here with NullPointerException and this message, rather
      // than reaching the model.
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
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
