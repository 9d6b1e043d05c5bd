/*
 * Dependency graph for AnswerListActivity. From an AnswerListModule and the app-wide AppComponent
 * it builds the presenter, a List of Answer and an AnswerListAdapter, and injects all three into
 * the activity. Every provider apart from the two AppComponent bridges is memoized with
 * DoubleCheck. Because of that, the single list instance is shared by the adapter, the presenter
 * and the activity, and changes made through one are seen by the others. The presenter also gets
 * the repository-backed model, the module's View and AppComponent's RxErrorHandler.
 */
package com.eldatia.student.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.student.di.module.AnswerListModule;
import com.eldatia.student.di.module.AnswerListModule_ProvideAnswerListAdapterFactory;
import com.eldatia.student.di.module.AnswerListModule_ProvideAnswerListFactory;
import com.eldatia.student.di.module.AnswerListModule_ProvideAnswerListModelFactory;
import com.eldatia.student.di.module.AnswerListModule_ProvideAnswerListViewFactory;
import com.eldatia.student.mvp.contract.AnswerListContract;
import com.eldatia.student.mvp.model.AnswerListModel;
import com.eldatia.student.mvp.model.AnswerListModel_Factory;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.presenter.AnswerListPresenter;
import com.eldatia.student.mvp.presenter.AnswerListPresenter_Factory;
import com.eldatia.student.mvp.ui.activity.AnswerListActivity;
import com.eldatia.student.mvp.ui.activity.AnswerListActivity_MembersInjector;
import com.eldatia.student.mvp.ui.adapter.AnswerListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAnswerListComponent implements AnswerListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AnswerListModel> answerListModelProvider;

  private Provider<AnswerListContract.Model> provideAnswerListModelProvider;

  private Provider<AnswerListContract.View> provideAnswerListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<List<Answer>> provideAnswerListProvider;

  private Provider<AnswerListAdapter> provideAnswerListAdapterProvider;

  private Provider<AnswerListPresenter> answerListPresenterProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked both inputs.
   */
  private DaggerAnswerListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies. The list provider must exist before the adapter
   * provider, and both before the presenter provider, or null would be passed into those
   * factories.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // Memoized, so a single AnswerListModel is built on the repository manager for this component.
    this.answerListModelProvider =
        DoubleCheck.provider(AnswerListModel_Factory.create(repositoryManagerProvider));

    this.provideAnswerListModelProvider =
        DoubleCheck.provider(
            AnswerListModule_ProvideAnswerListModelFactory.create(
                builder.answerListModule, answerListModelProvider));

    // Memoized View from the module, shared by everything that asks for it in this component.
    this.provideAnswerListViewProvider =
        DoubleCheck.provider(
            AnswerListModule_ProvideAnswerListViewFactory.create(builder.answerListModule));

    // Not memoized: each get() reads the handler from appComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Memoized list: the module creates it once, and every later get returns that same List
    // object.
    this.provideAnswerListProvider =
        DoubleCheck.provider(
            AnswerListModule_ProvideAnswerListFactory.create(builder.answerListModule));

    // The adapter is built around the memoized list, so it displays whatever the presenter puts
    // into that list.
    this.provideAnswerListAdapterProvider =
        DoubleCheck.provider(
            AnswerListModule_ProvideAnswerListAdapterFactory.create(
                builder.answerListModule, provideAnswerListProvider));

    // The presenter receives the list and the adapter providers too, so it can change the shared
    // list and then tell the same adapter to refresh.
    this.answerListPresenterProvider =
        DoubleCheck.provider(
            AnswerListPresenter_Factory.create(
                provideAnswerListModelProvider,
                provideAnswerListViewProvider,
                rxErrorHandlerProvider,
                provideAnswerListProvider,
                provideAnswerListAdapterProvider));
  }

  @Override
  public void inject(AnswerListActivity activity) {
    injectAnswerListActivity(activity);
  }

  /**
   * The presenter is set first, then the adapter and the list. All three come from memoized
   * providers, so they are the same instances the presenter already holds.
   */
  private AnswerListActivity injectAnswerListActivity(AnswerListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, answerListPresenterProvider.get());
    AnswerListActivity_MembersInjector.injectAnswerListAdapter(
        instance, provideAnswerListAdapterProvider.get());
    AnswerListActivity_MembersInjector.injectAnswerList(instance, provideAnswerListProvider.get());
    return instance;
  }

  public static final class Builder {
    private AnswerListModule answerListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the class when the module or AppComponent was never set.
     */
    public AnswerListComponent build() {
      if (answerListModule == null) {
        throw new IllegalStateException(AnswerListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerListComponent(this);
    }

    public Builder answerListModule(AnswerListModule answerListModule) {
      // A null module throws NullPointerException immediately.
      this.answerListModule = Preconditions.checkNotNull(answerListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() as a Provider. It fetches on every get and rejects a
   * null result with NullPointerException and the message below.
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
   * The same wrapper for AppComponent.rxErrorHandler().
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
