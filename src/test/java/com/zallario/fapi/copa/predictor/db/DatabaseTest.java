/*
 * Checks the app's database as the app opens it: a newly created file and a file set back to
 * version 1 must end with the same semi-final pairings. It also checks that the fixture queries
 * and writes the calculator uses read and update the expected rows. Each test gets its database
 * from database() and runs every DAO call through onDisk. The upgrade test edits the file with the
 * platform SQLite API between two such opens, so the first handle is closed before those edits.
 */
package com.zallario.fapi.copa.predictor.db;

import static com.zallario.fapi.copa.predictor.TestSupport.database;
import static com.zallario.fapi.copa.predictor.TestSupport.onDisk;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.zallario.fapi.copa.predictor.db.dao.FixtureDao;
import com.zallario.fapi.copa.predictor.vo.model.Fixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The database as the app opens it: a new file and the upgrade from version 1, and the fixture
 * queries the Calculator rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Keeps the fixtures' order, so comparing two id lists also checks that both queries return
     * fixtures in the same order.
     */
    private static List<Integer> ids(List<Fixture> fixtures) {
        return fixtures.stream().map(f -> f.id).collect(Collectors.toList());
    }

    /**
     * Searches the round-1 list, which the tests below rely on to hold the knockout ids 19 to 26
     * as well. get() throws NoSuchElementException if the id is absent.
     */
    private static Fixture byId(FixtureDao dao, int id) {
        return dao.getFixturesToPredict(1).stream().filter(f -> f.id == id).findFirst().get();
    }

    /**
     * Fixtures 23 and 24 must pair winners W19 v W20 and W21 v W22.
     */
    private static void assertSemiFinals(AppDatabase db) throws Exception {
        Fixture semiFinal1 = onDisk(() -> byId(db.getFixtureDao(), 23));
        Fixture semiFinal2 = onDisk(() -> byId(db.getFixtureDao(), 24));
        assertEquals("W19", semiFinal1.lc_def_name);
        assertEquals("W20", semiFinal1.vc_def_name);
        assertEquals("W21", semiFinal2.lc_def_name);
        assertEquals("W22", semiFinal2.vc_def_name);
    }

    @Test
    public void newAndUpgradedFilesPairTheSemiFinalsAlike() throws Exception {
        // The first open creates the file. It is closed here so that the raw edits and the lowered
        // version below are what the next database() call opens.
        AppDatabase created = database();
        assertSemiFinals(created);
        created.close();
        // A version 1 file holds version 1's pairings: W19 v W21 and W20 v W22.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("app_database.db").getPath();
        // Opens the same file by path with the platform API, outside the app's database object.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        file.execSQL("UPDATE fixtures SET vc_def_name = ? WHERE id = ?", new Object[]{"W21", 23});
        file.execSQL("UPDATE fixtures SET lc_def_name = ? WHERE id = ?", new Object[]{"W20", 24});
        // Version 1 on the file makes the next open treat it as an old file to be upgraded.
        file.setVersion(1);
        file.close();

        AppDatabase upgraded = database();
        assertSemiFinals(upgraded);
        // The upgraded file reports version 2, the version the upgrade ends at.
        assertEquals(2, onDisk(() -> upgraded.getOpenHelper().getReadableDatabase().getVersion()).intValue());
    }

    @Test
    public void fixtureQueriesForTheCalculator() throws Exception {
        FixtureDao dao = database().getFixtureDao();
        // The fixtures the calculator reads for round 4 are exactly the first 18 of the round-1
        // list, in the same order.
        assertEquals(ids(onDisk(() -> dao.getFixturesToPredict(1))).subList(0, 18),
                ids(onDisk(() -> dao.getFixturesToCalculate(4))));
        // Round 4 and later hold the eight knockout fixtures, ids 19 to 26.
        assertEquals(List.of(19, 20, 21, 22, 23, 24, 25, 26), ids(onDisk(() -> dao.getFixturesToPredict(4))));

        // setCalculatedCommands writes a command into each slot whose def name matches. "1A" lands
        // in fixture 19's local slot, "2B" in fixture 20's visitor slot and "W19" in fixture 23's
        // local slot.
        onDisk(() -> {
            dao.setCalculatedCommands("1A", 2240);
            dao.setCalculatedCommands("2B", 2245);
            dao.setCalculatedCommands("W19", 2240);
            return null;
        });
        assertEquals(2240, onDisk(() -> byId(dao, 19)).local_command);
        assertEquals(2245, onDisk(() -> byId(dao, 20)).visitor_command);
        assertEquals(2240, onDisk(() -> byId(dao, 23)).local_command);
        // Fixture 23's other slot keeps 9999, the value the tests treat as "no team yet".
        assertEquals(9999, onDisk(() -> byId(dao, 23)).visitor_command);

        onDisk(() -> {
            // Gives fixture 1 a local score of 3, then clears the knockout commands written above.
            dao.setNewScoresForMatch(1, 3, 1, 0, 0);
            dao.resetPredictedCommands();
            return null;
        });
        // Knockout slots go back to 9999 after resetPredictedCommands.
        assertEquals(9999, onDisk(() -> byId(dao, 19)).local_command);
        assertEquals(9999, onDisk(() -> byId(dao, 23)).local_command);
        Fixture group = onDisk(() -> byId(dao, 1));
        // Fixture 1's own command and the score just set are not touched by
        // resetPredictedCommands.
        assertEquals(2240, group.local_command);
        assertEquals(3, group.local_score);

        onDisk(() -> {
            dao.resetScores();
            return null;
        });
        // resetScores puts the score back to -1, the unplayed marker.
        assertEquals(-1, onDisk(() -> byId(dao, 1)).local_score);
    }
}
