/*
 * Builds the dependencies of PersonalHomeDynamicallyFragment from a PersonalHomeDynamicallyModule
 * and the AppComponent. The module supplies one cached list of Feeds, which is handed to the
 * adapter factory, to the presenter and to the fragment, so all three share one list object. The
 * presenter also gets the usual Model chain (repository manager, then
 * PersonalHomeDynamicallyModel, then the contract Model), the module's View and the
 * RxErrorHandler. Its presenter field is set through the HeaderViewPagerFragment injector rather
 * than an activity injector. Each scoped object is created on the first inject and reused by later
 * injects on this component.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.PersonalHomeDynamicallyModule;
import com.eldatia.student.di.module.PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory;
import com.eldatia.student.di.module.PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory;
import com.eldatia.student.di.module.PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory;
import com.eldatia.student.di.module.PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory;
import com.eldatia.student.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.student.mvp.model.PersonalHomeDynamicallyModel;
import com.eldatia.student.mvp.model.PersonalHomeDynamicallyModel_Factory;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.presenter.PersonalHomeDynamicallyPresenter;
import com.eldatia.student.mvp.presenter.PersonalHomeDynamicallyPresenter_Factory;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;
import com.eldatia.student.mvp.ui.fragment.PersonalHomeDynamicallyFragment;
import com.eldatia.student.mvp.ui.fragment.PersonalHomeDynamicallyFragment_MembersInjector;
import com.eldatia.student.mvp.ui.fragment.base.HeaderViewPagerFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPersonalHomeDynamicallyComponent implements PersonalHomeDynamicallyComponent {
  /**
   * Forwarding provider with no cache; every get() goes back to the AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * One PersonalHomeDynamicallyModel per component, via DoubleCheck.
   */
  private Provider<PersonalHomeDynamicallyModel> personalHomeDynamicallyModelProvider;

  private Provider<PersonalHomeDynamicallyContract.Model> providePersonalHomeDynamicallyModelProvider;

  private Provider<PersonalHomeDynamicallyContract.View> providePersonalHomeDynamicallyViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached Feeds list; the adapter, the presenter and the fragment all receive this same List
   * instance.
   */
  private Provider<List<Feeds>> providePersonalHomeDynamicallyListProvider;

  /**
   * Cached adapter that is built over the cached list.
   */
  private Provider<PersonalHomeDynamicallyAdapter> providePersonalHomeDynamicallyAdapterProvider;

  /**
   * Memoized presenter; every inject on this component hands out the same one.
   */
  private Provider<PersonalHomeDynamicallyPresenter> personalHomeDynamicallyPresenterProvider;

  private DaggerPersonalHomeDynamicallyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies: the list provider must exist before the adapter and
   * presenter providers that capture it, otherwise they would store a null provider. These lines
   * only create providers; no model, list, adapter or presenter exists until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.personalHomeDynamicallyModelProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyModel_Factory.create(repositoryManagerProvider));

    this.providePersonalHomeDynamicallyModelProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory.create(
                builder.personalHomeDynamicallyModule, personalHomeDynamicallyModelProvider));

    // The View comes straight from the module, with no other inputs.
    this.providePersonalHomeDynamicallyViewProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory.create(
                builder.personalHomeDynamicallyModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.providePersonalHomeDynamicallyListProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory.create(
                builder.personalHomeDynamicallyModule));

    // Passing the list provider, not a new list, ties the adapter to the one cached Feeds list.
    this.providePersonalHomeDynamicallyAdapterProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory.create(
                builder.personalHomeDynamicallyModule, providePersonalHomeDynamicallyListProvider));

    // Argument order here is Model, View, error handler, adapter, then list. The adapter comes
    // before the list in this factory's signature.
    this.personalHomeDynamicallyPresenterProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyPresenter_Factory.create(
                providePersonalHomeDynamicallyModelProvider,
                providePersonalHomeDynamicallyViewProvider,
                rxErrorHandlerProvider,
                providePersonalHomeDynamicallyAdapterProvider,
                providePersonalHomeDynamicallyListProvider));
  }

  @Override
  public void inject(PersonalHomeDynamicallyFragment fragment) {
    injectPersonalHomeDynamicallyFragment(fragment);
  }

  private PersonalHomeDynamicallyFragment injectPersonalHomeDynamicallyFragment(PersonalHomeDynamicallyFragment instance) {
    // The presenter field is declared in HeaderViewPagerFragment, so its injector sets it. This
    // first get() also creates the adapter and list, which the two calls below then reuse.
    HeaderViewPagerFragment_MembersInjector.injectMPresenter(
        instance, personalHomeDynamicallyPresenterProvider.get());
    // The fragment gets the same adapter instance the presenter received.
    PersonalHomeDynamicallyFragment_MembersInjector.injectPersonalHomeDynamicallyAdapter(
        instance, providePersonalHomeDynamicallyAdapterProvider.get());
    // The same Feeds list that backs the adapter and the presenter.
    PersonalHomeDynamicallyFragment_MembersInjector.injectFeedsList(
        instance, providePersonalHomeDynamicallyListProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonalHomeDynamicallyModule personalHomeDynamicallyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the AppComponent is missing, checking the
     * module first.
     */
    public PersonalHomeDynamicallyComponent build() {
      if (personalHomeDynamicallyModule == null) {
        throw new IllegalStateException(PersonalHomeDynamicallyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalHomeDynamicallyComponent(this);
    }

    /**
     * Rejects null with NullPointerException at call time; calling it again overwrites the earlier
     * module.
     */
    public Builder personalHomeDynamicallyModule(PersonalHomeDynamicallyModule personalHomeDynamicallyModule) {
      this.personalHomeDynamicallyModule = Preconditions.checkNotNull(personalHomeDynamicallyModule);
      return this;
    }

    /**
     * Rejects null with NullPointerException at call time.
     */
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
     * Throws NullPointerException with the message below if the AppComponent returns null.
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
     * Unscoped lookup of the application's error handler, null-checked on every call.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
