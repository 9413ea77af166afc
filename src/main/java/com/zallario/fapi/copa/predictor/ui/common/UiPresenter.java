/*
 * Sets the action bar title of the injected MainActivity. setTitle does nothing when the activity
 * has no support action bar.
 */
package com.zallario.fapi.copa.predictor.ui.common;

import androidx.appcompat.app.ActionBar;

import com.zallario.fapi.copa.predictor.ui.MainActivity;

import javax.inject.Inject;

/**
 * Keeps the screen's chrome in step with what NavigationController shows.
 */
public class UiPresenter {
    private final MainActivity mainActivity;

    @Inject
    public UiPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void setTitle(String title) {
        ActionBar actionBar = mainActivity.getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar and no toolbar was
        // set.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
