/*
 * Makes AppModule.provideGroupDao available as a Factory that draws the database from a provider
 * whenever a GroupDao is requested.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.GroupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGroupDaoFactory implements Factory<GroupDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideGroupDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GroupDao get() {
    // No DAO is cached here; each call asks the provider for the database and the module for the
    // DAO.
    return provideGroupDao(module, dbProvider.get());
  }

  public static AppModule_ProvideGroupDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideGroupDaoFactory(module, dbProvider);
  }

  public static GroupDao provideGroupDao(AppModule instance, AppDatabase db) {
    // Throws a NullPointerException with this message rather than passing on a null DAO.
    return Preconditions.checkNotNull(instance.provideGroupDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
