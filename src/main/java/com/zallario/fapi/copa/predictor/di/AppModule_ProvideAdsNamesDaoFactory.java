/*
 * Wraps AppModule.provideAdsNamesDao as a Factory, pairing the module with a database provider so
 * an AdsNamesDao is produced each time get is called.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.names.AdsNamesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAdsNamesDaoFactory implements Factory<AdsNamesDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAdsNamesDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AdsNamesDao get() {
    // The database is resolved at call time, not in the constructor, so building the factory does
    // not open it.
    return provideAdsNamesDao(module, dbProvider.get());
  }

  public static AppModule_ProvideAdsNamesDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAdsNamesDaoFactory(module, dbProvider);
  }

  public static AdsNamesDao provideAdsNamesDao(AppModule instance, AppDatabase db) {
    // Rejects a null result from the module with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideAdsNamesDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
