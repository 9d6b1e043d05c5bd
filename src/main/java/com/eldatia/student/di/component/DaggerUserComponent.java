/*
 * Builds the object graph for the user list screen and fills a UserActivity with a presenter, a
 * layout manager and an adapter. The Builder requires a UserModule and an AppComponent; initialize
 * creates the providers so that each one exists before any factory that takes it. Module and model
 * bindings are wrapped in DoubleCheck and made once per component, while the repository manager
 * and error handler are asked of the AppComponent on each request. Since
 * UserModule.provideUserList returns a new ArrayList on every call, caching it is what lets the
 * presenter and UserAdapter share one list.
 */
package com.eldatia.student.di.component;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.UserModule;
import com.eldatia.student.di.module.UserModule_ProvideAdapterFactory;
import com.eldatia.student.di.module.UserModule_ProvideLayoutMangerFactory;
import com.eldatia.student.di.module.UserModule_ProvideUserListFactory;
import com.eldatia.student.di.module.UserModule_ProvideUserModelFactory;
import com.eldatia.student.di.module.UserModule_ProvideUserViewFactory;
import com.eldatia.student.mvp.contract.UserContract;
import com.eldatia.student.mvp.model.UserModel;
import com.eldatia.student.mvp.model.UserModel_Factory;
import com.eldatia.student.mvp.model.entry.User;
import com.eldatia.student.mvp.presenter.UserPresenter;
import com.eldatia.student.mvp.presenter.UserPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.UserActivity;
import com.eldatia.student.mvp.ui.activity.UserActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserComponent implements UserComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> provideUserModelProvider;

  private Provider<UserContract.View> provideUserViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<List<User>> provideUserListProvider;

  private Provider<RecyclerView.Adapter> provideAdapterProvider;

  private Provider<UserPresenter> userPresenterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutMangerProvider;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Not memoized: each get calls appComponent.repositoryManager(). It must exist before
    // UserModel_Factory captures it on the next line.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserModelFactory.create(builder.userModule, userModelProvider));

    this.provideUserViewProvider =
        DoubleCheck.provider(UserModule_ProvideUserViewFactory.create(builder.userModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Without DoubleCheck, the adapter and the presenter would each call provideUserList and
    // receive separate empty lists, so rows the presenter adds would never reach the adapter.
    this.provideUserListProvider =
        DoubleCheck.provider(UserModule_ProvideUserListFactory.create(builder.userModule));

    this.provideAdapterProvider =
        DoubleCheck.provider(
            UserModule_ProvideAdapterFactory.create(builder.userModule, provideUserListProvider));

    // Needs all five providers above already assigned; otherwise its factory would capture null
    // fields.
    this.userPresenterProvider =
        DoubleCheck.provider(
            UserPresenter_Factory.create(
                provideUserModelProvider,
                provideUserViewProvider,
                rxErrorHandlerProvider,
                provideUserListProvider,
                provideAdapterProvider));

    // Only the activity uses the layout manager, so its position after the presenter carries no
    // dependency. It calls view.getActivity() when first requested, during injection.
    this.provideLayoutMangerProvider =
        DoubleCheck.provider(UserModule_ProvideLayoutMangerFactory.create(builder.userModule));
  }

  @Override
  public void inject(UserActivity activity) {
    injectUserActivity(activity);
  }

  private UserActivity injectUserActivity(UserActivity instance) {
    // The presenter is fetched first. Because the adapter provider is cached, the adapter set two
    // lines below is the same object the presenter was built with.
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    UserActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutMangerProvider.get());
    UserActivity_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing type if either setter was never
     * called.
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // Throws NullPointerException at once on a null module, so build never sees a half-set
      // builder through null.
      this.userModule = Preconditions.checkNotNull(userModule);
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

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of a
      // null repository manager in UserModel.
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
      // Checked on every call, since this provider keeps nothing between calls.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
