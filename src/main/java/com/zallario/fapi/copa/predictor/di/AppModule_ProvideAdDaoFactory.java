/*
 * Adapts AppModule.provideAdDao to the Factory interface, so the component can obtain an AdDao on
 * demand from whatever supplies the database.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.AdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAdDaoFactory implements Factory<AdDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAdDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AdDao get() {
    // Each call first asks dbProvider for the database, then delegates to the static helper below.
    return provideAdDao(module, dbProvider.get());
  }

  public static AppModule_ProvideAdDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAdDaoFactory(module, dbProvider);
  }

  public static AdDao provideAdDao(AppModule instance, AppDatabase db) {
    // A null DAO from the module raises a NullPointerException with this message instead of
    // reaching consumers.
    return Preconditions.checkNotNull(instance.provideAdDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
