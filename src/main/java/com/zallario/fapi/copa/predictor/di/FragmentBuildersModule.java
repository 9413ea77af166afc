/*
 * Declares the three fragment types that get their own Android injector; each abstract method
 * yields a subcomponent whose factory is keyed by that fragment class in MainActivity's fragment
 * injector map.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.ui.fragments.EmptyFragment;
import com.zallario.fapi.copa.predictor.ui.fragments.SingleMatchesFragment;
import com.zallario.fapi.copa.predictor.ui.fragments.SingleTableFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentBuildersModule {

    @ContributesAndroidInjector
    abstract EmptyFragment contributeEmptyFragment();

    @ContributesAndroidInjector
    abstract SingleMatchesFragment contributeSingleMatchesFragment();

    @ContributesAndroidInjector
    abstract SingleTableFragment contributeSingleTableFragment();

}
