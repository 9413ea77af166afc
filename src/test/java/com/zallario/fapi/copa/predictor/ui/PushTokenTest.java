/*
 * Feeds push tokens to FCMService.onNewToken and starts MainActivity against a ServerStub on port
 * 8765. It follows the "FCMTokenSaved" preference, which holds a token once the server has
 * accepted it and is empty after a failed call. The steps must run in this order: send token-1;
 * start again to see that it is not sent twice; stop the server and hand out token-2 so the call
 * fails; then restart the server so token-2 is sent.
 */
package com.zallario.fapi.copa.predictor.ui;

import static com.zallario.fapi.copa.predictor.TestSupport.idleFor;
import static com.zallario.fapi.copa.predictor.TestSupport.idleUntil;
import static com.zallario.fapi.copa.predictor.ui.MainActivityTest.start;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zallario.fapi.copa.predictor.FCMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.List;

import server.ServerStub;

/**
 * A push token Firebase hands out reaches the server replacement once, when the app starts; a
 * failed call leaves it to be sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Creates the service under Robolectric and hands it the token directly, as a new token from
     * Firebase would arrive.
     */
    private void newToken(String token) {
        Robolectric.buildService(FCMService.class).create().get().onNewToken(token);
    }

    private void startAndIdle(long ms) throws Exception {
        try (ActivityController<MainActivity> controller = start()) {
            idleFor(ms);
        }
    }

    @Test
    public void theTokenIsSentOnceAndAgainAfterAFailedCall() throws Exception {
        ServerStub server = ServerStub.start(8765, Paths.get("stubs/data"));
        try {
            newToken("token-1");
            try (ActivityController<MainActivity> controller = start()) {
                idleUntil(() -> "token-1".equals(prefs.getString("FCMTokenSaved", "")), 10000);
            }
            // A later start with token-1 already saved sends nothing, so the stub still holds one
            // entry.
            startAndIdle(1000);
            // Each entry joins package name, token, density and locale with "|".
            assertEquals(List.of("com.zallario.fapi.copa.predictor|token-1|1.0|en"), server.registeredTokens());
        } finally {
            server.stop();
        }

        // The server is stopped here, so this start's call fails.
        newToken("token-2");
        try (ActivityController<MainActivity> controller = start()) {
            // The default "token-1" keeps the condition false until the preference has really been
            // set to empty.
            idleUntil(() -> prefs.getString("FCMTokenSaved", "token-1").isEmpty(), 10000);
        }

        // A new stub starts with no registered tokens, so only what this start sends is counted.
        server = ServerStub.start(8765, Paths.get("stubs/data"));
        try {
            try (ActivityController<MainActivity> controller = start()) {
                idleUntil(() -> "token-2".equals(prefs.getString("FCMTokenSaved", "")), 10000);
            }
            assertEquals(List.of("com.zallario.fapi.copa.predictor|token-2|1.0|en"), server.registeredTokens());
        } finally {
            server.stop();
        }
    }
}
