/*
 * Holds app-wide settings. It reads typed config rows through AppConfigDao, keeps an ads flag
 * persisted in SharedPreferences, and exposes the current state, share message and round as
 * LiveData. The four holders are static, so every instance shares the same values. The constructor
 * seeds the ads flag and the state only while they are still null. The setters skip setValue when
 * the value has not changed, so observers are not woken needlessly, and setValue requires the main
 * thread.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallario.fapi.copa.predictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.copa.predictor.util.Objects;
import com.zallario.fapi.copa.predictor.vo.model.Round;
import com.zallario.fapi.copa.predictor.vo.model.config.AppBooleanConfig;
import com.zallario.fapi.copa.predictor.vo.model.config.AppIntConfig;
import com.zallario.fapi.copa.predictor.vo.model.config.AppStringConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ConfigViewModel extends ViewModel {

    /**
     * Static holders outlive any single instance and are shared by all of them.
     */
    private static final MutableLiveData<Boolean> isAdEnabled = new MutableLiveData<>();
    private static final MutableLiveData<Integer> currentState = new MutableLiveData<>();
    private static final MutableLiveData<String> currentShareMessage = new MutableLiveData<>();
    private static final MutableLiveData<Round> currentRound = new MutableLiveData<>();
    private final AppConfigDao appConfigDao;
    private final SharedPreferences sharedPreferences;

    /**
     * The preference stores the inverse: true means ads are disabled, so a missing key means ads
     * are on.
     */
    private static final String AdsKey = "AD_DISABLED";
    public static final int STATE_MATCHES = 1, STATE_TABLE = 2;

    @Inject
    ConfigViewModel(AppConfigDao appConfigDao, SharedPreferences sharedPreferences) {
        Timber.d("@ConfigViewModel constructor");

        this.appConfigDao = appConfigDao;
        this.sharedPreferences = sharedPreferences;

        // Values are seeded only when empty, so a later instance does not overwrite values set
        // earlier.
        if (isAdEnabled.getValue() == null)
            isAdEnabled.setValue(isAdsEnabled());

        if (currentState.getValue() == null) {
            currentState.setValue(STATE_MATCHES);
        }
    }

    public LiveData<AppStringConfig> getStringConfig(String id) {
        return appConfigDao.getStringConfig(id);
    }

    public LiveData<AppBooleanConfig> getBooleanConfig(String id) {
        return appConfigDao.getBoolConfig(id);
    }

    public LiveData<AppIntConfig> getIntConfig(String id) {
        return appConfigDao.getIntConfig(id);
    }

    public void changeAdsConfig(boolean enableAds) {
        // If enableAds is false while ads are on, true is written under AdsKey and false is pushed
        // to observers. Repeating the same call then does nothing.
        if (isAdsEnabled() != enableAds) {
            sharedPreferences.edit().putBoolean(AdsKey, !enableAds).apply();
            setAdEnabled(enableAds);
        }
    }

    public boolean isAdsEnabled() {
        boolean isEnabled = false;
        // A stored non-boolean value makes getBoolean throw ClassCastException. The key is then
        // removed so the next read finds it absent and returns true, but this call still returns
        // false.
        try{
            isEnabled = !sharedPreferences.getBoolean(AdsKey, false);
        }
        catch (ClassCastException ex){
            sharedPreferences.edit().remove(AdsKey).apply();
        }

        return isEnabled;
    }

    public void setAdEnabled(Boolean isEnabled) {
        isAdEnabled.setValue(isEnabled);
    }

    public MutableLiveData<Boolean> getIsAdEnabled() {
        return isAdEnabled;
    }

    public void setCurrentState(int state) {
        // The stored Integer is unboxed for the comparison, and observers are notified only on a
        // real change.
        if (state != getCurrentStateValue())
            currentState.setValue(state);
    }

    public MutableLiveData<Integer> getCurrentState() {
        return currentState;
    }

    public Integer getCurrentStateValue() {
        return currentState.getValue();
    }

    public void setCurrentShareMessage(String currentState) {
        // A null stored value counts as "". So passing "" while nothing is stored sets nothing,
        // and any other message is stored.
        if(!getCurrentShareMessageValue().equals(currentState))
            currentShareMessage.setValue(currentState);
    }

    public MutableLiveData<String> getCurrentShareMessage() {
        return currentShareMessage;
    }

    public String getCurrentShareMessageValue() {
        if( currentShareMessage.getValue() != null)
            return currentShareMessage.getValue();
        else
            return "";
    }

    public void setCurrentRound(Round round) {
        // Equality is decided by the project's Objects helper, and only a differing round is
        // pushed to observers.
        if (!Objects.equals(round, getCurrentRoundValue()))
            currentRound.setValue(round);
    }

    public MutableLiveData<Round> getCurrentRound() {
        return currentRound;
    }

    public Round getCurrentRoundValue() {
        return currentRound.getValue();
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }
}
