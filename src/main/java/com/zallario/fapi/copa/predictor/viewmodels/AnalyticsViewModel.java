/*
 * Thin wrapper that passes analytics events and screen names to an injected FirebaseAnalytics
 * instance and logs its creation and clearing through Timber. No values are checked, so names and
 * bundles reach Firebase exactly as given.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class AnalyticsViewModel extends ViewModel {
    private final FirebaseAnalytics firebaseAnalytics;

    @Inject
    public AnalyticsViewModel(FirebaseAnalytics firebaseAnalytics) {
        Timber.d("@AnalyticsViewModel constructor");
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void logEvent(String eventName, Bundle bundle) {
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Firebase records the given activity as the current screen, and className replaces the screen
     * class it would otherwise record.
     */
    public void setScreenName(Activity activity, String screenName, String className) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, className);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }
}
