/*
 * Fills the injected viewModelFactory field of a SingleMatchesFragment. injectMembers asks the
 * provider for a factory and passes it to the static injectViewModelFactory, which writes the
 * field directly, so that field must be visible from this package.
 */
package com.zallario.fapi.copa.predictor.ui.fragments;

import com.zallario.fapi.copa.predictor.viewmodels.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleMatchesFragment_MembersInjector implements MembersInjector<SingleMatchesFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SingleMatchesFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SingleMatchesFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SingleMatchesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SingleMatchesFragment instance) {
    // Each injection calls get() again; whether that returns a shared factory depends on the
    // provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SingleMatchesFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
