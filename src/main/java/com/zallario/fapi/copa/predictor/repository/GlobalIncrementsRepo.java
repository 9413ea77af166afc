/*
 * Downloads the server's list of increments for one id and syncs the local increment table with
 * it. A "global" row is added or refreshed to carry the payload's cache_inc. A null dao is passed
 * to BaseRepo, so BaseRepo compares against the stored "global" increment and leaves all writes to
 * saveResult. The Increment type argument is the class that BaseRepo reads for parsing.
 */
package com.zallario.fapi.copa.predictor.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.Config;
import com.zallario.fapi.copa.predictor.api.WebService;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;
import com.zallario.fapi.copa.predictor.util.Functions;
import com.zallario.fapi.copa.predictor.vo.model.Increment;
import com.zallario.fapi.copa.predictor.vo.network.BaseData;
import com.zallario.fapi.copa.predictor.vo.utils.BaseId;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GlobalIncrementsRepo extends BaseRepo<Increment, Object> {

    @Inject
    GlobalIncrementsRepo(AppExecutors appExecutors,
                         WebService webService,
                         IncrementDao incrementDao) {
        super(appExecutors, webService, incrementDao, null);
    }

    @Override
    LiveData<String> requestCall(BaseId additionalInfo) {
        // The id sent is additionalInfo.baseId, so additionalInfo must not be null here.
        return webService.getGlobalIncrements(Config.api_version, additionalInfo.baseId);
    }

    @Override
    void onFetchDataFailed() {
    }

    @Override
    void saveResult(@NonNull BaseData<Increment> item, BaseId additionalInfo) {
        // The insert, update and delete lists are all diffed against this one snapshot of stored
        // increments.
        List<Increment> currentList = incrementDao.getIncrements();
        List<Increment> increments = Functions.getToInsertList(currentList, item.data);
        List<Increment> updateIncrements = Functions.getToUpdateList(currentList, item.data);
        List<Increment> deleteIncrements = Functions.getToDeleteList(currentList, item.data);
        Increment globalIncrement = null;
        boolean hasGlobalIncrement = false;

        // The first stored row named "global" is used. Every stored row needs a non-null name,
        // because equals is called on each name in turn.
        for (Increment iter : currentList) {
            if (iter.name.equals("global")) {
                globalIncrement = iter;
                break;
            }
        }

        // For example, with a payload cache_inc of 9 and no stored global row, a new row set to
        // 9/9 joins the insert list. An existing row is set to 9/9 in place instead.
        if (globalIncrement == null) {
            globalIncrement = new Increment();
            globalIncrement.name = "global";
            globalIncrement.value = item.cache_inc;
            globalIncrement.saved_value = item.cache_inc;
            increments.add(globalIncrement);
        } else {
            hasGlobalIncrement = true;
            globalIncrement.value = item.cache_inc;
            globalIncrement.saved_value = item.cache_inc;
        }

        // An existing global row is not in the insert list, so it is handed over separately for
        // the DAO to write.
        if (hasGlobalIncrement) {
            incrementDao.checkListsWithGlobal(increments, updateIncrements, deleteIncrements,
                    globalIncrement);
        } else {
            incrementDao.checkLists(increments, updateIncrements, deleteIncrements);
        }
    }
}
