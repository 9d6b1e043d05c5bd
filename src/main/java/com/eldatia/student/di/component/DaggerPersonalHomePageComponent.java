/*
 * Wires the personal home page screen. A Builder collects a PersonalHomePageModule and an
 * AppComponent, and the private constructor links them into a chain of providers. The repository
 * manager and error handler come from the AppComponent, and the model is built on the repository
 * manager. The presenter is built from the module's model and view bindings plus the error
 * handler. Nothing is created until inject() asks for the presenter, and because the model, view
 * and presenter providers cache their first result, every inject on one component instance hands
 * out the same presenter.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.PersonalHomePageModule;
import com.eldatia.student.di.module.PersonalHomePageModule_ProvidePersonalHomePageModelFactory;
import com.eldatia.student.di.module.PersonalHomePageModule_ProvidePersonalHomePageViewFactory;
import com.eldatia.student.mvp.contract.PersonalHomePageContract;
import com.eldatia.student.mvp.model.PersonalHomePageModel;
import com.eldatia.student.mvp.model.PersonalHomePageModel_Factory;
import com.eldatia.student.mvp.presenter.PersonalHomePagePresenter;
import com.eldatia.student.mvp.presenter.PersonalHomePagePresenter_Factory;
import com.eldatia.student.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.student.mvp.ui.activity.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPersonalHomePageComponent implements PersonalHomePageComponent {
  /**
   * This provider is not cached, so each get() asks the AppComponent again and uses whatever it
   * returns at that moment.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PersonalHomePageModel> personalHomePageModelProvider;

  private Provider<PersonalHomePageContract.Model> providePersonalHomePageModelProvider;

  private Provider<PersonalHomePageContract.View> providePersonalHomePageViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<PersonalHomePagePresenter> personalHomePagePresenterProvider;

  private DaggerPersonalHomePageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives fields assigned above it, so moving a line earlier
   * would pass a null provider into a factory. The method only links providers; no model, view or
   * presenter exists yet.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck keeps the first model built, so the model factory runs at most once per
    // component instance.
    this.personalHomePageModelProvider =
        DoubleCheck.provider(
            PersonalHomePageModel_Factory.create(repositoryManagerProvider));

    // The module's contract binding wraps the concrete model. Because both layers are cached, the
    // presenter receives one model object no matter how often it is requested.
    this.providePersonalHomePageModelProvider =
        DoubleCheck.provider(
            PersonalHomePageModule_ProvidePersonalHomePageModelFactory.create(
                builder.personalHomePageModule, personalHomePageModelProvider));

    this.providePersonalHomePageViewProvider =
        DoubleCheck.provider(
            PersonalHomePageModule_ProvidePersonalHomePageViewFactory.create(
                builder.personalHomePageModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The arguments go to the presenter factory as model, view, error handler. After the first
    // get(), this provider returns that same presenter.
    this.personalHomePagePresenterProvider =
        DoubleCheck.provider(
            PersonalHomePagePresenter_Factory.create(
                providePersonalHomePageModelProvider,
                providePersonalHomePageViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(PersonalHomePageActivity activity) {
    injectPersonalHomePageActivity(activity);
  }

  /**
   * Sets the activity's presenter member through the injector method and returns the same
   * activity. Injecting twice with one component assigns the identical presenter both times.
   */
  private PersonalHomePageActivity injectPersonalHomePageActivity(PersonalHomePageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, personalHomePagePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonalHomePageModule personalHomePageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run here rather than in the setters, so a forgotten setter fails at build time
     * with IllegalStateException naming the missing class. The order in which the setters were
     * called does not matter.
     */
    public PersonalHomePageComponent build() {
      if (personalHomePageModule == null) {
        throw new IllegalStateException(PersonalHomePageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalHomePageComponent(this);
    }

    /**
     * A null module throws NullPointerException at once. Calling this a second time replaces the
     * earlier module.
     */
    public Builder personalHomePageModule(PersonalHomePageModule personalHomePageModule) {
      this.personalHomePageModule = Preconditions.checkNotNull(personalHomePageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repositoryManager() to a Provider. A null result throws
   * NullPointerException with the message shown rather than letting null reach the model factory.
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
   * Does the same for rxErrorHandler(), failing fast with NullPointerException on a null result.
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
