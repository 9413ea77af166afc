/*
 * Adapts AppModule.provideDb to the Factory interface, building the Room database from the
 * Application each time get is called.
 */
package com.zallario.fapi.copa.predictor.di;

import android.app.Application;

import com.zallario.fapi.copa.predictor.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideDbFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call resolves the Application and asks the module for a database, so sharing one
    // AppDatabase relies on how the component wraps this factory.
    return provideDb(module, appProvider.get());
  }

  public static AppModule_ProvideDbFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideDbFactory(module, appProvider);
  }

  public static AppDatabase provideDb(AppModule instance, Application app) {
    // A null database from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
