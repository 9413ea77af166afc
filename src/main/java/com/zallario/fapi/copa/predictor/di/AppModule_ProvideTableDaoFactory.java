/*
 * Adapts AppModule.provideTableDao to the Factory interface, resolving the database from its
 * provider each time a TableDao is requested.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.TableDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTableDaoFactory implements Factory<TableDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideTableDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TableDao get() {
    // Nothing is stored between calls; each call resolves the database first and then asks the
    // module.
    return provideTableDao(module, dbProvider.get());
  }

  public static AppModule_ProvideTableDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideTableDaoFactory(module, dbProvider);
  }

  public static TableDao provideTableDao(AppModule instance, AppDatabase db) {
    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(instance.provideTableDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
