package com.zallario.fapi.copa.predictor.viewmodels.calculation;

import static com.zallario.fapi.copa.predictor.TestSupport.database;
import static com.zallario.fapi.copa.predictor.TestSupport.onDisk;
import static org.junit.Assert.assertEquals;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.vo.model.Fixture;
import com.zallario.fapi.copa.predictor.vo.model.TableRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Calculator over the seeded database: group tables, the third-placed teams and their slots, and
 * the knockout pass-on.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    // Seeded commands.
    private static final int BR = 2240, BO = 2851, VE = 2852, PE = 2237, AR = 2236, CO = 2245,
            PY = 2853, QA = 2854, UY = 2233, EC = 2855, JP = 2246, CL = 957;

    private AppDatabase db;

    @Before
    public void setUp() {
        db = database();
    }

    private void score(int fixtureId, int home, int away, int penHome, int penAway) throws Exception {
        onDisk(() -> {
            db.getFixtureDao().setNewScoresForMatch(fixtureId, home, away, penHome, penAway);
            return null;
        });
    }

    private void calculate() throws Exception {
        onDisk(() -> {
            new Calculator(db.getFixtureDao(), db.getTableRowDao(), db.getCommandDao()).calculate();
            return null;
        });
    }

    private Fixture fixture(int id) throws Exception {
        return onDisk(() -> db.getFixtureDao().getFixturesToPredict(1).stream()
                .filter(f -> f.id == id).findFirst().get());
    }

    private TableRow row(int tableId, int position) throws Exception {
        return onDisk(() -> db.getTableRowDao().getAllTableRows().stream()
                .filter(r -> r.table_id == tableId && r.position == position).findFirst().get());
    }

    private void assertRow(TableRow row, int command, int played, int points, int goalsFor, int goalsAgainst) {
        assertEquals(command, row.command_id);
        assertEquals(played, row.matches_played);
        assertEquals(points, row.points);
        assertEquals(goalsFor, row.goals_for);
        assertEquals(goalsAgainst, row.goals_against);
    }

    @Test
    public void groupTableCountsPointsAndRanks() throws Exception {
        score(1, 2, 0, 0, 0);   // BR 2:0 BO
        score(2, 1, 1, 0, 0);   // VE 1:1 PE
        score(7, 1, 0, 0, 0);   // BO 1:0 PE
        score(8, 0, 0, 0, 0);   // BR 0:0 VE
        score(19, 5, 0, 0, 0);  // a knockout score never counts in a table
        calculate();
        assertRow(row(1, 1), BR, 2, 4, 2, 0);
        assertRow(row(1, 2), BO, 2, 3, 1, 2);
        assertRow(row(1, 3), VE, 2, 2, 1, 1);
        assertRow(row(1, 4), PE, 2, 1, 1, 2);
        TableRow brazil = row(1, 1);
        assertEquals(1, brazil.wins);
        assertEquals(1, brazil.draws);
        assertEquals(0, brazil.losts);
    }

    @Test
    public void bestThirdsFromGroupsAAndBFillTheirSlots() throws Exception {
        score(1, 1, 0, 0, 0);   // BR 1:0 BO
        score(2, 2, 2, 0, 0);   // VE 2:2 PE: Peru third in A with 1 point, 2 goals
        score(3, 1, 1, 0, 0);   // AR 1:1 CO
        score(4, 1, 1, 0, 0);   // PY 1:1 QA: Paraguay third in B with 1 point, 1 goal
        score(5, 3, 0, 0, 0);   // UY 3:0 EC
        score(6, 3, 0, 0, 0);   // JP 3:0 CL: Ecuador third in C with no point
        calculate();
        assertRow(row(4, 1), PE, 1, 1, 2, 2);
        assertRow(row(4, 2), PY, 1, 1, 1, 1);
        assertRow(row(4, 3), EC, 1, 0, 0, 3);
        // 3A takes the 3AB slot and 3B the 3BC slot.
        assertEquals(BR, fixture(19).local_command);
        assertEquals(PY, fixture(19).visitor_command);
        assertEquals(UY, fixture(22).local_command);
        assertEquals(PE, fixture(22).visitor_command);
    }

    @Test
    public void bestThirdsFromGroupsBAndCFillTheirSlots() throws Exception {
        score(1, 1, 0, 0, 0);   // BR 1:0 BO
        score(2, 1, 0, 0, 0);   // VE 1:0 PE: Bolivia third in A with no point
        score(3, 2, 2, 0, 0);   // AR 2:2 CO
        score(4, 2, 2, 0, 0);   // PY 2:2 QA: Paraguay third in B with 1 point, 2 goals
        score(5, 1, 1, 0, 0);   // UY 1:1 EC
        score(6, 2, 2, 0, 0);   // JP 2:2 CL: Uruguay third in C with 1 point, 1 goal
        calculate();
        assertEquals(PY, row(4, 1).command_id);
        assertEquals(UY, row(4, 2).command_id);
        // 3C takes the 3BC slot and 3B the 3AB slot.
        assertEquals(UY, fixture(19).visitor_command);
        assertEquals(JP, fixture(22).local_command);
        assertEquals(PY, fixture(22).visitor_command);
    }

    @Test
    public void knockoutWinnersGoOnAndSemiFinalLosersMeetForThirdPlace() throws Exception {
        score(1, 1, 0, 0, 0);
        score(2, 2, 2, 0, 0);
        score(3, 1, 1, 0, 0);
        score(4, 1, 1, 0, 0);
        score(5, 3, 0, 0, 0);
        score(6, 3, 0, 0, 0);
        calculate();
        int secondA = fixture(20).local_command, secondB = fixture(20).visitor_command;
        score(19, 2, 1, 0, 0);  // BR beats PY
        score(20, 0, 0, 2, 4);  // level: 2B goes on by penalties
        score(21, 1, 1, 4, 3);  // level: 1B goes on by penalties
        score(22, 0, 3, 0, 0);  // PE beats UY away
        score(23, 0, 1, 0, 0);  // 2B beats BR
        score(24, 2, 0, 0, 0);  // 1B beats PE
        calculate();
        assertEquals(AR, fixture(21).local_command);
        assertEquals(BR, fixture(23).local_command);
        assertEquals(secondB, fixture(23).visitor_command);
        assertEquals(AR, fixture(24).local_command);
        assertEquals(PE, fixture(24).visitor_command);
        assertEquals(BR, fixture(25).local_command);
        assertEquals(PE, fixture(25).visitor_command);
        assertEquals(secondB, fixture(26).local_command);
        assertEquals(AR, fixture(26).visitor_command);
        assertEquals(VE, secondA);
    }
}
