/*
 * Builds MatchesViewModel instances for Dagger's Factory interface. It holds providers for the
 * Application, AppExecutors, FixtureDao, TableRowDao and CommandDao. Each get() call resolves all
 * five and constructs a new view model through newInstance. Because MatchesViewModel's constructor
 * can start a background recalculation, each instance made here may queue that disk task.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.app.Application;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.db.dao.CommandDao;
import com.zallario.fapi.copa.predictor.db.dao.FixtureDao;
import com.zallario.fapi.copa.predictor.db.dao.TableRowDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesViewModel_Factory implements Factory<MatchesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FixtureDao> fixtureDaoProvider;

  private final Provider<TableRowDao> tableRowDaoProvider;

  private final Provider<CommandDao> commandDaoProvider;

  public MatchesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<FixtureDao> fixtureDaoProvider,
      Provider<TableRowDao> tableRowDaoProvider, Provider<CommandDao> commandDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.fixtureDaoProvider = fixtureDaoProvider;
    this.tableRowDaoProvider = tableRowDaoProvider;
    this.commandDaoProvider = commandDaoProvider;
  }

  @Override
  public MatchesViewModel get() {
    // Resolves every provider on each call, so one view model may receive different DAO instances
    // from another, depending on the bindings.
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), fixtureDaoProvider.get(), tableRowDaoProvider.get(), commandDaoProvider.get());
  }

  public static MatchesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<FixtureDao> fixtureDaoProvider,
      Provider<TableRowDao> tableRowDaoProvider, Provider<CommandDao> commandDaoProvider) {
    // Static way to build a factory from providers, using the same argument order as the
    // constructor.
    return new MatchesViewModel_Factory(applicationProvider, appExecutorsProvider, fixtureDaoProvider, tableRowDaoProvider, commandDaoProvider);
  }

  public static MatchesViewModel newInstance(Application application,
      AppExecutors appExecutors, FixtureDao fixtureDao, TableRowDao tableRowDao,
      CommandDao commandDao) {
    // The arguments must follow the MatchesViewModel constructor order: application, executors,
    // fixture, table-row and command DAOs.
    return new MatchesViewModel(application, appExecutors, fixtureDao, tableRowDao, commandDao);
  }
}
