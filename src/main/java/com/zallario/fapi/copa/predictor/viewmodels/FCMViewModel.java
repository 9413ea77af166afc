/*
 * Sends the token stored under FCMToken to the backend, along with the package name, screen
 * density and locale, whenever it differs from the token last confirmed under FCMTokenSaved. The
 * token counts as confirmed only when the server answers JUST_ADDED. Retrofit's enqueue runs the
 * call asynchronously, so saveToken returns before the outcome is known.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.zallario.fapi.copa.predictor.Config;
import com.zallario.fapi.copa.predictor.api.WebService;
import com.zallario.fapi.copa.predictor.util.Screen;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class FCMViewModel extends ViewModel {
    private final WebService webService;
    private final Screen screen;
    private final SharedPreferences sharedPreferences;

    @Inject
    public FCMViewModel(WebService webService, Screen screen, SharedPreferences sharedPreferences) {
        Timber.d("@FCMViewModel constructor");
        this.webService = webService;
        this.screen = screen;
        this.sharedPreferences = sharedPreferences;
    }

    public void saveToken(Context context) {
        // Both keys default to "", so with no stored token the request is skipped entirely.
        String token = sharedPreferences.getString("FCMToken", "");
        String savedToken = sharedPreferences.getString("FCMTokenSaved", "");

        // For example, token "abc" with saved "abc" sends nothing, while saved "" sends the
        // request. A compareTo result other than zero is the same test as not equals.
        if (!token.isEmpty() && token.compareTo(savedToken) != 0) {

            webService.saveToken(context.getPackageName(), token, screen.getDensity(), Config.getCurrentLocale()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    // Retrofit gives a null body for unsuccessful HTTP responses. Any answer other
                    // than JUST_ADDED leaves FCMTokenSaved unchanged, so the next saveToken sends
                    // the token again.
                    String result = response.body();
                    if (result != null && !result.isEmpty()) {
                        if ("JUST_ADDED".compareTo(result) == 0) {
                            sharedPreferences.edit().putString("FCMTokenSaved", token).apply();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // Clearing the confirmed token after a network failure makes the next
                    // saveToken resend the current token.
                    sharedPreferences.edit().putString("FCMTokenSaved", "").apply();
                }
            });
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }
}
