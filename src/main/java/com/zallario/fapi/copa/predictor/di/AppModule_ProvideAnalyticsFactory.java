/*
 * Turns AppModule.provideAnalytics into a Factory, pulling the Application from its provider on
 * each get to obtain the FirebaseAnalytics instance.
 */
package com.zallario.fapi.copa.predictor.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Application is looked up at call time and then passed to the static helper, which does
    // the actual module call.
    return provideAnalytics(module, appProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, appProvider);
  }

  public static FirebaseAnalytics provideAnalytics(AppModule instance, Application app) {
    // A null analytics object from the module fails here with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.provideAnalytics(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
