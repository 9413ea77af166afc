/*
 * Orders table rows by ascending row position and puts null rows, and rows whose inner row is
 * null, after real ones. compare checks the outer objects first and then their row fields, using
 * the helper's sentinel value, and compares positions only when both are present.
 */
package com.zallario.fapi.copa.predictor.util.comparators;

import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableRowUI;

import java.util.Comparator;

public class TableResultComparator implements Comparator<TableRowUI> {
    @Override
    public int compare(TableRowUI o1, TableRowUI o2) {
        int result = nullSafeComparator(o1, o2);
        if(result != 2 )
            return result;
        // Reached only when both outer objects are non-null, so reading row here cannot throw.
        result = nullSafeComparator(o1.row, o2.row);
        if(result != 2 )
            return result;

        int first = o1.row.position;
        int second = o2.row.position;

        // Explicit branches give -1, 0 or 1 with no risk of overflow. For example, positions 3 and
        // 1 give 1, so the row at position 1 sorts first.
        result = 0;
        if (first < second) {
            result = -1;
        } else if (first > second) {
            result = 1;
        }

        return result;
    }

    // Returns 2 when both values are non-null and need a real comparison; nulls sort last.
    private int nullSafeComparator(Object o1, Object o2) {
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null) {
            return 1;
        }
        if (o2 == null) {
            return -1;
        }
        return 2;
    }
}
