/*
 * Couples AppModule.provideIncrementDao with a database provider behind the Factory interface, so
 * an IncrementDao is created when get is called.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIncrementDaoFactory implements Factory<IncrementDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideIncrementDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IncrementDao get() {
    // The database is looked up only at call time, so creating this factory has no side effects.
    return provideIncrementDao(module, dbProvider.get());
  }

  public static AppModule_ProvideIncrementDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideIncrementDaoFactory(module, dbProvider);
  }

  public static IncrementDao provideIncrementDao(AppModule instance, AppDatabase db) {
    // A null result from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideIncrementDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
