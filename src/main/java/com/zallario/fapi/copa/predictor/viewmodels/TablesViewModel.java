/*
 * Turns the TableDao's list of tables into one flat LiveData list for display. For each table it
 * may add a name row, then a header row and the table's rows sorted by TableResultComparator. Each
 * row can also get a position description. Names and descriptions come from TableUI using the
 * application context, and setData must run before the inherited data field is observed.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Transformations;

import com.zallario.fapi.copa.predictor.db.dao.TableDao;
import com.zallario.fapi.copa.predictor.util.comparators.TableResultComparator;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.IsTableRow;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableHeaderUI;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableNameUI;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableRowUI;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableUI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TablesViewModel extends BaseViewModel<IsTableRow> {

    private final TableDao tableDao;

    @Inject
    public TablesViewModel(@NonNull Application application, TableDao tableDao) {
        super(application);
        Timber.d("@constructor called");

        this.tableDao = tableDao;
    }

    @Override
    protected void setData(@NonNull Bundle listParams) {
        // Rebuilds the whole flat list on every emission from getAllTables(). A null result gives
        // an empty list.
        this.data = Transformations.map(this.tableDao.getAllTables(), result -> {
            List<IsTableRow> data = new ArrayList<>();
            if (result != null) {
                for (TableUI table : result) {

                    // Заголовок (пока, только название группы), если есть...
                    if (!table.getTableName(getApplication().getApplicationContext()).isEmpty()) {
                        TableNameUI tableTitle = new TableNameUI();
                        tableTitle.name = table.getTableName(getApplication().getApplicationContext());
                        data.add(tableTitle);
                    }

                    // Таблица...
                    if (table.rows.size() > 0) {
                        TableHeaderUI tableHeader = new TableHeaderUI();
                        data.add(tableHeader);

                        // Сортируем таблицу...
                        Collections.sort(table.rows, new TableResultComparator());

                        for (TableRowUI row : table.rows) {
                            // Если есть описание для позиции, то запоминаем его...
                            if (!table.getDescriptionByPosition(getApplication().getApplicationContext(), row.row.position).isEmpty()) {
                                row.description = table.getDescriptionByPosition(getApplication().getApplicationContext(), row.row.position);
                            }
                            data.add(row);
                        }
                    }
                }
            }
            return data;
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }
}
