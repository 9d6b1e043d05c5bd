/*
 * Wires up the login flow for two screens. A Builder takes a LoginModule and an AppComponent, and
 * initialize() chains the AppComponent's repository manager through LoginModel and the module's
 * contract Model and View into a LoginPresenter, plus an RxPermissions supplied by the module.
 * Both LoginActivity and RegisterActivity are injected the same way: presenter, RxPermissions,
 * then RxErrorHandler. Every provider except the two AppComponent bridges is wrapped in
 * DoubleCheck, so activities injected by one component share a single presenter and a single
 * RxPermissions. Nothing is constructed before the first injection.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.di.module.LoginModule;
import com.eldatia.student.di.module.LoginModule_ProvideLoginModelFactory;
import com.eldatia.student.di.module.LoginModule_ProvideLoginViewFactory;
import com.eldatia.student.di.module.LoginModule_ProvideRxPermissionsFactory;
import com.eldatia.student.mvp.contract.LoginContract;
import com.eldatia.student.mvp.model.LoginModel;
import com.eldatia.student.mvp.model.LoginModel_Factory;
import com.eldatia.student.mvp.presenter.LoginPresenter;
import com.eldatia.student.mvp.presenter.LoginPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.LoginActivity;
import com.eldatia.student.mvp.ui.activity.LoginActivity_MembersInjector;
import com.eldatia.student.mvp.ui.activity.RegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLoginComponent implements LoginComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginContract.Model> provideLoginModelProvider;

  private Provider<LoginContract.View> provideLoginViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Each factory keeps the provider fields it is given, so
   * dependencies are assigned first; a reordered line would pass null and fail on first use.
   */
  private void initialize(final Builder builder) {
    // Caches nothing; the repository manager is fetched from the AppComponent on every get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModel_Factory.create(repositoryManagerProvider));

    // The cached LoginModel provider goes into the module, which supplies the contract Model; that
    // result is cached as well.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(
                builder.loginModule, loginModelProvider));

    // Built from the module alone.
    this.provideLoginViewProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginViewFactory.create(
                builder.loginModule));

    // Used both by the presenter factory and by the activity injections below; each get() is a
    // separate AppComponent lookup.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Created on the first get() and reused afterwards, so LoginActivity and RegisterActivity
    // injected by the same component receive the same presenter.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                provideLoginModelProvider,
                provideLoginViewProvider,
                rxErrorHandlerProvider));

    // Comes last because nothing else in initialize() needs it; being cached, one RxPermissions
    // instance serves every activity this component injects.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(
            LoginModule_ProvideRxPermissionsFactory.create(
                builder.loginModule));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * If the presenter chain throws, the permissions and error handler fields are never set, since
   * the three injections run in sequence.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    LoginActivity_MembersInjector.injectMRxPermissions(
        instance, provideRxPermissionsProvider.get());
    // Gets its handler from a fresh AppComponent lookup rather than from the presenter's
    // reference.
    LoginActivity_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  /**
   * Uses the same injectors and the same cached providers as LoginActivity, so a RegisterActivity
   * shares the presenter and RxPermissions of any LoginActivity this component has injected.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    LoginActivity_MembersInjector.injectMRxPermissions(
        instance, provideRxPermissionsProvider.get());
    LoginActivity_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies must be set, or IllegalStateException names the missing type. Each call
     * returns a new component, and activities injected through different components do not share
     * instances.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null fails at once with NullPointerException; calling again replaces the module.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider for LoginModel's factory.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent surfaces here as NullPointerException with this message.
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
      // Same null check for the error handler; it applies both to the presenter's copy and to the
      // direct activity injections.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
