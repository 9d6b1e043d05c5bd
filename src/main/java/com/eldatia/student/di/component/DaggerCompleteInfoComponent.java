/*
 * Wires up the complete-info screen. A Builder gathers a CompleteInfoModule and an AppComponent,
 * and initialize() links a chain of providers from the AppComponent's repository manager, through
 * CompleteInfoModel and the module's Model and View, to a CompleteInfoPresenter. inject() gives a
 * CompleteInfoActivity that presenter and, separately, an RxErrorHandler fetched from the
 * AppComponent. The model, contract Model and View, and presenter providers are memoized with
 * DoubleCheck, so each is created once per component on first use. The two AppComponent bridges
 * cache nothing.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.CompleteInfoModule;
import com.eldatia.student.di.module.CompleteInfoModule_ProvideCompleteInfoModelFactory;
import com.eldatia.student.di.module.CompleteInfoModule_ProvideCompleteInfoViewFactory;
import com.eldatia.student.mvp.contract.CompleteInfoContract;
import com.eldatia.student.mvp.model.CompleteInfoModel;
import com.eldatia.student.mvp.model.CompleteInfoModel_Factory;
import com.eldatia.student.mvp.presenter.CompleteInfoPresenter;
import com.eldatia.student.mvp.presenter.CompleteInfoPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.CompleteInfoActivity;
import com.eldatia.student.mvp.ui.activity.CompleteInfoActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCompleteInfoComponent implements CompleteInfoComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CompleteInfoModel> completeInfoModelProvider;

  private Provider<CompleteInfoContract.Model> provideCompleteInfoModelProvider;

  private Provider<CompleteInfoContract.View> provideCompleteInfoViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<CompleteInfoPresenter> completeInfoPresenterProvider;

  private DaggerCompleteInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called only from the constructor. Provider fields must be assigned before any factory that
   * takes them, since a factory keeps the value it is handed; moving a line above its dependency
   * would pass null.
   */
  private void initialize(final Builder builder) {
    // Each get() asks the AppComponent again; no instance is kept here.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.completeInfoModelProvider =
        DoubleCheck.provider(
            CompleteInfoModel_Factory.create(repositoryManagerProvider));

    // Feeds the cached CompleteInfoModel into the module, which supplies the contract Model; the
    // outcome is cached in turn.
    this.provideCompleteInfoModelProvider =
        DoubleCheck.provider(
            CompleteInfoModule_ProvideCompleteInfoModelFactory.create(
                builder.completeInfoModule, completeInfoModelProvider));

    // Built from the module alone.
    this.provideCompleteInfoViewProvider =
        DoubleCheck.provider(
            CompleteInfoModule_ProvideCompleteInfoViewFactory.create(
                builder.completeInfoModule));

    // Shared by the presenter factory and by the direct activity injection below, but since it
    // caches nothing, each of them triggers its own AppComponent lookup.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // On the first get() the presenter receives the Model, View and error handler providers;
    // afterwards the same presenter is returned, including to any later activity injected by this
    // component.
    this.completeInfoPresenterProvider =
        DoubleCheck.provider(
            CompleteInfoPresenter_Factory.create(
                provideCompleteInfoModelProvider,
                provideCompleteInfoViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(CompleteInfoActivity activity) {
    injectCompleteInfoActivity(activity);
  }

  private CompleteInfoActivity injectCompleteInfoActivity(CompleteInfoActivity instance) {
    // Setting the presenter first means a failure anywhere in its chain throws before the error
    // handler field is assigned.
    BaseActivity_MembersInjector.injectMPresenter(instance, completeInfoPresenterProvider.get());
    // The activity's own handler comes from a fresh get(), which queries the AppComponent again
    // instead of reusing the presenter's reference.
    CompleteInfoActivity_MembersInjector.injectMErrorHandler(
        instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private CompleteInfoModule completeInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent must be set before this point, otherwise
     * IllegalStateException names the missing type. Each call constructs a new component with its
     * own caches.
     */
    public CompleteInfoComponent build() {
      if (completeInfoModule == null) {
        throw new IllegalStateException(CompleteInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompleteInfoComponent(this);
    }

    public Builder completeInfoModule(CompleteInfoModule completeInfoModule) {
      // A null argument raises NullPointerException right away instead of at build().
      this.completeInfoModule = Preconditions.checkNotNull(completeInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider form the model factory expects.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null result from the AppComponent into a NullPointerException with this message.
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
