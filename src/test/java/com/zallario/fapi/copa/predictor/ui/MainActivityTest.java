/*
 * Starts MainActivity under Robolectric and reads the screen as the flat list of texts under
 * R.id.container. Each ":" text counts as one match row. Scores are entered through the
 * AlertDialog that opens when a match row is clicked. Results are checked both on screen and in
 * the database, through fixture and storedRound. start and shown are shared with the other UI
 * tests in this package.
 */
package com.zallario.fapi.copa.predictor.ui;

import static com.zallario.fapi.copa.predictor.TestSupport.database;
import static com.zallario.fapi.copa.predictor.TestSupport.idleFor;
import static com.zallario.fapi.copa.predictor.TestSupport.idleUntil;
import static com.zallario.fapi.copa.predictor.TestSupport.onDisk;
import static com.zallario.fapi.copa.predictor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.vo.model.Fixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The app as it is joined: the start on the current round, choosing a round, entering a score
 * through the dialog, and resetting every prediction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume. The wait ends once at least one
     * match separator ":" is on screen, or fails after 20 seconds.
     */
    static ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> shown(controller.get()).contains(":"), 20000);
        return controller;
    }

    static List<String> shown(MainActivity activity) {
        return texts(activity.findViewById(R.id.container));
    }

    /**
     * Assumes the container's first child is the list whose children are the rows. It returns the
     * first row that contains the team's name, or fails the test.
     */
    private static View matchRow(MainActivity activity, String team) {
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(team)) return list.getChildAt(i);
        }
        throw new AssertionError("no row for " + team);
    }

    /**
     * The 100 ms idle lets the click open the dialog before the latest dialog is read. The cast
     * fails if that dialog is not an AlertDialog.
     */
    private static AlertDialog openScoreDialog(MainActivity activity, String team) throws InterruptedException {
        matchRow(activity, team).performClick();
        idleFor(100);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns null if no fixture in the round-1 list has the id.
     */
    private static Fixture fixture(int id) throws Exception {
        return onDisk(() -> {
            for (Fixture fixture : database().getFixtureDao().getFixturesToPredict(1)) {
                if (fixture.id == id) return fixture;
            }
            return null;
        });
    }

    /**
     * Returns the id of the row marked current, or 0 when there is none. Errors become
     * AssertionError so it can be used in idleUntil conditions.
     */
    private static int storedRound() {
        try {
            return onDisk(() -> {
                try (Cursor cursor = database().query("SELECT id FROM rounds WHERE isCurrent = 1", null)) {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void opensOnTheFirstRoundsMatchesUnderDayHeaders() throws Exception {
        try (ActivityController<MainActivity> controller = start()) {
            List<String> texts = shown(controller.get());
            for (String team : Arrays.asList("Brazil", "Bolivia", "Venezuela", "Peru", "Argentina", "Colombia",
                    "Paraguay", "Qatar", "Uruguay", "Ecuador", "Japan", "Chile")) {
                assertTrue(team + " in " + texts, texts.contains(team));
            }
            // Six ":" separators mean six matches. The first text is the header for the first
            // match day.
            assertEquals(6, texts.stream().filter(":"::equals).count());
            assertEquals("Saturday 15 June 2019", texts.get(0));
            assertTrue(texts.contains("Estádio do Morumbi (São Paulo)"));
        }
    }

    @Test
    public void aChosenRoundShowsItsMatchesAndOpensOnTheNextStart() throws Exception {
        try (ActivityController<MainActivity> controller = start()) {
            ((Spinner) controller.get().findViewById(R.id.rounds)).setSelection(3);
            idleUntil(() -> shown(controller.get()).contains("1A"), 10000);
            // Four separators: the quarter-finals.
            assertEquals(4, shown(controller.get()).stream().filter(":"::equals).count());
            assertEquals("Quarter-finals", controller.get().getSupportActionBar().getTitle().toString());
        }
        // The choice is stored, so the next start opens on it.
        idleUntil(() -> storedRound() == 4, 5000);
        try (ActivityController<MainActivity> controller = start()) {
            // The next start shows the quarter-final placeholders, with the spinner already on
            // position 3.
            assertTrue(shown(controller.get()).contains("3BC"));
            assertEquals(3, ((Spinner) controller.get().findViewById(R.id.rounds)).getSelectedItemPosition());
        }
    }

    @Test
    public void aScoreEnteredInTheDialogShowsWithTheRecomputedPairings() throws Exception {
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            AlertDialog dialog = openScoreDialog(activity, "Brazil");
            EditText home = dialog.findViewById(R.id.homeGoals);
            EditText away = dialog.findViewById(R.id.awayGoals);
            // A group match hides the penalties fields.
            assertEquals(View.GONE, dialog.findViewById(R.id.penalties).getVisibility());

            // An empty field is refused and nothing is saved.
            home.setText("2");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The away field carries the error, and the dialog stays open.
            assertNotNull(away.getError());
            assertTrue(dialog.isShowing());

            away.setText("0");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // With both fields filled the dialog closes, and the score shows on Brazil's row once
            // it has been stored.
            assertFalse(dialog.isShowing());
            idleUntil(() -> texts(matchRow(activity, "Brazil")).containsAll(Arrays.asList("2", "0")), 10000);
            assertEquals(2, fixture(1).local_score);

            // Brazil leads group A, so it takes the 1A slot of the first quarter-final.
            ((Spinner) activity.findViewById(R.id.rounds)).setSelection(3);
            idleUntil(() -> shown(activity).contains("Brazil"), 10000);
            assertTrue(shown(activity).contains("3BC"));
            // 2240 is Brazil's command, now written into the first quarter-final's local slot.
            assertEquals(2240, fixture(19).local_command);

            // A knockout match also takes the penalties, kept on a level score.
            AlertDialog knockout = openScoreDialog(activity, "Brazil");
            assertEquals(View.VISIBLE, knockout.findViewById(R.id.penalties).getVisibility());
            ((EditText) knockout.findViewById(R.id.homeGoals)).setText("1");
            ((EditText) knockout.findViewById(R.id.awayGoals)).setText("1");
            ((EditText) knockout.findViewById(R.id.homePenalties)).setText("5");
            ((EditText) knockout.findViewById(R.id.awayPenalties)).setText("4");
            knockout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The penalties show next to the level score as "(5) - (4)".
            idleUntil(() -> shown(activity).contains("(5) - (4)"), 10000);
        }
    }

    @Test
    public void resetClearsEveryPrediction() throws Exception {
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            AlertDialog dialog = openScoreDialog(activity, "Brazil");
            ((EditText) dialog.findViewById(R.id.homeGoals)).setText("1");
            ((EditText) dialog.findViewById(R.id.awayGoals)).setText("0");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleUntil(() -> texts(matchRow(activity, "Brazil")).contains("1"), 10000);

            // Calls the reset menu action directly, without opening the menu.
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset));
            idleUntil(() -> !texts(matchRow(activity, "Brazil")).contains("1"), 10000);
            Fixture first = fixture(1);
            // Both scores return to -1, and the knockout slot Brazil filled returns to 9999.
            assertEquals(-1, first.local_score);
            assertEquals(-1, first.visitor_score);
            assertEquals(9999, fixture(19).local_command);
        }
    }
}
