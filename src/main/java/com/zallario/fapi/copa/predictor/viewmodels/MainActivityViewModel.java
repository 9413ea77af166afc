/*
 * Backs the main screen. Rounds and menu ads come straight from DAO LiveData, while round
 * selection and the data reset run on the disk executor. resetApplicationData clears fixture
 * scores and then rebuilds derived data with a Calculator over the fixture, table row and command
 * DAOs, all within one background task. No method waits for its background work, so callers see
 * the effects only through the LiveData queries.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.Config;
import com.zallario.fapi.copa.predictor.db.dao.AdDao;
import com.zallario.fapi.copa.predictor.db.dao.CommandDao;
import com.zallario.fapi.copa.predictor.db.dao.FixtureDao;
import com.zallario.fapi.copa.predictor.db.dao.RoundDao;
import com.zallario.fapi.copa.predictor.db.dao.TableRowDao;
import com.zallario.fapi.copa.predictor.util.Functions;
import com.zallario.fapi.copa.predictor.viewmodels.calculation.Calculator;
import com.zallario.fapi.copa.predictor.vo.model.Round;
import com.zallario.fapi.copa.predictor.vo.model.ui.AdUI;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivityViewModel extends AndroidViewModel {
    private final AppExecutors appExecutors;
    private final AdDao adDao;
    private final RoundDao roundDao;
    private final FixtureDao fixtureDao;
    private final TableRowDao tableRowDao;
    private final CommandDao commandDao;

    @Inject
    public MainActivityViewModel(Application application, AppExecutors appExecutors, AdDao adDao, RoundDao roundDao, FixtureDao fixtureDao, TableRowDao tableRowDao, CommandDao commandDao) {
        super(application);
        Timber.d("@constructor called");
        this.appExecutors = appExecutors;
        this.adDao = adDao;
        this.roundDao = roundDao;
        this.fixtureDao = fixtureDao;
        this.tableRowDao = tableRowDao;
        this.commandDao = commandDao;
    }

    public LiveData<List<Round>> getRounds() {
        return roundDao.getRounds();
    }

    public LiveData<List<AdUI>> getMenuAds(PackageManager pm) {
        // The query receives the current locale and the installed package names read from pm at
        // the time of this call. Apps installed later are included only when getMenuAds is called
        // again.
        return adDao.getLiveAds(Config.getCurrentLocale(), Functions.getInstalledAppsPackage(pm));
    }

    public void setNewCurrentRound(int number) {
        // The write runs on the diskIO executor, so the calling thread returns at once. The change
        // is visible only through DAO-backed LiveData such as getRounds.
        appExecutors.diskIO().execute(() -> roundDao.setNewCurrentRound(number));
    }

    public void resetApplicationData() {
        appExecutors.diskIO().execute(() -> {
            // Scores are cleared before calculate runs, so the calculator works from reset
            // fixtures. In the reverse order it would compute from the old scores.
            fixtureDao.resetScores();
            // A new Calculator is built for each reset from the same three DAOs this view model
            // holds.
            Calculator calculator = new Calculator(fixtureDao, tableRowDao, commandDao);
            calculator.calculate();
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }
}
