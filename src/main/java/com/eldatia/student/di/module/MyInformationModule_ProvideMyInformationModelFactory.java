/*
 * Dagger Factory for MyInformationContract.Model. Each get() takes a MyInformationModel from its
 * Provider, passes it through the module's binding method and rejects a null result. The static
 * create and proxy methods reach the same result, with and without a Provider object.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.MyInformationContract;
import com.eldatia.student.mvp.model.MyInformationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyInformationModule_ProvideMyInformationModelFactory implements Factory<MyInformationContract.Model> {
  private final MyInformationModule module;

  /**
   * Source of the concrete model. It is asked once per get(), so instance sharing depends on this
   * Provider and not on the factory.
   */
  private final Provider<MyInformationModel> modelProvider;

  public MyInformationModule_ProvideMyInformationModelFactory(MyInformationModule module, Provider<MyInformationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyInformationContract.Model get() {
    // The Provider is asked first, and its result goes straight into the module method. If the
    // module returns null, NullPointerException is thrown with the message shown.
    return Preconditions.checkNotNull(module.provideMyInformationModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyInformationModule_ProvideMyInformationModelFactory create(MyInformationModule module, Provider<MyInformationModel> modelProvider) {
    return new MyInformationModule_ProvideMyInformationModelFactory(module, modelProvider);
  }

  /**
   * Takes a ready-made model, so no Provider is asked. The module call and the null check match
   * get().
   */
  public static MyInformationContract.Model proxyProvideMyInformationModel(MyInformationModule instance, MyInformationModel model) {
    return Preconditions.checkNotNull(instance.provideMyInformationModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
