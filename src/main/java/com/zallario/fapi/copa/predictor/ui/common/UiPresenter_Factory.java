/*
 * Creates a new UiPresenter on each get, using the MainActivity its provider returns at that
 * moment. newInstance builds one from an activity already in hand, with no provider.
 */
package com.zallario.fapi.copa.predictor.ui.common;

import com.zallario.fapi.copa.predictor.ui.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiPresenter_Factory implements Factory<UiPresenter> {
  private final Provider<MainActivity> mainActivityProvider;

  public UiPresenter_Factory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public UiPresenter get() {
    // Nothing is cached, so two get calls give two separate presenters.
    return new UiPresenter(mainActivityProvider.get());
  }

  public static UiPresenter_Factory create(Provider<MainActivity> mainActivityProvider) {
    return new UiPresenter_Factory(mainActivityProvider);
  }

  public static UiPresenter newInstance(MainActivity mainActivity) {
    return new UiPresenter(mainActivity);
  }
}
