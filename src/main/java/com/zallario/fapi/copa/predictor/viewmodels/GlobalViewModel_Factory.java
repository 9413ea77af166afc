/*
 * Creates GlobalViewModel instances for Dagger from five providers: the increments DAO, the
 * executors, the global increments repository, the increment repository, and an Integer for the
 * app id. get resolves every provider on each call and passes the values to newInstance, which
 * unboxes the Integer into the int app_id parameter. Every instance built this way starts its own
 * Timer and forever-observer in its constructor, so each get begins background work that lasts
 * until that instance's onCleared runs.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;
import com.zallario.fapi.copa.predictor.repository.GlobalIncrementsRepo;
import com.zallario.fapi.copa.predictor.repository.IncrementRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalViewModel_Factory implements Factory<GlobalViewModel> {
  private final Provider<IncrementDao> incrementDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<GlobalIncrementsRepo> repositoryProvider;

  private final Provider<IncrementRepo> incrementRepoProvider;

  /**
   * Supplies the value injected as the Named app_id. It must not yield null, because newInstance
   * takes an int.
   */
  private final Provider<Integer> app_idProvider;

  public GlobalViewModel_Factory(
      Provider<IncrementDao> incrementDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<GlobalIncrementsRepo> repositoryProvider,
      Provider<IncrementRepo> incrementRepoProvider,
      Provider<Integer> app_idProvider) {
    this.incrementDaoProvider = incrementDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.repositoryProvider = repositoryProvider;
    this.incrementRepoProvider = incrementRepoProvider;
    this.app_idProvider = app_idProvider;
  }

  @Override
  public GlobalViewModel get() {
    // Arguments follow the constructor's parameter order, and the Integer is unboxed at this call.
    return newInstance(incrementDaoProvider.get(), appExecutorsProvider.get(), repositoryProvider.get(), incrementRepoProvider.get(), app_idProvider.get());
  }

  public static GlobalViewModel_Factory create(
      Provider<IncrementDao> incrementDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<GlobalIncrementsRepo> repositoryProvider,
      Provider<IncrementRepo> incrementRepoProvider,
      Provider<Integer> app_idProvider) {
    return new GlobalViewModel_Factory(incrementDaoProvider, appExecutorsProvider, repositoryProvider, incrementRepoProvider, app_idProvider);
  }

  /**
   * anInt becomes app_id, which the view model places in the BaseId used for every reload.
   */
  public static GlobalViewModel newInstance(IncrementDao incrementDao,
      AppExecutors appExecutors, GlobalIncrementsRepo repository, IncrementRepo incrementRepo, int anInt) {
    return new GlobalViewModel(incrementDao, appExecutors, repository, incrementRepo, anInt);
  }
}
