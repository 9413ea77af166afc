/*
 * Presents AppModule.provideFixtureDao as a Factory, so a FixtureDao is produced from the current
 * database on demand.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.FixtureDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFixtureDaoFactory implements Factory<FixtureDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideFixtureDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FixtureDao get() {
    // Resolves the database through dbProvider only now, then passes it to the static helper.
    return provideFixtureDao(module, dbProvider.get());
  }

  public static AppModule_ProvideFixtureDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideFixtureDaoFactory(module, dbProvider);
  }

  public static FixtureDao provideFixtureDao(AppModule instance, AppDatabase db) {
    // Converts a null DAO into a NullPointerException with this message, so consumers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideFixtureDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
