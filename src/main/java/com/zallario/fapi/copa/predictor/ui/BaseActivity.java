/*
 * Base class for activities with injected fields. onCreate injects the activity, then stores the
 * display metrics in the injected Screen. The activity also hands out the injector that its
 * fragments call to inject themselves.
 */
package com.zallario.fapi.copa.predictor.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zallario.fapi.copa.predictor.util.Screen;
import com.zallario.fapi.copa.predictor.viewmodels.ViewModelFactory;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Injects the activity before it is created, so restored fragments find their injector.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Runs after injection, so screen is already set. The metrics are stored again each time
        // the activity is created.
        screen.setDisplayMetrics(getResources().getDisplayMetrics());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }
}
