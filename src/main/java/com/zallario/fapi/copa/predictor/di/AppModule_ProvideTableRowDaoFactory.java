/*
 * Exposes AppModule.provideTableRowDao as a Factory, combining the module with a database provider
 * to produce a TableRowDao on each get.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.TableRowDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTableRowDaoFactory implements Factory<TableRowDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideTableRowDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TableRowDao get() {
    // The database comes from dbProvider at call time, so the factory can be built before the
    // database exists.
    return provideTableRowDao(module, dbProvider.get());
  }

  public static AppModule_ProvideTableRowDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideTableRowDaoFactory(module, dbProvider);
  }

  public static TableRowDao provideTableRowDao(AppModule instance, AppDatabase db) {
    // Checks the module's return value and throws a NullPointerException with this message if it
    // is null.
    return Preconditions.checkNotNull(instance.provideTableRowDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
