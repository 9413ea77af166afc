/*
 * Supplies the match list screen with a LiveData list of match rows, with a day-header row placed
 * in front of each group of matches on the same day. Score edits run on the disk executor: the
 * fixture scores are written through FixtureDao, then a Calculator rebuilds table rows from
 * fixtures, table rows and commands. The constructor uses the same Calculator once per
 * metric_kostil_current_version, tracked in default SharedPreferences. setData picks either one
 * round's matches or all matches from the Bundle, and the result is then exposed through the
 * inherited data field.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Transformations;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.db.dao.CommandDao;
import com.zallario.fapi.copa.predictor.db.dao.FixtureDao;
import com.zallario.fapi.copa.predictor.db.dao.TableRowDao;
import com.zallario.fapi.copa.predictor.viewmodels.calculation.Calculator;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.DayNameUI;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.IsMatchRow;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.MatchRowUI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MatchesViewModel extends BaseViewModel<IsMatchRow> {

    private final FixtureDao fixtureDao;
    private final TableRowDao tableRowDao;
    private final CommandDao commandDao;
    private final AppExecutors appExecutors;

    /**
     * Raising this number makes every install with a lower stored "metric_kostil_version" run one
     * more full recalculation on its next construction.
     */
    private static final int metric_kostil_current_version = 2;

    @Inject
    MatchesViewModel(
            @NonNull Application application,
            AppExecutors appExecutors,
            FixtureDao fixtureDao,
            TableRowDao tableRowDao,
            CommandDao commandDao) {
        super(application);
        Timber.d("@constructor called");

        this.appExecutors = appExecutors;
        this.fixtureDao = fixtureDao;
        this.tableRowDao = tableRowDao;
        this.commandDao = commandDao;

        // One-time recalculation of the tables for each new metric_kostil_version
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        // A missing key reads as 0, so a fresh install (0 < 2) also recalculates once.
        int prevVersion = prefs.getInt("metric_kostil_version", 0);
        if (prevVersion < metric_kostil_current_version) {
            // The preference is written only after calculate() returns inside the same task. If
            // calculation throws, the version stays old and the recalculation runs again on a
            // later construction.
            this.appExecutors.diskIO().execute(() -> {
                Calculator calculator = new Calculator(fixtureDao, tableRowDao, commandDao);
                calculator.calculate();
                prefs.edit().putInt("metric_kostil_version", metric_kostil_current_version).apply();
            });
        }
    }

    /**
     * Work runs on the disk executor because DAO writes and the Calculator touch the database. The
     * caller gets no completion signal; observers see the change through LiveData.
     */
    public void setNewGoals(final int fixture_id, final int score_home, final int score_away, final int penalties_home, final int penalties_away) {
        this.appExecutors.diskIO().execute(() -> {
            // Сбрасываем данные пенальти, если не ничья
            int penalties_h = penalties_home;
            int penalties_a = penalties_away;
            // Penalty values only count for a drawn score. For example, 2:1 with penalties 4:3 is
            // stored as 2:1 with penalties 0:0, while 1:1 keeps 4:3.
            if (score_home != score_away) {
                penalties_h = 0;
                penalties_a = 0;
            }
            this.fixtureDao.setNewScoresForMatch(fixture_id, score_home, score_away, penalties_h, penalties_a);

            // Tables are recalculated only after the new score is written, so the Calculator reads
            // the updated fixture.
            Calculator calculator = new Calculator(this.fixtureDao, this.tableRowDao, this.commandDao);
            calculator.calculate();
        });
    }

    @Override
    protected void setData(@NonNull Bundle listParams) {

        // A missing "round" key gives 0, and so do zero or negative values, which all fall to the
        // all-matches branch below.
        int round = listParams.getInt("round", 0);
        if (round > 0) {
            // Maps each emission of the round's matches into a flat list that mixes DayNameUI
            // headers and MatchRowUI rows. A null emission yields an empty list.
            this.data = Transformations.map(this.fixtureDao.getMatches(round), input -> {
                List<IsMatchRow> list = new ArrayList<>();
                if (input != null) {
                    DayNameUI dui = null;
                    for (MatchRowUI item : input) {
                        // A header is inserted before the first item and whenever
                        // start_date.getDayTime() differs from the previous header's value.
                        // Example: values A, A, B give header A, match, match, header B, match. If
                        // the query returns equal values apart from each other, that day gets more
                        // than one header.
                        if (dui == null || dui.baseDate.getDayTime() != item.match.start_date.getDayTime()) {
                            dui = new DayNameUI();
                            dui.baseDate = item.match.start_date;
                            list.add(dui);
                        }
                        list.add(item);
                    }
                }
                return list;
            });
        } else {
            // Same grouping as the round branch, but applied to every match the DAO returns.
            this.data = Transformations.map(this.fixtureDao.getAllMatches(), input -> {
                List<IsMatchRow> list = new ArrayList<>();
                if (input != null) {
                    DayNameUI dui = null;
                    for (MatchRowUI item : input) {
                        if (dui == null || dui.baseDate.getDayTime() != item.match.start_date.getDayTime()) {
                            dui = new DayNameUI();
                            dui.baseDate = item.match.start_date;
                            list.add(dui);
                        }
                        list.add(item);
                    }
                }
                return list;
            });
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }
}
