package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.ui.MainActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The MainActivity subcomponent installs FragmentBuildersModule, so the fragment injectors live
 * under the activity.
 */
@Module
public abstract class MainActivityModule {

    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract MainActivity contributeMainActivity();

}
