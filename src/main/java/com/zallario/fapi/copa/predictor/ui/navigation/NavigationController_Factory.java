/*
 * Builds NavigationController for Dagger from two providers: one supplies the activity for the
 * constructor, the other the presenter written into the field.
 */
package com.zallario.fapi.copa.predictor.ui.navigation;

import com.zallario.fapi.copa.predictor.ui.MainActivity;
import com.zallario.fapi.copa.predictor.ui.common.UiPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() sets the injected presenter field before returning. newInstance only runs the
 * constructor; its caller injects the fields.
 */
public final class NavigationController_Factory implements Factory<NavigationController> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<UiPresenter> presenterProvider;

  public NavigationController_Factory(Provider<MainActivity> mainActivityProvider,
      Provider<UiPresenter> presenterProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NavigationController get() {
    // The constructor runs first, because the presenter can only be written into an existing
    // instance.
    NavigationController instance = new NavigationController(mainActivityProvider.get());
    // Reuses the members injector's static writer, so the field assignment lives in one place.
    NavigationController_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static NavigationController_Factory create(Provider<MainActivity> mainActivityProvider,
      Provider<UiPresenter> presenterProvider) {
    return new NavigationController_Factory(mainActivityProvider, presenterProvider);
  }

  public static NavigationController newInstance(MainActivity mainActivity) {
    return new NavigationController(mainActivity);
  }
}
