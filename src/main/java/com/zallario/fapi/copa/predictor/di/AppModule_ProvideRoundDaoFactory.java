/*
 * Wraps AppModule.provideRoundDao so the component can request a RoundDao through the Factory
 * interface, using a database provider.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.RoundDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRoundDaoFactory implements Factory<RoundDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideRoundDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RoundDao get() {
    // Obtains the database from dbProvider on every call, then delegates to the static helper.
    return provideRoundDao(module, dbProvider.get());
  }

  public static AppModule_ProvideRoundDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideRoundDaoFactory(module, dbProvider);
  }

  public static RoundDao provideRoundDao(AppModule instance, AppDatabase db) {
    // Turns a null DAO from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRoundDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
