/*
 * Orders table rows best first for Collections.sort. Rows rank by more points, then bigger goal
 * difference, then more goals scored, then the head-to-head result when both rows share a table,
 * then lower metric, then lower stored position. The fixture list given at construction is used
 * only for the head-to-head step, and an empty list skips that step. Null rows sort after non-null
 * ones.
 */
package com.zallario.fapi.copa.predictor.viewmodels.calculation;

import com.zallario.fapi.copa.predictor.vo.model.Fixture;
import com.zallario.fapi.copa.predictor.vo.model.TableRow;

import java.util.Comparator;
import java.util.List;

public class CommandsComparator implements Comparator<TableRow> {
    /**
     * Fixtures searched for a head-to-head result.
     */
    private List<Fixture> fixtures;

    CommandsComparator(List<Fixture> fixtures) {
        this.fixtures = fixtures;
    }

    @Override
    public int compare(final TableRow a, final TableRow b) {

        int returnValue;
        // nullSafeComparator returns 2 only when both rows are present, and only then are the
        // criteria compared.
        returnValue = nullSafeComparator(a, b);

        if (returnValue == 2) {

            int a1 = a.points;
            int b1 = b.points;

            // A negative result ranks a above b, e.g. 7 points against 5 gives -1.
            if (a1 > b1) {
                returnValue = -1;
            } else if (a1 < b1) {
                returnValue = 1;
            } else {
                returnValue = 0;
            }

            //по разности мячей
            if (returnValue == 0) {
                a1 = a.getGoalDifference();
                b1 = b.getGoalDifference();
                if (a1 > b1) {
                    returnValue = -1;
                } else if (a1 < b1) {
                    returnValue = 1;
                } else {
                    returnValue = 0;
                }
            }

            //количеству забитых мячей
            if (returnValue == 0) {
                a1 = a.goals_for;
                b1 = b.goals_for;
                if (a1 > b1) {
                    returnValue = -1;
                } else if (a1 < b1) {
                    returnValue = 1;
                } else {
                    returnValue = 0;
                }
            }

            //h2h, the first match between both decides
            if ((returnValue == 0) && (a.table_id == b.table_id)) {
                returnValue = 0;
                for (Fixture fixture : fixtures) {
                    if (fixture.local_command == a.command_id  && fixture.visitor_command == b.command_id) {
                        //comparing both
                        if (fixture.local_score > fixture.visitor_score) {
                            returnValue = -1;
                            break;
                        } else if (fixture.local_score < fixture.visitor_score) {
                            returnValue = 1;
                            break;

                        }
                        break;
                    }
                    // Reverse pairing: b is the local side here, so a visitor win ranks a first.
                    if (fixture.local_command == b.command_id  && fixture.visitor_command == a.command_id) {
                        //comparing both
                        if (fixture.local_score < fixture.visitor_score) {
                            returnValue = -1;
                            break;
                        } else if (fixture.local_score > fixture.visitor_score) {
                            returnValue = 1;
                            break;

                        }
                        break;
                    }
                }
            }

            //по силе команды
            if (returnValue == 0) {
                // A lower metric ranks first, e.g. 10 against 20 gives -1.
                if (a.metric > b.metric) {
                    returnValue = 1;
                } else if (a.metric < b.metric) {
                    returnValue = -1;
                } else {
                    returnValue = 0;
                }
            }

            //by position, prev
            if (returnValue == 0) {
                // Falls back to positions stored before this sort; rows still equal give 0.
                if (a.position > b.position) {
                    returnValue = 1;
                } else if (a.position < b.position) {
                    returnValue = -1;
                }
            }
        }

        return returnValue;
    }

    /**
     * Gives 0, 1 or -1 when a null is involved, which puts nulls last, and 2 as a marker that both
     * are non-null.
     */
    private int nullSafeComparator(Object a, Object b) {
        if (a == null && b == null) { //both null
            return 0;
        } else if (a == null) {//first is null
            return 1;
        } else if (b == null) { //second is null
            return -1;
        } else { //none is null
            return 2;
        }
    }
}
