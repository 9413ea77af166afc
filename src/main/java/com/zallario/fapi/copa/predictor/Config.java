package com.zallario.fapi.copa.predictor;

import java.util.Locale;

/**
 * App-wide settings read by the repositories and view models.
 */
public class Config {
    public static int api_version = 1;

    /**
     * Period of GlobalViewModel's reload in ms; the server's update_time config replaces it.
     */
    public static int updateTime = 60000;

    /**
     * The device's language code, e.g. "en", as AdName.iso_code holds it.
     */
    public static String getCurrentLocale() {
        return Locale.getDefault().getLanguage();
    }
}
