/*
 * On start, the application plants a debug Timber tree, builds the Dagger component and injects
 * itself, which fills dispatchingAndroidInjector. activityInjector then hands that injector to
 * activities, so injection has to finish inside onCreate before any activity asks for it.
 */
package com.zallario.fapi.copa.predictor;

import android.app.Activity;
import android.app.Application;

import com.zallario.fapi.copa.predictor.di.DaggerAppComponent;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import timber.log.Timber;

/**
 * Builds the app's component; activities are injected through AndroidInjection from it.
 */
public class AndroidApplication extends Application implements HasActivityInjector {
    /**
     * Filled by inject(this) in onCreate and null until then.
     */
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }
}
