/*
 * Dependency graph for AnswerFragment. From an AnswerModule and the app-wide AppComponent it
 * builds an AnswersPresenter and puts it in the fragment's mPresenter field. The model is built on
 * the repository manager, the module supplies the contract Model and View, and the RxErrorHandler
 * comes from AppComponent. Every provider except the two AppComponent bridges is wrapped in
 * DoubleCheck, so each object is created once per component and reused by later inject calls.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.AnswerModule;
import com.eldatia.student.di.module.AnswerModule_ProvideAnswerModelFactory;
import com.eldatia.student.di.module.AnswerModule_ProvideAnswerViewFactory;
import com.eldatia.student.mvp.contract.AnswerContract;
import com.eldatia.student.mvp.model.AnswerModel;
import com.eldatia.student.mvp.model.AnswerModel_Factory;
import com.eldatia.student.mvp.presenter.AnswersPresenter;
import com.eldatia.student.mvp.presenter.AnswersPresenter_Factory;
import com.eldatia.student.mvp.ui.fragment.AnswerFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAnswerComponent implements AnswerComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AnswerModel> answerModelProvider;

  private Provider<AnswerContract.Model> provideAnswerModelProvider;

  private Provider<AnswerContract.View> provideAnswerViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<AnswersPresenter> answersPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both
   * dependencies.
   */
  private DaggerAnswerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed to the factories after it, so it must be assigned
   * first. Moving a line earlier would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck memoizes, so there is one AnswerModel per component however many objects depend
    // on it.
    this.answerModelProvider =
        DoubleCheck.provider(
            AnswerModel_Factory.create(repositoryManagerProvider));

    this.provideAnswerModelProvider =
        DoubleCheck.provider(
            AnswerModule_ProvideAnswerModelFactory.create(
                builder.answerModule, answerModelProvider));

    // The module supplies the View, so a single view instance backs the presenter for the whole
    // life of this component.
    this.provideAnswerViewProvider =
        DoubleCheck.provider(
            AnswerModule_ProvideAnswerViewFactory.create(
                builder.answerModule));

    // Not memoized: each get() asks appComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.answersPresenterProvider =
        DoubleCheck.provider(
            AnswersPresenter_Factory.create(
                provideAnswerModelProvider,
                provideAnswerViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(AnswerFragment fragment) {
    injectAnswerFragment(fragment);
  }

  private AnswerFragment injectAnswerFragment(AnswerFragment instance) {
    // The presenter provider is memoized, so injecting a second fragment with the same component
    // would give it the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, answersPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AnswerModule answerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies must be set before build. A missing one throws IllegalStateException
     * naming its class.
     */
    public AnswerComponent build() {
      if (answerModule == null) {
        throw new IllegalStateException(AnswerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerComponent(this);
    }

    public Builder answerModule(AnswerModule answerModule) {
      // checkNotNull throws NullPointerException at once for a null module, instead of failing
      // later at build.
      this.answerModule = Preconditions.checkNotNull(answerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent to a Provider. The value is fetched on every get, and a null return fails
   * with a NullPointerException carrying the message below.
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
   * The same kind of bridge, for the RxErrorHandler that AnswersPresenter receives.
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
