/*
 * Supplies IncrementRepo instances to Dagger from providers of DataRepo, three DAOs and the app
 * id. create wraps the providers, and newInstance builds the repository directly from given
 * values.
 */
package com.zallario.fapi.copa.predictor.repository;

import com.zallario.fapi.copa.predictor.db.dao.AdDao;
import com.zallario.fapi.copa.predictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.copa.predictor.db.dao.names.AdsNamesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncrementRepo_Factory implements Factory<IncrementRepo> {
  private final Provider<DataRepo> dataRepoProvider;

  private final Provider<AppConfigDao> appConfigDaoProvider;

  private final Provider<AdDao> adDaoProvider;

  private final Provider<AdsNamesDao> adsNamesDaoProvider;

  /**
   * Holds a boxed Integer that is unboxed into the constructor's int parameter, so this provider
   * must not yield null.
   */
  private final Provider<Integer> app_idProvider;

  public IncrementRepo_Factory(Provider<DataRepo> dataRepoProvider,
      Provider<AppConfigDao> appConfigDaoProvider, Provider<AdDao> adDaoProvider,
      Provider<AdsNamesDao> adsNamesDaoProvider, Provider<Integer> app_idProvider) {
    this.dataRepoProvider = dataRepoProvider;
    this.appConfigDaoProvider = appConfigDaoProvider;
    this.adDaoProvider = adDaoProvider;
    this.adsNamesDaoProvider = adsNamesDaoProvider;
    this.app_idProvider = app_idProvider;
  }

  @Override
  public IncrementRepo get() {
    // Each call reads every provider again and builds a new IncrementRepo from those values.
    return new IncrementRepo(dataRepoProvider.get(), appConfigDaoProvider.get(), adDaoProvider.get(), adsNamesDaoProvider.get(), app_idProvider.get());
  }

  public static IncrementRepo_Factory create(Provider<DataRepo> dataRepoProvider,
      Provider<AppConfigDao> appConfigDaoProvider, Provider<AdDao> adDaoProvider,
      Provider<AdsNamesDao> adsNamesDaoProvider, Provider<Integer> app_idProvider) {
    return new IncrementRepo_Factory(dataRepoProvider, appConfigDaoProvider, adDaoProvider, adsNamesDaoProvider, app_idProvider);
  }

  /**
   * dataRepo is typed Object and cast to DataRepo, so passing anything else throws
   * ClassCastException.
   */
  public static IncrementRepo newInstance(Object dataRepo, AppConfigDao appConfigDao,
      AdDao adDao, AdsNamesDao adsNamesDao, int app_id) {
    return new IncrementRepo((DataRepo) dataRepo, appConfigDao, adDao, adsNamesDao, app_id);
  }
}
