/*
 * Dagger implementation of ShortVideoSearchFinishUserComponent that wires a model, view, user
 * list, adapter and presenter into ShortVideoSearchFinishUserFragment. The Builder must receive
 * both the module and AppComponent before build. After that, initialize creates the providers in
 * dependency order, each depending only on those assigned before it. Every provider except the
 * repository one is memoized with DoubleCheck, so each binding yields one instance per component.
 * That means the list given to the fragment is the same object the adapter and presenter were
 * built with.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.ShortVideoSearchFinishUserModule;
import com.eldatia.student.di.module.ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory;
import com.eldatia.student.di.module.ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory;
import com.eldatia.student.di.module.ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory;
import com.eldatia.student.di.module.ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory;
import com.eldatia.student.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.student.mvp.model.ShortVideoSearchFinishUserModel;
import com.eldatia.student.mvp.model.ShortVideoSearchFinishUserModel_Factory;
import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.student.mvp.presenter.ShortVideoSearchFinishUserPresenter;
import com.eldatia.student.mvp.presenter.ShortVideoSearchFinishUserPresenter_Factory;
import com.eldatia.student.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;
import com.eldatia.student.mvp.ui.fragment.ShortVideoSearchFinishUserFragment;
import com.eldatia.student.mvp.ui.fragment.ShortVideoSearchFinishUserFragment_MembersInjector;
import com.eldatia.student.mvp.ui.fragment.base.LazyFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerShortVideoSearchFinishUserComponent implements ShortVideoSearchFinishUserComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ShortVideoSearchFinishUserModel> shortVideoSearchFinishUserModelProvider;

  private Provider<ShortVideoSearchFinishUserContract.Model>
      provideShortVideoSearchFinishUserModelProvider;

  private Provider<ShortVideoSearchFinishUserContract.View>
      provideShortVideoSearchFinishUserViewProvider;

  private Provider<List<ShortVideoSearchUser>> provideShortVideoSearchFinishUserListProvider;

  private Provider<ShortVideoSearchFinishUserAdapter>
      provideShortVideoSearchFinishUserAdapterProvider;

  private Provider<ShortVideoSearchFinishUserPresenter> shortVideoSearchFinishUserPresenterProvider;

  private DaggerShortVideoSearchFinishUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Left unwrapped, so repositoryManager() is called on AppComponent for every get rather than
    // being cached here.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // The model factory consumes the repository provider, so this assignment must follow it.
    this.shortVideoSearchFinishUserModelProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserModel_Factory.create(repositoryManagerProvider));

    // The module maps the concrete model onto the contract's Model interface.
    this.provideShortVideoSearchFinishUserModelProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory.create(
                builder.shortVideoSearchFinishUserModule, shortVideoSearchFinishUserModelProvider));

    // Takes only the module as input, with no other provider.
    this.provideShortVideoSearchFinishUserViewProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory.create(
                builder.shortVideoSearchFinishUserModule));

    this.provideShortVideoSearchFinishUserListProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory.create(
                builder.shortVideoSearchFinishUserModule));

    // The adapter gets the memoized list provider and therefore wraps the same list the presenter
    // and fragment receive.
    this.provideShortVideoSearchFinishUserAdapterProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory.create(
                builder.shortVideoSearchFinishUserModule, provideShortVideoSearchFinishUserListProvider));

    // Assigned last because it depends on the model, view, adapter and list providers above.
    this.shortVideoSearchFinishUserPresenterProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserPresenter_Factory.create(
                provideShortVideoSearchFinishUserModelProvider,
                provideShortVideoSearchFinishUserViewProvider,
                provideShortVideoSearchFinishUserAdapterProvider,
                provideShortVideoSearchFinishUserListProvider));
  }

  /**
   * Forwards to the private injector and discards the instance it returns.
   */
  @Override
  public void inject(ShortVideoSearchFinishUserFragment shortVideoSearchFinishUserFragment) {
    injectShortVideoSearchFinishUserFragment(shortVideoSearchFinishUserFragment);
  }

  private ShortVideoSearchFinishUserFragment injectShortVideoSearchFinishUserFragment(
      ShortVideoSearchFinishUserFragment instance) {
    // The presenter field is declared in the LazyFragment base class, so that class's injector
    // fills it.
    LazyFragment_MembersInjector.injectMPresenter(
        instance, shortVideoSearchFinishUserPresenterProvider.get());
    // The same cached adapter instance that was passed to the presenter.
    ShortVideoSearchFinishUserFragment_MembersInjector.injectUserAdapter(
        instance, provideShortVideoSearchFinishUserAdapterProvider.get());
    // The fragment receives the shared list, so its changes are visible through the adapter and
    // presenter as well.
    ShortVideoSearchFinishUserFragment_MembersInjector.injectUserList(
        instance, provideShortVideoSearchFinishUserListProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShortVideoSearchFinishUserModule shortVideoSearchFinishUserModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then AppComponent, and throws IllegalStateException naming
     * whichever is missing.
     */
    public ShortVideoSearchFinishUserComponent build() {
      if (shortVideoSearchFinishUserModule == null) {
        throw new IllegalStateException(
            ShortVideoSearchFinishUserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShortVideoSearchFinishUserComponent(this);
    }

    /**
     * A null argument fails here through checkNotNull rather than later in build.
     */
    public Builder shortVideoSearchFinishUserModule(
        ShortVideoSearchFinishUserModule shortVideoSearchFinishUserModule) {
      this.shortVideoSearchFinishUserModule =
          Preconditions.checkNotNull(shortVideoSearchFinishUserModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent.repositoryManager() as a Provider. A null result raises
   * NullPointerException with the given message instead of being passed to the model.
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
