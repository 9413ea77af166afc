/*
 * Keeps app data fresh while the view model lives. It observes the increments table forever and
 * hands each changed increment other than "global" to IncrementRepo. A Timer fires every
 * Config.updateTime and posts to the main thread a toggle of forceChecker between "key1" and
 * "key2". Each toggle makes switchMap rerun the increment check and reload app data from
 * GlobalIncrementsRepo. onCleared stops the timer under the instance lock, detaches the observer
 * and clears the repo's increments.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.Config;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;
import com.zallario.fapi.copa.predictor.repository.GlobalIncrementsRepo;
import com.zallario.fapi.copa.predictor.repository.IncrementRepo;
import com.zallario.fapi.copa.predictor.util.AbsentLiveData;
import com.zallario.fapi.copa.predictor.vo.Resource;
import com.zallario.fapi.copa.predictor.vo.model.Increment;
import com.zallario.fapi.copa.predictor.vo.utils.BaseId;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class GlobalViewModel extends ViewModel {

    /**
     * switchMap reacts to forceChecker only while getData has an active observer, so timer ticks
     * trigger nothing until the UI observes it.
     */
    private final LiveData<Resource<Boolean>> appData;

    private final MutableLiveData<String> forceChecker;
    private final LiveData<List<Increment>> app_increments;
    private final Observer<List<Increment>> incrementsObserver;
    private final IncrementRepo incrementRepo;
    private final AppExecutors appExecutors;
    /**
     * updateTime and timer are replaced only under the instance lock, and cleared stops any
     * rescheduling once onCleared has run.
     */
    private int updateTime;
    private Timer timer;
    private boolean cleared;

    @Inject
    GlobalViewModel(IncrementDao incrementDao, AppExecutors appExecutors, GlobalIncrementsRepo repository, IncrementRepo incrementRepo, @Named("app_id") int app_id) {
        Timber.d("@GlobalViewModel constructor");
        this.incrementRepo = incrementRepo;
        this.appExecutors = appExecutors;
        forceChecker = new MutableLiveData<>();

        // create live data for increments
        app_increments = incrementDao.getLiveIncrements();
        // An empty key gives AbsentLiveData. Any other key loads with a null first argument and a
        // BaseId holding app_id, and switchMap drops the previous load's source.
        appData = Transformations.switchMap(forceChecker, search -> {
            if (app_increments.getValue() != null)
                checkIncrements(app_increments.getValue());

            if (search.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                BaseId baseId = new BaseId();
                baseId.baseId = app_id;
                return repository.load(null, baseId);
            }
        });

        incrementsObserver = increments -> {
            if (increments == null)
                return;

            checkIncrements(increments);
        };
        app_increments.observeForever(incrementsObserver);

        // periodically force a reload of the app data
        updateTime = Config.updateTime;
        timer = new Timer();
        // A zero delay makes the first tick run at once on the Timer's own thread, so the first
        // reload happens right after construction.
        timer.scheduleAtFixedRate(new ReloadTimerTask(), 0, updateTime);
    }

    private void checkIncrements(@NonNull List<Increment> increments) {
        for (Increment increment : increments) {
            // The entry named global is skipped, as are entries whose value matches saved_value.
            // Each remaining entry is passed together with the whole list.
            if (!increment.name.equals("global") && increment.value != increment.saved_value) {
                incrementRepo.checkIncrement(increments, increment);
            }
        }
    }

    public LiveData<Resource<Boolean>> getData() {
        return appData;
    }

    private void forceCheck() {
        // The key cycles null, key1, key2, key1, and is never empty, so timer ticks always take
        // the load branch.
        forceChecker.setValue("key1".equals(forceChecker.getValue()) ? "key2" : "key1");
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Sharing the lock with ReloadTimerTask keeps a rescheduling tick from creating a new
        // Timer after this cancel.
        synchronized (this) {
            cleared = true;
            timer.cancel();
        }
        app_increments.removeObserver(incrementsObserver);
        incrementRepo.clearIncrements();
        Timber.d("@onCleared called");
    }

    private class ReloadTimerTask extends TimerTask {
        @Override
        public void run() {
            // If Config.updateTime changes, this tick replaces the Timer instead of reloading, and
            // the new Timer's immediate tick does the reload. For example, a change from 60000 to
            // 30000 cancels the old Timer and fires now and then every 30000 ms.
            if (updateTime != Config.updateTime) {
                synchronized (GlobalViewModel.this) {
                    if (cleared)
                        return;
                    updateTime = Config.updateTime;
                    timer.cancel();
                    timer = new Timer();
                    timer.scheduleAtFixedRate(new ReloadTimerTask(), 0, updateTime);
                }
            } else {
                // forceCheck calls setValue, which must run on the main thread, so it is posted
                // there from the Timer thread.
                appExecutors.mainThread().execute(() -> forceCheck());
            }
        }
    }
}
