/*
 * Supplies ConfigViewModel instances to Dagger from two providers, one for AppConfigDao and one
 * for SharedPreferences. get fetches both on each call and hands them to newInstance, which can
 * reach the package-private constructor because both classes share a package. Each get makes a new
 * instance, yet all of them share ConfigViewModel's static LiveData holders.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.content.SharedPreferences;

import com.zallario.fapi.copa.predictor.db.dao.config.AppConfigDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigViewModel_Factory implements Factory<ConfigViewModel> {
  private final Provider<AppConfigDao> appConfigDaoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfigViewModel_Factory(
      Provider<AppConfigDao> appConfigDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appConfigDaoProvider = appConfigDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigViewModel get() {
    // Providers are resolved in constructor parameter order, the DAO first.
    return newInstance(appConfigDaoProvider.get(), sharedPreferencesProvider.get());
  }

  public static ConfigViewModel_Factory create(
      Provider<AppConfigDao> appConfigDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfigViewModel_Factory(appConfigDaoProvider, sharedPreferencesProvider);
  }

  public static ConfigViewModel newInstance(AppConfigDao appConfigDao,
      SharedPreferences sharedPreferences) {
    return new ConfigViewModel(appConfigDao, sharedPreferences);
  }
}
