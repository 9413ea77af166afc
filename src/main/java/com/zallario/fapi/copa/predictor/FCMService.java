package com.zallario.fapi.copa.predictor;

import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Keeps the push token Firebase hands out where FCMViewModel reads it.
 */
public class FCMService extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String token) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("FCMToken", token).apply();
    }
}
