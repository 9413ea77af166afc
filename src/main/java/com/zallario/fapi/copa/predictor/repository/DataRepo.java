/*
 * Loads one data file for any table. For a given increment, DAO and RepoInfo, it fetches the named
 * file, diffs the incoming list against the DAO's current rows and passes insert, update and
 * delete lists to the DAO. It then stores the payload's cache_inc as the increment's new value and
 * saved_value. Unlike BaseRepo, the DAO and element class are supplied per call, so one instance
 * serves every table. The data is written before the increment, so a failed write leaves the old
 * increment in place for the next check.
 */
package com.zallario.fapi.copa.predictor.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.Config;
import com.zallario.fapi.copa.predictor.api.WebService;
import com.zallario.fapi.copa.predictor.db.dao.BaseDataDao;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;
import com.zallario.fapi.copa.predictor.util.Functions;
import com.zallario.fapi.copa.predictor.vo.Resource;
import com.zallario.fapi.copa.predictor.vo.model.Increment;
import com.zallario.fapi.copa.predictor.vo.network.BaseData;
import com.zallario.fapi.copa.predictor.vo.utils.RepoInfo;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
class DataRepo {

    private AppExecutors appExecutors;
    private WebService webService;
    private IncrementDao incrementDao;

    @Inject
    DataRepo(AppExecutors appExecutors,
             WebService webService,
             IncrementDao incrementDao) {
        this.appExecutors = appExecutors;
        this.webService = webService;
        this.incrementDao = incrementDao;
    }

    private LiveData<String> requestCall(String fileName) {
        // fileName comes from RepoInfo, for example "config/ads_12" for app_id 12, and is sent
        // together with Config.api_version.
        return webService.getData(Config.api_version, fileName);
    }

    /**
     * Empty hook that runs after the base class has posted success(false).
     */
    private void onFetchDataFailed() {
    }

    @SuppressWarnings("unused")
    private <ObjectType> void saveResult(@NonNull BaseData<ObjectType> incomingData,
                                         @NonNull BaseDataDao<ObjectType> dao,
                                         RepoInfo info) {
        // All three lists are computed from the same snapshot of current rows and then applied in
        // one checkLists call.
        List<ObjectType> currentList = dao.getData();
        List<ObjectType> configInsert = Functions.getToInsertList(currentList, incomingData.data);
        List<ObjectType> configUpdate = Functions.getToUpdateList(currentList, incomingData.data);
        List<ObjectType> configDelete = Functions.getToDeleteList(currentList, incomingData.data);

        Timber.d("configInsert:" + configInsert);
        Timber.d("configUpdate:" + configUpdate);
        Timber.d("configDelete:" + configDelete);

        dao.checkLists(configInsert, configUpdate, configDelete);
    }

    public <ObjectType> LiveData<Resource<Boolean>> load(@NonNull Increment increment,
                                                         BaseDataDao<ObjectType> dao,
                                                         RepoInfo info) {
        // The element class from RepoInfo tells NetworkBoundResource how to parse the body into
        // BaseData.
        return new NetworkBoundResource<ObjectType>(appExecutors, info.getObjectClass()) {
            @Override
            protected boolean saveCallResult(@NonNull BaseData<ObjectType> item) {
                // For example, if the stored saved_value is 3 and the payload's cache_inc is 4,
                // the data is rewritten and the increment becomes 4/4. A cache_inc of 0, or a
                // value equal to 3, returns false without writing.
                if (item.cache_inc != 0 && item.cache_inc != increment.saved_value) {
                    try {
                        Increment newIncrement = new Increment();
                        newIncrement.name = increment.name;
                        newIncrement.value = item.cache_inc;
                        newIncrement.saved_value = item.cache_inc;

                        // This must come before the increment update. If it throws, the catch
                        // returns false, the increment is untouched, and the same file is reloaded
                        // next time.
                        DataRepo.this.saveResult(item, dao, info);

                        incrementDao.update(newIncrement);

                        Timber.i("DataRepo saveCallResult success: inc_name=" + increment.name +
                                "; old_value=" + increment.saved_value + "; new_value=" + item.cache_inc);
                        return true;
                    } catch (Exception e) {
                        Timber.e("DataRepo saveCallResult exception:" + increment);
                        Timber.e(e);

                        return false;
                    }
                }
                return false;
            }

            @NonNull
            @Override
            protected LiveData<String> createCall() {
                return DataRepo.this.requestCall(info.getFileName());
            }

            // super posts success(false), which ends IncrementRepo's load of this name, so the
            // next check can load it again.
            @Override
            protected void onFetchFailed() {
                super.onFetchFailed();
                DataRepo.this.onFetchDataFailed();
            }
        }.asLiveData();
    }
}
