/*
 * Supplies a PersonalHomeDynamicallyAdapter by fetching a List of Feeds from its provider and
 * passing it to PersonalHomeDynamicallyModule.providePersonalHomeDynamicallyAdapter, refusing a
 * null result.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory implements Factory<PersonalHomeDynamicallyAdapter> {
  private final PersonalHomeDynamicallyModule module;

  /**
   * This provider is read on each get call, and the adapter is built over whatever list it yields
   * then.
   */
  private final Provider<List<Feeds>> listProvider;

  public PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory(
      PersonalHomeDynamicallyModule module, Provider<List<Feeds>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public PersonalHomeDynamicallyAdapter get() {
    // The list lookup comes before the module call; if the module returns null,
    // NullPointerException is thrown with the message.
    return Preconditions.checkNotNull(module.providePersonalHomeDynamicallyAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and the list provider without resolving either; the list is first requested
   * when get runs.
   */
  public static PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory create(
      PersonalHomeDynamicallyModule module, Provider<List<Feeds>> listProvider) {
    return new PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory(module, listProvider);
  }

  /**
   * Accepts the list directly and bypasses the provider, with the same null check.
   */
  public static PersonalHomeDynamicallyAdapter proxyProvidePersonalHomeDynamicallyAdapter(
      PersonalHomeDynamicallyModule instance, List<Feeds> list) {
    return Preconditions.checkNotNull(instance.providePersonalHomeDynamicallyAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
