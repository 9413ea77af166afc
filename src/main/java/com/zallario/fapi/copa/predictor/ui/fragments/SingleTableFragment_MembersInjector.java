/*
 * Fills the injected viewModelFactory field of a SingleTableFragment. injectMembers takes a
 * factory from the provider and passes it to the static injectViewModelFactory, which assigns the
 * package-visible field directly.
 */
package com.zallario.fapi.copa.predictor.ui.fragments;

import com.zallario.fapi.copa.predictor.viewmodels.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleTableFragment_MembersInjector implements MembersInjector<SingleTableFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SingleTableFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SingleTableFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SingleTableFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SingleTableFragment instance) {
    // A new get() runs on every injection; the provider's binding decides whether the factory is
    // shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SingleTableFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
