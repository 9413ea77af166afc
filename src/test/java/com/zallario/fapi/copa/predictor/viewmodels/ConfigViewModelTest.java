/*
 * Runs one ConfigViewModel over the Robolectric application's default preferences through off, on
 * and a stored value of another type, checking after each step both the raw AD_DISABLED entry and
 * what the model reports through isAdsEnabled and its getIsAdEnabled LiveData.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ads flag is stored inverted, under AD_DISABLED.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigViewModelTest {

    @Test
    public void adsFlagIsKeptInvertedUnderAdDisabled() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ConfigViewModel config = new ConfigViewModel(null, prefs);
        assertTrue(config.isAdsEnabled());

        config.changeAdsConfig(false);
        // The default of false makes a missing key fail this check, so it proves the write
        // happened.
        assertTrue(prefs.getBoolean("AD_DISABLED", false));
        assertFalse(config.isAdsEnabled());
        assertEquals(false, config.getIsAdEnabled().getValue());

        config.changeAdsConfig(true);
        // Here the default is true, so only a stored false passes.
        assertFalse(prefs.getBoolean("AD_DISABLED", true));
        assertEquals(true, config.getIsAdEnabled().getValue());

        // A value of another type reads as disabled and is dropped.
        prefs.edit().putString("AD_DISABLED", "yes").commit();
        assertFalse(config.isAdsEnabled());
        assertFalse(prefs.contains("AD_DISABLED"));
    }
}
