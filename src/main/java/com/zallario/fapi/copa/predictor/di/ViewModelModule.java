/*
 * Builds the map from view model class to view model instance that ViewModelFactory receives, and
 * binds that factory as the ViewModelProvider.Factory. Each @Binds method returns its argument
 * unchanged. Each view model is therefore built by its own injectable constructor and then stored
 * under the class named in its key.
 */
package com.zallario.fapi.copa.predictor.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zallario.fapi.copa.predictor.viewmodels.AnalyticsViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.FCMViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.GlobalViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.MainActivityViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.MatchesViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.TablesViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.ViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Each @IntoMap method adds one entry to the view model map. A view model missing here cannot be
 * created through ViewModelFactory.
 */
@Module
abstract class ViewModelModule {
    /**
     * Seven entries are bound, one per view model class. A second binding with the same key is
     * rejected when the graph is built.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GlobalViewModel.class)
    abstract ViewModel bindGlobalViewModel(GlobalViewModel globalViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ConfigViewModel.class)
    abstract ViewModel bindConfigViewModel(ConfigViewModel configViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AnalyticsViewModel.class)
    abstract ViewModel bindAnalyticsViewModel(AnalyticsViewModel analyticsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FCMViewModel.class)
    abstract ViewModel bindFCMViewModel(FCMViewModel fcmViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel.class)
    abstract ViewModel bindMainActivityViewModel(MainActivityViewModel mainActivityViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TablesViewModel.class)
    abstract ViewModel bindTablesViewModel(TablesViewModel tablesViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MatchesViewModel.class)
    abstract ViewModel bindMatchesViewModel(MatchesViewModel matchesViewModel);

    /**
     * Code that asks for the general ViewModelProvider.Factory type receives a ViewModelFactory
     * through this binding.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);
}
