/*
 * Tests TablesViewModel and TableResultComparator under Robolectric. One test sorts hand-built UI
 * rows. The other adds a nameless table to the test database and builds the view model through a
 * ViewModelProvider whose factory hands it the table DAO. It then waits for the current rows and
 * reads their layout as a string of type letters. Finally it clears the store and checks that the
 * view model stopped observing.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import static com.zallario.fapi.copa.predictor.TestSupport.database;
import static com.zallario.fapi.copa.predictor.TestSupport.idleUntil;
import static com.zallario.fapi.copa.predictor.TestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.util.comparators.TableResultComparator;
import com.zallario.fapi.copa.predictor.vo.model.TableRow;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.IsTableRow;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableNameUI;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableRowUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Flattening the tables into name, header and team rows, the row order they are shown in, and
 * letting go of the database when cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class TablesViewModelTest {

    /**
     * Builds a UI row whose inner TableRow carries the position; a null position leaves ui.row
     * unset, giving the comparator an item with no row to place.
     */
    private static TableRowUI ui(Integer position) {
        TableRowUI ui = new TableRowUI();
        if (position != null) {
            ui.row = new TableRow();
            ui.row.position = position;
        }
        return ui;
    }

    @Test
    public void rowsSortByPositionWithNullsLast() {
        TableRowUI third = ui(3), first = ui(1), empty = ui(null);
        List<TableRowUI> rows = new ArrayList<>(Arrays.asList(null, third, empty, first));
        rows.sort(new TableResultComparator());
        // Ascending by position, an item without a row after those, and a null element last:
        // [null, 3, empty, 1] becomes [1, 3, empty, null].
        assertEquals(Arrays.asList(first, third, empty, null), rows);
    }

    @Test
    public void eachTableGetsItsNameIfItHasOneThenAHeaderThenItsRowsInOrder() throws Exception {
        AppDatabase db = database();
        onDisk(() -> {
            // A table of no group (so no name), with one row, stored past the foreign keys.
            db.getOpenHelper().getWritableDatabase().execSQL("PRAGMA foreign_keys = OFF");
            db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tables (id, group_id) VALUES (?, ?)", new Object[]{5, 9});
            db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tables_rows (id, command_id, table_id, position, matches_played, wins, draws, losts, goals_for, goals_against, points, metric) VALUES (?, ?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0)", new Object[]{16, 957, 5, 1});
            // Swapping the positions of seeded rows 1 and 2 means the later check that command
            // 2851 leads table 1 ahead of 2240 holds only if rows are ordered by position, not by
            // id.
            db.getOpenHelper().getWritableDatabase().execSQL("UPDATE tables_rows SET position = ? WHERE id = ?", new Object[]{1, 2});
            db.getOpenHelper().getWritableDatabase().execSQL("UPDATE tables_rows SET position = ? WHERE id = ?", new Object[]{2, 1});
            return null;
        });
        ViewModelStore store = new ViewModelStore();
        // Created through a provider over its own store, with a factory passing the test
        // database's table DAO, so store.clear() below runs the view model's onCleared.
        TablesViewModel viewModel = new ViewModelProvider(store, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return modelClass.cast(new TablesViewModel(RuntimeEnvironment.getApplication(), db.getTableDao()));
            }
        }).get(TablesViewModel.class);
        viewModel.getRowsById(new Bundle());
        idleUntil(() -> viewModel.getCurrentRows().getValue() != null, 10000);
        List<IsTableRow> rows = viewModel.getCurrentRows().getValue();

        // Each item's type 0, 1 or 2 becomes N (name), H (header) or R (team row), so the expected
        // string reads as three named tables of four teams, the named third-place table of three
        // starting at index 18, and last the nameless table 5 with only a header and its one row.
        String types = rows.stream().map(r -> "NHR".substring(r.getType(), r.getType() + 1)).collect(Collectors.joining());
        assertEquals("NHRRRRNHRRRRNHRRRRNHRRRHR", types);
        assertEquals("Group A", ((TableNameUI) rows.get(0)).name);
        assertEquals("Group 3rd", ((TableNameUI) rows.get(18)).name);
        TableRowUI top = (TableRowUI) rows.get(2), second = (TableRowUI) rows.get(3), third = (TableRowUI) rows.get(4);
        assertEquals(2851, top.row.command_id);
        assertEquals(2240, second.row.command_id);
        assertEquals("Quarter-finals", second.description);
        assertEquals("", third.description);

        // Cleared with its screen, it no longer listens to the database.
        store.clear();
        assertFalse(viewModel.data.hasObservers());
    }
}
