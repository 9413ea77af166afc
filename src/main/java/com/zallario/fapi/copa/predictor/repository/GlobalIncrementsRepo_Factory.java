/*
 * Supplies GlobalIncrementsRepo instances to Dagger from providers of the executors, the web
 * service and the increment DAO. create wraps the providers, and newInstance builds the repository
 * directly from given values.
 */
package com.zallario.fapi.copa.predictor.repository;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.api.WebService;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalIncrementsRepo_Factory implements Factory<GlobalIncrementsRepo> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<IncrementDao> incrementDaoProvider;

  public GlobalIncrementsRepo_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider, Provider<IncrementDao> incrementDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.webServiceProvider = webServiceProvider;
    this.incrementDaoProvider = incrementDaoProvider;
  }

  @Override
  public GlobalIncrementsRepo get() {
    // Each call reads all three providers again and builds a new GlobalIncrementsRepo from those
    // values.
    return new GlobalIncrementsRepo(appExecutorsProvider.get(), webServiceProvider.get(), incrementDaoProvider.get());
  }

  public static GlobalIncrementsRepo_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider, Provider<IncrementDao> incrementDaoProvider) {
    return new GlobalIncrementsRepo_Factory(appExecutorsProvider, webServiceProvider, incrementDaoProvider);
  }

  public static GlobalIncrementsRepo newInstance(AppExecutors appExecutors, WebService webService,
      IncrementDao incrementDao) {
    // Calls the constructor directly with values the caller already holds, without going through
    // any provider.
    return new GlobalIncrementsRepo(appExecutors, webService, incrementDao);
  }
}
