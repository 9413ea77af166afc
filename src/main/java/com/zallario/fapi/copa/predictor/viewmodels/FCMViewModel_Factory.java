/*
 * Produces FCMViewModel instances for Dagger. The constructor stores providers for WebService,
 * Screen and SharedPreferences, and get resolves all three on every call and passes them to
 * newInstance in constructor order. create and newInstance are static shortcuts for the factory
 * and the view model. Nothing here caches the result, so each get returns a new FCMViewModel.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.content.SharedPreferences;

import com.zallario.fapi.copa.predictor.api.WebService;
import com.zallario.fapi.copa.predictor.util.Screen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FCMViewModel_Factory implements Factory<FCMViewModel> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<Screen> screenProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FCMViewModel_Factory(
      Provider<WebService> webServiceProvider,
      Provider<Screen> screenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.webServiceProvider = webServiceProvider;
    this.screenProvider = screenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FCMViewModel get() {
    // Each dependency is fetched fresh from its provider at this call, not at factory
    // construction.
    return newInstance(webServiceProvider.get(), screenProvider.get(), sharedPreferencesProvider.get());
  }

  public static FCMViewModel_Factory create(
      Provider<WebService> webServiceProvider,
      Provider<Screen> screenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FCMViewModel_Factory(webServiceProvider, screenProvider, sharedPreferencesProvider);
  }

  public static FCMViewModel newInstance(WebService webService, Screen screen,
      SharedPreferences sharedPreferences) {
    return new FCMViewModel(webService, screen, sharedPreferences);
  }
}
