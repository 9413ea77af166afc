package com.zallario.fapi.copa.predictor.util;

import android.util.DisplayMetrics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's screen density, handed in by BaseActivity from its display metrics.
 */
@Singleton
public class Screen {
    private float density = 1f;

    @Inject
    public Screen() {
    }

    public void setDisplayMetrics(DisplayMetrics metrics) {
        density = metrics.density;
    }

    public float getDensity() {
        return density;
    }
}
