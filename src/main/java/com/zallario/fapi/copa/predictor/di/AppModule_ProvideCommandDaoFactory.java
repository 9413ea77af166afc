/*
 * Lets the component obtain a CommandDao through the Factory interface by combining
 * AppModule.provideCommandDao with a database provider.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.CommandDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommandDaoFactory implements Factory<CommandDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideCommandDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CommandDao get() {
    // The database is fetched from its provider on every call and then handed to the static
    // helper.
    return provideCommandDao(module, dbProvider.get());
  }

  public static AppModule_ProvideCommandDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    // create only stores both arguments; no DAO or database is touched until get is called.
    return new AppModule_ProvideCommandDaoFactory(module, dbProvider);
  }

  public static CommandDao provideCommandDao(AppModule instance, AppDatabase db) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCommandDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
