/*
 * Downloads one JSON payload, stores it through a subclass and records the server's cache
 * increment. load builds a NetworkBoundResource whose fetch goes to requestCall and whose failure
 * hook goes to onFetchDataFailed. Its save step writes data through saveResult only when the
 * payload's cache_inc is nonzero and differs from the stored saved_value. The element class comes
 * from the subclass's first generic argument, so a subclass must bind ObjectType to a concrete
 * class. A null dao selects the path that compares against the stored "global" increment.
 */
package com.zallario.fapi.copa.predictor.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.api.WebService;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;
import com.zallario.fapi.copa.predictor.util.Functions;
import com.zallario.fapi.copa.predictor.vo.Resource;
import com.zallario.fapi.copa.predictor.vo.model.Increment;
import com.zallario.fapi.copa.predictor.vo.network.BaseData;
import com.zallario.fapi.copa.predictor.vo.utils.BaseId;

import timber.log.Timber;

abstract class BaseRepo<ObjectType, ObjectDao> {
    private AppExecutors appExecutors;
    WebService webService;
    IncrementDao incrementDao;
    ObjectDao dao;

    BaseRepo(AppExecutors appExecutors,
             WebService webService,
             IncrementDao incrementDao,
             ObjectDao dao) {
        this.appExecutors = appExecutors;
        this.webService = webService;
        this.incrementDao = incrementDao;
        this.dao = dao;
    }

    abstract LiveData<String> requestCall(BaseId additionalInfo);

    abstract void saveResult(@NonNull BaseData<ObjectType> item, BaseId additionalInfo);

    abstract void onFetchDataFailed();

    @SuppressWarnings("unchecked")
    public LiveData<Resource<Boolean>> load(Increment increment, BaseId additionalInfo) {
        // Reads the concrete subclass's type arguments. For example, GlobalIncrementsRepo extends
        // BaseRepo<Increment, Object>, which yields Increment.class, and NetworkBoundResource uses
        // that class to parse the response body.
        Class clazz = Functions.getGenericParameterClass(getClass(), 0);

        return new NetworkBoundResource<ObjectType>(appExecutors, clazz) {
            @Override
            protected boolean saveCallResult(@NonNull BaseData<ObjectType> item) {
                // Runs on the disk IO executor, because NetworkBoundResource calls saveCallResult
                // there, so the DAO reads below stay off the main thread.
                Increment origIncrement = increment;

                // Without a dao the stored "global" increment is used
                if (origIncrement == null && dao == null) {
                    origIncrement = incrementDao.getIncrement("global");

                    // When no "global" row is stored yet, a placeholder with that name and value
                    // -1 stands in, so the comparison and the log line still have an increment to
                    // use.
                    if (origIncrement == null) {
                        origIncrement = new Increment();
                        origIncrement.name = "global";
                        origIncrement.value = -1;
                    }
                }

                // A cache_inc of 0 is treated as "no version". For example, if saved_value is 5, a
                // payload cache_inc of 7 saves and returns true, while 5 or 0 writes nothing and
                // returns false.
                if (item.cache_inc != 0 && item.cache_inc != origIncrement.saved_value) {
                    try {
                        if (dao != null) {
                            Increment newIncrement = new Increment();
                            newIncrement.name = origIncrement.name;
                            newIncrement.value = item.cache_inc;
                            newIncrement.saved_value = item.cache_inc;

                            // Data is written before the increment. If saveResult throws, the
                            // catch returns false and the stored increment keeps its old value, so
                            // a later load fetches the payload again.
                            saveResult(item, additionalInfo);

                            incrementDao.update(newIncrement);
                        } else {
                            // Without a dao, saveResult does every write itself, including the
                            // increment row.
                            saveResult(item, additionalInfo);
                        }

                        Timber.i("BaseRepo saveCallResult success: inc_name=" + origIncrement.name +
                                "; old_value=" + origIncrement.saved_value + "; new_value=" + item.cache_inc);
                        return true;
                    } catch (Exception e) {
                        Timber.e("BaseRepo saveCallResult exception:" + origIncrement);
                        Timber.e(e);

                        return false;
                    }
                }
                return false;
            }

            @NonNull
            @Override
            protected LiveData<String> createCall() {
                return requestCall(additionalInfo);
            }

            @Override
            protected void onFetchFailed() {
                // Replaces the base hook without calling super, so the default success(false)
                // posting in NetworkBoundResource does not run for these repositories.
                BaseRepo.this.onFetchDataFailed();
            }
        }.asLiveData();
    }
}
