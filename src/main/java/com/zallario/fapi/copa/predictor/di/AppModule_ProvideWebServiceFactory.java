/*
 * Turns AppModule.provideWebService into a Factory, resolving the Application on each get and
 * handing it to the module to build the Retrofit service.
 */
package com.zallario.fapi.copa.predictor.di;

import android.app.Application;

import com.zallario.fapi.copa.predictor.api.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWebServiceFactory implements Factory<WebService> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideWebServiceFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WebService get() {
    // Every call resolves the Application and asks the module for a service, which builds a new
    // HTTP client each time, so one shared instance relies on the component's scoping.
    return provideWebService(module, appProvider.get());
  }

  public static AppModule_ProvideWebServiceFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideWebServiceFactory(module, appProvider);
  }

  public static WebService provideWebService(AppModule instance, Application app) {
    // A null service from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideWebService(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
