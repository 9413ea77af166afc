/*
 * Calls CommandsComparator directly on hand-built rows and fixtures, without a database: each case
 * makes every earlier criterion level so that exactly one decides, and a result of -1 puts the
 * first argument ahead.
 */
package com.zallario.fapi.copa.predictor.viewmodels.calculation;

import static org.junit.Assert.assertEquals;

import com.zallario.fapi.copa.predictor.vo.model.Fixture;
import com.zallario.fapi.copa.predictor.vo.model.TableRow;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranking ties: points, goal difference, goals scored, head-to-head, metric, then the
 * previous position; a null row last.
 */
public class CommandsComparatorTest {

    /**
     * All rows share table 1 unless a test changes it, which head-to-head requires.
     */
    private static TableRow row(int command, int points, int goalsFor, int goalsAgainst, int metric, int position) {
        TableRow row = new TableRow();
        row.command_id = command;
        row.table_id = 1;
        row.points = points;
        row.goals_for = goalsFor;
        row.goals_against = goalsAgainst;
        row.metric = metric;
        row.position = position;
        return row;
    }

    private static Fixture fixture(int home, int away, int homeScore, int awayScore) {
        Fixture fixture = new Fixture();
        fixture.local_command = home;
        fixture.visitor_command = away;
        fixture.local_score = homeScore;
        fixture.visitor_score = awayScore;
        return fixture;
    }

    @Test
    public void eachTieBreakDecidesOnlyWhenTheOnesBeforeAreLevel() {
        // An empty fixture list means head-to-head never decides, so these cases reach the metric
        // and position.
        CommandsComparator none = new CommandsComparator(new ArrayList<>());
        assertEquals(-1, none.compare(row(1, 3, 0, 5, 9, 4), row(2, 1, 5, 0, 0, 1)));
        assertEquals(-1, none.compare(row(1, 3, 2, 0, 9, 4), row(2, 3, 4, 3, 0, 1)));
        assertEquals(-1, none.compare(row(1, 3, 3, 1, 9, 4), row(2, 3, 2, 0, 0, 1)));
        // Lower metric ranks first: 1 against 5 gives -1.
        assertEquals(-1, none.compare(row(1, 3, 2, 2, 1, 4), row(2, 3, 2, 2, 5, 1)));
        // With the metric level, the lower previous position, 1, goes first, so the first row gets
        // 1.
        assertEquals(1, none.compare(row(1, 3, 2, 2, 1, 2), row(2, 3, 2, 2, 1, 1)));
        // Level on everything, such as the third-placed rows of different tables.
        assertEquals(0, none.compare(row(1, 3, 2, 2, 1, 3), row(2, 3, 2, 2, 1, 3)));
        assertEquals(1, none.compare(null, row(2, 3, 2, 2, 1, 1)));
        assertEquals(-1, none.compare(row(1, 3, 2, 2, 1, 1), null));
    }

    @Test
    public void headToHeadCountsTheFirstMatchBetweenTheTwoEitherWayRound() {
        // a has the worse metric and position, so any -1 below comes from head-to-head alone.
        TableRow a = row(1, 3, 2, 2, 5, 4), b = row(2, 3, 2, 2, 1, 1);
        List<Fixture> homeWin = List.of(fixture(1, 2, 1, 0));
        // Only the first match between the two counts: a wins 2:0 away there, and the later 0:1
        // home loss is ignored.
        List<Fixture> awayWin = List.of(fixture(2, 1, 0, 2), fixture(1, 2, 0, 1));
        assertEquals(-1, new CommandsComparator(homeWin).compare(a, b));
        assertEquals(-1, new CommandsComparator(awayWin).compare(a, b));
        assertEquals(1, new CommandsComparator(awayWin).compare(b, a));
        // A drawn or unplayed match leaves it to the metric.
        assertEquals(1, new CommandsComparator(List.of(fixture(1, 2, -1, -1))).compare(a, b));
        // Rows of different tables never compare head-to-head.
        b.table_id = 2;
        // With head-to-head skipped, b's lower metric puts it first.
        assertEquals(1, new CommandsComparator(homeWin).compare(a, b));
    }
}
