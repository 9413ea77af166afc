/*
 * Builds TablesViewModel instances for Dagger's Factory interface from an Application provider and
 * a TableDao provider. Each get() resolves both and calls newInstance, which runs the view model
 * constructor.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.app.Application;

import com.zallario.fapi.copa.predictor.db.dao.TableDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TablesViewModel_Factory implements Factory<TablesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TableDao> tableDaoProvider;

  public TablesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TableDao> tableDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.tableDaoProvider = tableDaoProvider;
  }

  @Override
  public TablesViewModel get() {
    // Both providers are queried on every call, so each view model gets whatever those bindings
    // return at that moment.
    return newInstance(applicationProvider.get(), tableDaoProvider.get());
  }

  public static TablesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TableDao> tableDaoProvider) {
    return new TablesViewModel_Factory(applicationProvider, tableDaoProvider);
  }

  public static TablesViewModel newInstance(Application application, TableDao tableDao) {
    return new TablesViewModel(application, tableDao);
  }
}
