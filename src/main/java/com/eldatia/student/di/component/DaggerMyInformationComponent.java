/*
 * Wires MyInformationActivity to a MyInfomationPresenter. The Builder must receive a
 * MyInformationModule and an AppComponent before build. initialize links a chain of providers:
 * repository manager, then MyInformationModel, then the module's contract Model and View, then the
 * presenter, which also takes the application's RxErrorHandler. The DoubleCheck-wrapped links
 * produce one object per component on first request, and inject triggers that first request.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.MyInformationModule;
import com.eldatia.student.di.module.MyInformationModule_ProvideMyInformationModelFactory;
import com.eldatia.student.di.module.MyInformationModule_ProvideMyInformationViewFactory;
import com.eldatia.student.mvp.contract.MyInformationContract;
import com.eldatia.student.mvp.model.MyInformationModel;
import com.eldatia.student.mvp.model.MyInformationModel_Factory;
import com.eldatia.student.mvp.presenter.MyInfomationPresenter;
import com.eldatia.student.mvp.presenter.MyInfomationPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.MyInformationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyInformationComponent implements MyInformationComponent {
  /**
   * Unwrapped pass-through to the AppComponent; each get() calls repositoryManager() afresh.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Single cached MyInformationModel, fed to the module's model factory below.
   */
  private Provider<MyInformationModel> myInformationModelProvider;

  private Provider<MyInformationContract.Model> provideMyInformationModelProvider;

  private Provider<MyInformationContract.View> provideMyInformationViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached, so repeated inject calls on this component share one presenter instance.
   */
  private Provider<MyInfomationPresenter> myInfomationPresenterProvider;

  private DaggerMyInformationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory stores the provider objects it
   * is given; a provider still unassigned at that point would be captured as null. Building the
   * component only stores these links and constructs no model, view or presenter.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.myInformationModelProvider =
        DoubleCheck.provider(
            MyInformationModel_Factory.create(repositoryManagerProvider));

    // The module receives the concrete model and exposes it as the contract Model type that the
    // presenter depends on.
    this.provideMyInformationModelProvider =
        DoubleCheck.provider(
            MyInformationModule_ProvideMyInformationModelFactory.create(
                builder.myInformationModule, myInformationModelProvider));

    // The View comes only from the module instance, which is why the Builder insists on that
    // module.
    this.provideMyInformationViewProvider =
        DoubleCheck.provider(
            MyInformationModule_ProvideMyInformationViewFactory.create(
                builder.myInformationModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.myInfomationPresenterProvider =
        DoubleCheck.provider(
            MyInfomationPresenter_Factory.create(
                provideMyInformationModelProvider,
                provideMyInformationViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(MyInformationActivity activity) {
    injectMyInformationActivity(activity);
  }

  private MyInformationActivity injectMyInformationActivity(MyInformationActivity instance) {
    // The first call builds the presenter and its Model and View; later calls return the cached
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, myInfomationPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyInformationModule myInformationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException whose message names the missing type, e.g. the module's
     * canonical name followed by " must be set".
     */
    public MyInformationComponent build() {
      if (myInformationModule == null) {
        throw new IllegalStateException(MyInformationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyInformationComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException; calling it again replaces the earlier
     * module.
     */
    public Builder myInformationModule(MyInformationModule myInformationModule) {
      this.myInformationModule = Preconditions.checkNotNull(myInformationModule);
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
     * Throws NullPointerException with the message below if the AppComponent hands back null.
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
     * Same pattern as the repository manager: fetched on each get() and checked for null.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
