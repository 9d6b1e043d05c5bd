/*
 * Supplies a PersonalHomeLikeAdapter to the injector. get() draws a feed list from listProvider,
 * passes it to the module's adapter method and rejects a null result.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeLikeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory implements Factory<PersonalHomeLikeAdapter> {
  private final PersonalHomeLikeModule module;

  private final Provider<List<Feeds>> listProvider;

  public PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory(PersonalHomeLikeModule module, Provider<List<Feeds>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public PersonalHomeLikeAdapter get() {
    // Nothing is cached here. Every call fetches the list and asks the module again, and a null
    // adapter throws a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.providePersonalHomeLikeAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory create(PersonalHomeLikeModule module, Provider<List<Feeds>> listProvider) {
    return new PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory(module, listProvider);
  }

  /**
   * Same check as get(), but for a list the caller already holds.
   */
  public static PersonalHomeLikeAdapter proxyProvidePersonalHomeLikeAdapter(PersonalHomeLikeModule instance, List<Feeds> list) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomeLikeAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
