/*
 * Supplies DataRepo instances to Dagger from three providers. create wraps the providers in a
 * factory, and newInstance calls the constructor directly with ready values.
 */
package com.zallario.fapi.copa.predictor.repository;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.api.WebService;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepo_Factory implements Factory<DataRepo> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<IncrementDao> incrementDaoProvider;

  public DataRepo_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider, Provider<IncrementDao> incrementDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.webServiceProvider = webServiceProvider;
    this.incrementDaoProvider = incrementDaoProvider;
  }

  @Override
  public DataRepo get() {
    // Each call asks every provider for its current value and builds a new DataRepo from those
    // values.
    return new DataRepo(appExecutorsProvider.get(), webServiceProvider.get(), incrementDaoProvider.get());
  }

  public static DataRepo_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider, Provider<IncrementDao> incrementDaoProvider) {
    return new DataRepo_Factory(appExecutorsProvider, webServiceProvider, incrementDaoProvider);
  }

  public static DataRepo newInstance(AppExecutors appExecutors, WebService webService,
      IncrementDao incrementDao) {
    // Skips the providers entirely, for callers that already hold the three dependencies.
    return new DataRepo(appExecutors, webService, incrementDao);
  }
}
