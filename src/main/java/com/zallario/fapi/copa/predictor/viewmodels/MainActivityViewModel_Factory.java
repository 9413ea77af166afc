/*
 * Builds MainActivityViewModel instances for Dagger's Factory interface. The constructor stores
 * seven providers: the Application, the AppExecutors and five DAOs. Each call to get() pulls one
 * fresh value from every provider and hands them to newInstance, which calls the view model
 * constructor. Keep the parameter order in get(), create() and newInstance() the same as the
 * MainActivityViewModel constructor, because the arguments are positional.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.app.Application;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.db.dao.AdDao;
import com.zallario.fapi.copa.predictor.db.dao.CommandDao;
import com.zallario.fapi.copa.predictor.db.dao.FixtureDao;
import com.zallario.fapi.copa.predictor.db.dao.RoundDao;
import com.zallario.fapi.copa.predictor.db.dao.TableRowDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AdDao> adDaoProvider;

  private final Provider<RoundDao> roundDaoProvider;

  private final Provider<FixtureDao> fixtureDaoProvider;

  private final Provider<TableRowDao> tableRowDaoProvider;

  private final Provider<CommandDao> commandDaoProvider;

  public MainActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AdDao> adDaoProvider,
      Provider<RoundDao> roundDaoProvider, Provider<FixtureDao> fixtureDaoProvider,
      Provider<TableRowDao> tableRowDaoProvider, Provider<CommandDao> commandDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.adDaoProvider = adDaoProvider;
    this.roundDaoProvider = roundDaoProvider;
    this.fixtureDaoProvider = fixtureDaoProvider;
    this.tableRowDaoProvider = tableRowDaoProvider;
    this.commandDaoProvider = commandDaoProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Calls each provider's get() at the moment a view model is requested, so whether a DAO or
    // executor is shared or new depends on how that provider is bound.
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), adDaoProvider.get(), roundDaoProvider.get(), fixtureDaoProvider.get(), tableRowDaoProvider.get(), commandDaoProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AdDao> adDaoProvider,
      Provider<RoundDao> roundDaoProvider, Provider<FixtureDao> fixtureDaoProvider,
      Provider<TableRowDao> tableRowDaoProvider, Provider<CommandDao> commandDaoProvider) {
    // Static entry point with the same arguments as the constructor, so callers can get a factory
    // without using new.
    return new MainActivityViewModel_Factory(applicationProvider, appExecutorsProvider, adDaoProvider, roundDaoProvider, fixtureDaoProvider, tableRowDaoProvider, commandDaoProvider);
  }

  public static MainActivityViewModel newInstance(Application application,
      AppExecutors appExecutors, AdDao adDao, RoundDao roundDao, FixtureDao fixtureDao,
      TableRowDao tableRowDao, CommandDao commandDao) {
    // Builds the view model directly from already-resolved dependencies, skipping the providers.
    // This also lets get() and outside callers share one construction path.
    return new MainActivityViewModel(application, appExecutors, adDao, roundDao, fixtureDao, tableRowDao, commandDao);
  }
}
