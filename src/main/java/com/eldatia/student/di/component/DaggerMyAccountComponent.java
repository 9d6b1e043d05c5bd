/*
 * Builds the object graph for MyAccountActivity. A Builder collects a MyAccountModule and an
 * AppComponent, and the private constructor wires the providers once. inject then hands the
 * activity its presenter. The model takes the repository manager from the AppComponent, the module
 * turns that model into the contract Model and supplies the View, and the presenter combines
 * Model, View and the RxErrorHandler. Building the component creates none of these objects; the
 * first inject call creates them, and later inject calls on the same component reuse them.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.MyAccountModule;
import com.eldatia.student.di.module.MyAccountModule_ProvideMyAccountModelFactory;
import com.eldatia.student.di.module.MyAccountModule_ProvideMyAccountViewFactory;
import com.eldatia.student.mvp.contract.MyAccountContract;
import com.eldatia.student.mvp.model.MyAccountModel;
import com.eldatia.student.mvp.model.MyAccountModel_Factory;
import com.eldatia.student.mvp.presenter.MyAccountPresenter;
import com.eldatia.student.mvp.presenter.MyAccountPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.MyAccountActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyAccountComponent implements MyAccountComponent {
  /**
   * Not cached: every get() asks the AppComponent again rather than keeping the first answer.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Memoized by DoubleCheck, so every consumer in this component shares one MyAccountModel.
   */
  private Provider<MyAccountModel> myAccountModelProvider;

  private Provider<MyAccountContract.Model> provideMyAccountModelProvider;

  private Provider<MyAccountContract.View> provideMyAccountViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MyAccountPresenter> myAccountPresenterProvider;

  /**
   * Private, so the only way in is builder().build(), which has already checked that both inputs
   * are present.
   */
  private DaggerMyAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is passed by reference into the factories assigned after it,
   * so assigning a dependency after its consumer would hand the consumer a null. Each DoubleCheck
   * wrapper creates its object on the first get() and returns that same instance afterwards. For
   * example, two inject calls on one component receive the same presenter.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.myAccountModelProvider =
        DoubleCheck.provider(
            MyAccountModel_Factory.create(repositoryManagerProvider));

    this.provideMyAccountModelProvider =
        DoubleCheck.provider(
            MyAccountModule_ProvideMyAccountModelFactory.create(
                builder.myAccountModule, myAccountModelProvider));

    this.provideMyAccountViewProvider =
        DoubleCheck.provider(
            MyAccountModule_ProvideMyAccountViewFactory.create(
                builder.myAccountModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The presenter factory takes the module's Model and View providers plus the unscoped
    // error-handler provider.
    this.myAccountPresenterProvider =
        DoubleCheck.provider(
            MyAccountPresenter_Factory.create(
                provideMyAccountModelProvider,
                provideMyAccountViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(MyAccountActivity activity) {
    injectMyAccountActivity(activity);
  }

  private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
    // On first use this get() creates the whole chain: presenter, contract Model, MyAccountModel
    // and View.
    BaseActivity_MembersInjector.injectMPresenter(instance, myAccountPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyAccountModule myAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming the
     * unset class, instead of surfacing later as a null inside initialize.
     */
    public MyAccountComponent build() {
      if (myAccountModule == null) {
        throw new IllegalStateException(MyAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAccountComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, so build's null checks only catch
     * setters that were never called.
     */
    public Builder myAccountModule(MyAccountModule myAccountModule) {
      this.myAccountModule = Preconditions.checkNotNull(myAccountModule);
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

    /**
     * Throws NullPointerException with the given message if the AppComponent returns null.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Same contract as the repository provider: no caching, and a null from the AppComponent
     * raises NullPointerException.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
