/*
 * Writes the injected presenter field of a NavigationController. injectMembers takes a UiPresenter
 * from the provider and passes it to the static injectPresenter, which the factory also calls.
 */
package com.zallario.fapi.copa.predictor.ui.navigation;

import com.zallario.fapi.copa.predictor.ui.common.UiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationController_MembersInjector implements MembersInjector<NavigationController> {
  private final Provider<UiPresenter> presenterProvider;

  public NavigationController_MembersInjector(Provider<UiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavigationController> create(
      Provider<UiPresenter> presenterProvider) {
    return new NavigationController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavigationController instance) {
    // Asks the provider again on every injection rather than caching one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NavigationController instance, UiPresenter presenter) {
    instance.presenter = presenter;
  }
}
