/*
 * Wraps AppModule.provideAppId as a Factory of Integer, boxing the module's int on each get.
 */
package com.zallario.fapi.copa.predictor.di;

import dagger.internal.Factory;

public final class AppModule_ProvideAppIdFactory implements Factory<Integer> {
  private final AppModule module;

  public AppModule_ProvideAppIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Autoboxing turns the int into the Integer that the Factory type requires; no null check is
    // needed because an int cannot be null.
    return provideAppId(module);
  }

  public static AppModule_ProvideAppIdFactory create(AppModule module) {
    return new AppModule_ProvideAppIdFactory(module);
  }

  public static int provideAppId(AppModule instance) {
    return instance.provideAppId();
  }
}
