/*
 * Builds AnalyticsViewModel instances for Dagger. get asks the stored provider for a
 * FirebaseAnalytics on every call and passes it to newInstance, which calls the constructor
 * directly. create wraps a provider in a new factory, and nothing here caches results, so each get
 * returns a new view model.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsViewModel_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsViewModel_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsViewModel_Factory(firebaseAnalyticsProvider);
  }

  public static AnalyticsViewModel newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new AnalyticsViewModel(firebaseAnalytics);
  }
}
