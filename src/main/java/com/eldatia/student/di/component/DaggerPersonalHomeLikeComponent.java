/*
 * Dagger implementation of PersonalHomeLikeComponent that wires a model, view, feed list, adapter
 * and presenter into PersonalHomeLikeFragment. The Builder collects the module and AppComponent,
 * and build checks that both are set. The constructor then runs initialize, which creates the
 * providers in dependency order. Each provider except the repository one is wrapped in
 * DoubleCheck, so it yields one cached instance per component. As a result, the presenter, the
 * adapter and the fragment all share the same List<Feeds> and adapter objects.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.PersonalHomeLikeModule;
import com.eldatia.student.di.module.PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory;
import com.eldatia.student.di.module.PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory;
import com.eldatia.student.di.module.PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory;
import com.eldatia.student.di.module.PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory;
import com.eldatia.student.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.student.mvp.model.PersonalHomeLikeModel;
import com.eldatia.student.mvp.model.PersonalHomeLikeModel_Factory;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.presenter.PersonalHomeLikePresenter;
import com.eldatia.student.mvp.presenter.PersonalHomeLikePresenter_Factory;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeLikeAdapter;
import com.eldatia.student.mvp.ui.fragment.PersonalHomeLikeFragment;
import com.eldatia.student.mvp.ui.fragment.PersonalHomeLikeFragment_MembersInjector;
import com.eldatia.student.mvp.ui.fragment.base.HeaderViewPagerFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerPersonalHomeLikeComponent implements PersonalHomeLikeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PersonalHomeLikeModel> personalHomeLikeModelProvider;

  private Provider<PersonalHomeLikeContract.Model> providePersonalHomeLikeModelProvider;

  private Provider<PersonalHomeLikeContract.View> providePersonalHomeLikeViewProvider;

  private Provider<List<Feeds>> providePersonalHomeLikeListProvider;

  private Provider<PersonalHomeLikeAdapter> providePersonalHomeLikeAdapterProvider;

  private Provider<PersonalHomeLikePresenter> personalHomeLikePresenterProvider;

  private DaggerPersonalHomeLikeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Not wrapped in DoubleCheck, so each get asks AppComponent again rather than caching the
    // result here.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // This must come after repositoryManagerProvider because the model factory receives it. Every
    // later assignment likewise uses only providers created above it.
    this.personalHomeLikeModelProvider =
        DoubleCheck.provider(
            PersonalHomeLikeModel_Factory.create(repositoryManagerProvider));

    // The module's provide method takes the concrete model and exposes it as the contract's Model
    // type.
    this.providePersonalHomeLikeModelProvider =
        DoubleCheck.provider(
            PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory.create(
                builder.personalHomeLikeModule, personalHomeLikeModelProvider));

    // Built from the module alone, with no other provider as input.
    this.providePersonalHomeLikeViewProvider =
        DoubleCheck.provider(
            PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory.create(
                builder.personalHomeLikeModule));

    this.providePersonalHomeLikeListProvider =
        DoubleCheck.provider(
            PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory.create(
                builder.personalHomeLikeModule));

    // The adapter is built from the cached list provider, so it holds the same list instance that
    // the presenter receives.
    this.providePersonalHomeLikeAdapterProvider =
        DoubleCheck.provider(
            PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory.create(
                builder.personalHomeLikeModule, providePersonalHomeLikeListProvider));

    // Created last because it needs all four providers assigned above.
    this.personalHomeLikePresenterProvider =
        DoubleCheck.provider(
            PersonalHomeLikePresenter_Factory.create(
                providePersonalHomeLikeModelProvider,
                providePersonalHomeLikeViewProvider,
                providePersonalHomeLikeAdapterProvider,
                providePersonalHomeLikeListProvider));
  }

  /**
   * Delegates to the private injector; the instance it returns is not used here.
   */
  @Override
  public void inject(PersonalHomeLikeFragment homeLikeFragment) {
    injectPersonalHomeLikeFragment(homeLikeFragment);
  }

  private PersonalHomeLikeFragment injectPersonalHomeLikeFragment(
      PersonalHomeLikeFragment instance) {
    // The presenter field belongs to the HeaderViewPagerFragment base class, so that class's
    // members injector sets it.
    HeaderViewPagerFragment_MembersInjector.injectMPresenter(
        instance, personalHomeLikePresenterProvider.get());
    // This is the same cached adapter that was handed to the presenter.
    PersonalHomeLikeFragment_MembersInjector.injectPersonalHomeLikeAdapter(
        instance, providePersonalHomeLikeAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonalHomeLikeModule personalHomeLikeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing dependency, checking the module before
     * AppComponent.
     */
    public PersonalHomeLikeComponent build() {
      if (personalHomeLikeModule == null) {
        throw new IllegalStateException(PersonalHomeLikeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalHomeLikeComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, before build is reached.
     */
    public Builder personalHomeLikeModule(PersonalHomeLikeModule personalHomeLikeModule) {
      this.personalHomeLikeModule = Preconditions.checkNotNull(personalHomeLikeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider interface. get throws
   * NullPointerException with the given message if the component returns null.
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
}
