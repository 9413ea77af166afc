/*
 * Opens the group tables through the bottom navigation. It then stores two results through
 * MatchesViewModel and checks the recomputed standings as the screen's flat text list. Each
 * standings row is eight texts: rank, team, P, W, D, L, GD, Pts. The table starts with the "Group
 * A" title and the seven header texts.
 */
package com.zallario.fapi.copa.predictor.ui;

import static com.zallario.fapi.copa.predictor.TestSupport.idleUntil;
import static com.zallario.fapi.copa.predictor.ui.MainActivityTest.shown;
import static com.zallario.fapi.copa.predictor.ui.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.MatchesViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Switching to the group tables, and the standings they show once results are stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TablesScreenTest {

    @Test
    public void theTablesShowTheRecomputedStandings() throws Exception {
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_tables);
            idleUntil(() -> shown(activity).contains("Group A"), 10000);
            List<String> texts = shown(activity);
            assertTrue(texts.containsAll(List.of("Group B", "Group C", "Group 3rd", "Pts", "GD")));
            // Before any result, Brazil is first in group A.
            assertEquals(List.of("Group A", "P", "W", "D", "L", "GD", "Pts", "1", "Brazil"), texts.subList(0, 9));
            assertEquals("Tables", activity.getSupportActionBar().getTitle().toString());

            MatchesViewModel matches = activity.viewModelFactory.create(MatchesViewModel.class);
            // Arguments start with the match id, then the local and visitor goals.
            matches.setNewGoals(1, 0, 2, 0, 0);   // Brazil 0:2 Bolivia
            matches.setNewGoals(2, 1, 1, 0, 0);   // Venezuela 1:1 Peru
            // Waits until Brazil has dropped below Peru, which shows that both results were
            // counted.
            idleUntil(() -> shown(activity).indexOf("Brazil") > shown(activity).indexOf("Peru"), 10000);
            texts = shown(activity);
            // Bolivia 3 points, Venezuela and Peru 1 each (Venezuela ahead on its earlier
            // position), Brazil last.
            assertEquals(List.of("1", "Bolivia", "1", "1", "0", "0", "2", "3"), texts.subList(7, 15));
            assertEquals(List.of("2", "Venezuela", "1", "0", "1", "0", "0", "1"), texts.subList(15, 23));
            assertEquals(List.of("3", "Peru"), texts.subList(23, 25));
            // Brazil's row is the fourth, at indexes 31 to 38: one loss, GD -2, 0 points.
            assertEquals(List.of("4", "Brazil", "1", "0", "0", "1", "-2", "0"), texts.subList(31, 39));

            // Leaves the config state on the matches screen as the activity closes.
            activity.viewModelFactory.create(ConfigViewModel.class).setCurrentState(ConfigViewModel.STATE_MATCHES);
        }
    }
}
