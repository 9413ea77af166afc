/*
 * Exposes AppModule.provideAppConfigDao as a Factory: it stores the module and a database provider
 * and resolves both only when get runs.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.config.AppConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppConfigDaoFactory implements Factory<AppConfigDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAppConfigDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AppConfigDao get() {
    // Asks dbProvider for the database on every call, so any caching comes from that provider, not
    // from this factory.
    return provideAppConfigDao(module, dbProvider.get());
  }

  public static AppModule_ProvideAppConfigDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAppConfigDaoFactory(module, dbProvider);
  }

  public static AppConfigDao provideAppConfigDao(AppModule instance, AppDatabase db) {
    // Guards the module's return value, so a null AppConfigDao becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideAppConfigDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
