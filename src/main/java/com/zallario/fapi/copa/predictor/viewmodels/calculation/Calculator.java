/*
 * Recomputes group standings from stored fixtures and then fills in the teams of later knockout
 * fixtures. calculate runs calculateTable first, which loads every table row into the shared rows
 * field, resets and re-tallies the rows from group-round fixtures, and ranks them with
 * CommandsComparator. It then copies each group's third-placed team into the third-places table
 * and saves all rows. predictCommands reads those same rows to map slot names to team ids, writes
 * the map through FixtureDao, and resolves later fixtures from the results of the fixtures their
 * def names point to. Calling predictCommands before calculateTable would find rows unset.
 */
package com.zallario.fapi.copa.predictor.viewmodels.calculation;

import android.util.SparseIntArray;

import com.zallario.fapi.copa.predictor.db.dao.CommandDao;
import com.zallario.fapi.copa.predictor.db.dao.FixtureDao;
import com.zallario.fapi.copa.predictor.db.dao.TableRowDao;
import com.zallario.fapi.copa.predictor.vo.model.Fixture;
import com.zallario.fapi.copa.predictor.vo.model.TableRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

public class Calculator {
    /**
     * Round whose slots take the losers of their feeder fixtures instead of the winners; its def
     * names use the prefix L.
     */
    private static final int loserRound = 6;
    /**
     * Passed to both fixture queries; predictCommands skips any fixture whose round is at most
     * this value, so only later rounds get predicted teams.
     */
    private static final int calculationRound = 4;
    private final FixtureDao fixtureDao;
    private final TableRowDao tableRowDao;
    private final CommandDao commandDao;
    /**
     * table_id of the table that ranks third-placed teams; its rows get no points or position of
     * their own and are filled by copying from group rows.
     */
    private static final int thirdPlacesTable = 4;
    /**
     * Every table row, loaded by calculateTable and kept for predictCommands and the lookup
     * helpers; null until calculateTable has run.
     */
    private List<TableRow> rows;

    public Calculator(FixtureDao fixtureDao, TableRowDao tableRowDao, CommandDao commandDao) {
        this.fixtureDao = fixtureDao;
        this.tableRowDao = tableRowDao;
        this.commandDao = commandDao;
    }

    /**
     * Order matters: predictCommands reads the positions and command ids that calculateTable has
     * just computed.
     */
    public void calculate() {
        calculateTable();
        predictCommands();
    }

    private void calculateTable () {
        rows = tableRowDao.getAllTableRows();
        Timber.d("Rows before:%s", rows);

        //reset
        for (TableRow item : rows) {
            // Counters are rebuilt from zero on each run, so a changed or cleared score leaves no
            // old totals behind; positions are not reset here.
            item.matches_played = 0;
            item.wins = 0;
            item.draws = 0;
            item.losts = 0;
            item.goals_for = 0;
            item.goals_against = 0;
            item.points = 0;
        }

        //calculate
        List<Fixture> fixtures = fixtureDao.getFixturesToCalculate(calculationRound);
        for (Fixture item: fixtures) {
            // A fixture counts only when both scores are zero or more; a negative score means not
            // played.
            if (item.local_score>=0 && item.visitor_score>=0) {
                // findTableRow skips the third-places table, so the team's group row is the one
                // updated.
                TableRow localTableRow = findTableRow(item.local_command);
                TableRow visitorTableRow = findTableRow(item.visitor_command);
                // Example: 2–1 gives the local row a win and the visitor a loss; 1–1 gives each a
                // draw.
                if (item.local_score > item.visitor_score) {
                    localTableRow.wins++;
                    visitorTableRow.losts++;
                }else if (item.local_score < item.visitor_score) {
                    localTableRow.losts++;
                    visitorTableRow.wins++;
                }else {
                    localTableRow.draws++;
                    visitorTableRow.draws++;
                }
                localTableRow.goals_for += item.local_score;
                visitorTableRow.goals_for += item.visitor_score;
                localTableRow.goals_against += item.visitor_score;
                visitorTableRow.goals_against += item.local_score;
                localTableRow.matches_played ++;
                visitorTableRow.matches_played ++;
            }
        }
        // Three points per win and one per draw, so 2 wins and 1 draw give 7; third-places rows
        // are skipped as their values are copied below.
        for (TableRow row: rows){
            if(row.table_id==thirdPlacesTable) continue;
            row.points = row.wins * 3 + row.draws;
        }

        Timber.d("Rows after calc:%s", rows);

        //sort and get positions in all tables
        Collections.sort(rows, new CommandsComparator(fixtures));
        // Maps table_id to the last position handed out; get returns 0 for an unseen table, so
        // each table's first row gets 1, the next 2, and so on.
        SparseIntArray index = new SparseIntArray();
        for (TableRow row:rows){
            if(row.table_id==thirdPlacesTable) continue;
            row.position = index.get(row.table_id)+1;
            index.put(row.table_id, row.position);
        }

        Timber.d("Rows after sort:%s", rows);

        //sort thirds
        List<TableRow> thirdPlaces = new ArrayList<>();
        // Collects the team placed third in each group table.
        for (TableRow row:rows){
            if(row.table_id==thirdPlacesTable) continue;
            if (row.position == 3) thirdPlaces.add(row);
        }

        Timber.d("ThirdPlaces:%s", thirdPlaces);
        // An empty fixture list turns off the head-to-head step, so ties between thirds fall to
        // metric and then to their equal position 3.
        Collections.sort(thirdPlaces, new CommandsComparator(new ArrayList<>()));

        //transfer thirdPlaces to the third places table
        int k=1;
        // The k-th best third overwrites the row stored at position k of the third-places table,
        // so that table must already hold rows at positions 1 up to the number of groups.
        for (TableRow row : thirdPlaces) {
            TableRow targetRow = findTableRowInTable(thirdPlacesTable, k);
            targetRow.command_id = row.command_id;
            targetRow.position = k;
            targetRow.matches_played = row.matches_played;
            targetRow.wins = row.wins;
            targetRow.draws = row.draws;
            targetRow.losts = row.losts;
            targetRow.goals_for = row.goals_for;
            targetRow.goals_against = row.goals_against;
            targetRow.points = row.points;
            k++;
        }

        Timber.d("Rows at the end:%s", rows);

        //save to db
        tableRowDao.updateAll(rows);
    }

    /**
     * Builds a map from slot names such as 1A or 3AB to team ids and writes each pair through
     * FixtureDao after resetPredictedCommands. It then sets the teams of later fixtures from their
     * feeder fixtures and saves them.
     */
    private void predictCommands() {
        Map<String, Integer> map = new HashMap<>();

        //set def name for positions in tables
        for (TableRow row: rows) {
            // Rows with no position get no name; otherwise the name is the position followed by
            // the group name, e.g. position 2 in group B gives 2B.
            if (row.position < 1) continue;
            row.position_name = row.position + commandDao.getGroupName(row.command_id);
        }

        //set position names for qualified rows:[1, 2, 3A, 3B, 3C]
        TableRow last3B = null;
        int num3Counter = 0;
        for (TableRow item : rows) {
            // Only the top two of each table pass this filter; in the third-places table that
            // means the two best third-placed teams.
            if (item.position < 1 || item.position > 2) continue; //choose only winners
            // Tables with no played match yet add no entry.
            if (item.matches_played < 1 ) continue; //predict only played
            if (item.table_id==thirdPlacesTable) {
                // The third-places row takes its name from the team's group row, so a third from
                // group A is named 3A.
                TableRow tr = findTableRow(item.command_id);
                if (tr != null) {
                    item.position_name = tr.position_name;
                    // Each group adds its own bit to num3Counter (A 2, B 4, C 8). A third from A
                    // fills 3AB and one from C fills 3BC, while one from B waits until its partner
                    // is known.
                    switch (tr.position_name) {
                        case "3A":
                            num3Counter += 2;
                            map.put("3AB", item.command_id);
                            break;
                        case "3B":
                            num3Counter += 4;
                            last3B = item;
                            break;
                        case "3C":
                            num3Counter += 8;
                            map.put("3BC", item.command_id);
                            break;
                    }
                }
            } else {
                map.put(item.position_name, item.command_id);
            }
        }
        //we found 3B
        if (last3B != null) {
            // 6 = 2 + 4: thirds from A and B, so A holds 3AB and B takes 3BC. 12 = 4 + 8: thirds
            // from B and C, so C holds 3BC and B takes 3AB.
            if (num3Counter == 6) { //if there are only 3A and 3B
                map.put("3BC", last3B.command_id);
            } else if (num3Counter == 12) { //if there are only 3B and 3C
                map.put("3AB", last3B.command_id);
            }
        }
        //map filled

        fixtureDao.resetPredictedCommands();
        //transfer to 2d stage
        for (Map.Entry<String, Integer> item : map.entrySet()) {
            // Keys are unique in the map, so each slot name gets one call.
            String key = item.getKey();
            Integer commandId = item.getValue();
            fixtureDao.setCalculatedCommands(key, commandId);
        }

        //predict next fixtures
        List<Fixture> fixtures = fixtureDao.getFixturesToPredict(calculationRound);
        // Feeder fixtures are looked up only in this same list, and earlier rounds in it are
        // skipped below but still saved by updateAll.
        for (Fixture calculatedFixture : fixtures) {
            if (calculatedFixture.round <= calculationRound) continue;
            // Def names are a prefix plus the id of the feeder fixture, e.g. "W49" gives 49; in
            // loserRound the slot takes the loser, so the prefix is "L". Any other text makes
            // parseInt throw.
            String prefix = calculatedFixture.round == loserRound?"L":"W";
            int winner1 = Integer.parseInt(calculatedFixture.lc_def_name.replace(prefix, ""));
            int winner2 = Integer.parseInt(calculatedFixture.vc_def_name.replace(prefix, ""));
            Fixture fixture1 = getMatchById(fixtures, winner1);
            Fixture fixture2 = getMatchById(fixtures, winner2);

            // The id stays 9999 while the feeder fixture is unplayed.
            int localCommandId = 9999;
            // A feeder counts as played unless both of its scores are negative.
            if(!(fixture1.local_score < 0 && fixture1.visitor_score < 0)) {
                //already played
                if (fixture1.local_score == fixture1.visitor_score) {
                    //penalties
                    if (fixture1.lc_p > fixture1.vc_p) { //winner moves forward
                        // Example: 1–1 with penalties 4–3 sends the local team on, while a
                        // loserRound slot takes the visitor; equal penalty counts go to the else
                        // branch.
                        localCommandId = calculatedFixture.round == loserRound ? fixture1.visitor_command : fixture1.local_command;
                    } else {
                        localCommandId = calculatedFixture.round == loserRound ? fixture1.local_command : fixture1.visitor_command;
                    }
                } else {
                    // Example: 2–0 sends the local team on, or the visitor in a loserRound slot.
                    if (fixture1.local_score > fixture1.visitor_score) { //winner moves forward
                        localCommandId = calculatedFixture.round == loserRound ? fixture1.visitor_command : fixture1.local_command;
                    } else {
                        localCommandId = calculatedFixture.round == loserRound ? fixture1.local_command : fixture1.visitor_command;
                    }
                }
            }

            int visitCommandId = 9999;
            // Same rules for the second slot, using the fixture named by vc_def_name.
            if(!(fixture2.local_score < 0 && fixture2.visitor_score < 0)) {
                if (fixture2.local_score == fixture2.visitor_score) {
                    //penalties
                    if (fixture2.lc_p > fixture2.vc_p) { //winner moves forward
                        visitCommandId = calculatedFixture.round == loserRound ? fixture2.visitor_command : fixture2.local_command;
                    } else {
                        visitCommandId = calculatedFixture.round == loserRound ? fixture2.local_command : fixture2.visitor_command;
                    }
                } else {
                    if (fixture2.local_score > fixture2.visitor_score) { //winner moves forward
                        visitCommandId = calculatedFixture.round == loserRound ? fixture2.visitor_command : fixture2.local_command;
                    } else {
                        visitCommandId = calculatedFixture.round == loserRound ? fixture2.local_command : fixture2.visitor_command;
                    }
                }
            }

            // Only the in-memory fixtures change here; updateAll below writes every fetched
            // fixture back.
            calculatedFixture.local_command = localCommandId;
            calculatedFixture.visitor_command = visitCommandId;
        }
        fixtureDao.updateAll(fixtures);
    }

    /**
     * Linear search by id; returns null when no fixture in the list matches.
     */
    private Fixture getMatchById(List<Fixture> list, int id) {
        for (Fixture fixture:list) {
            if (fixture.id == id) return fixture;
        }
        return null;
    }

    /**
     * Returns the team's group row, never its copy in the third-places table; null if the team has
     * no other row.
     */
    @Contract(pure = true)
    private TableRow findTableRow(int commandId) {
        for (TableRow row : rows) {
            if(row.command_id == commandId && row.table_id!=thirdPlacesTable) {
                return row;
            }
        }
        return null;
    }

    /**
     * Returns the row at a given position of one table, or null; used for the third-places table,
     * whose positions calculateTable leaves as stored.
     */
    private TableRow findTableRowInTable(int tableId, int position) {
        for (TableRow row : rows) {
            if (row.table_id == tableId && row.position == position) {
                return row;
            }
        }
        return null;
    }
}
