/*
 * Drives IncrementRepo, GlobalIncrementsRepo and NetworkBoundResource against a fake WebService.
 * The fake records each requested path in requests and returns a fresh MutableLiveData, kept in
 * responses. The test therefore chooses when each call completes and with what body, by setting
 * that LiveData's value. A database from setUp backs the DAOs, and idleUntil waits for the
 * asynchronous work to reach the asserted state.
 */
package com.zallario.fapi.copa.predictor.repository;

import static com.zallario.fapi.copa.predictor.TestSupport.database;
import static com.zallario.fapi.copa.predictor.TestSupport.idleUntil;
import static com.zallario.fapi.copa.predictor.TestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.api.WebService;
import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.vo.Resource;
import com.zallario.fapi.copa.predictor.vo.model.Increment;
import com.zallario.fapi.copa.predictor.vo.model.config.BaseConfig;
import com.zallario.fapi.copa.predictor.vo.network.BaseData;
import com.zallario.fapi.copa.predictor.vo.utils.BaseId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The rules the server sync rests on: the order IncrementRepo loads in, the global increment, and
 * how NetworkBoundResource reports a failed fetch.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncRulesTest {
    private final AppExecutors executors = new AppExecutors();
    /**
     * The two lists stay index-aligned: responses.get(i) answers requests.get(i).
     */
    private final List<String> requests = new ArrayList<>();
    private final List<MutableLiveData<String>> responses = new ArrayList<>();
    private AppDatabase db;

    /** Records each call and hands back a body the test posts later. */
    private final WebService webService = new WebService() {
        @Override
        public LiveData<String> getData(int api_version, String fileName) {
            // The file name is recorded as given, for example "config/app_config_39".
            return respond(fileName);
        }

        @Override
        public LiveData<String> getGlobalIncrements(int api_version, int appId) {
            // Recorded as "increments/" plus the app id, for example "increments/39".
            return respond("increments/" + appId);
        }

        @Override
        public Call<String> saveToken(String packageName, String token, float density, String locale) {
            // Any token call from these tests fails at once instead of hanging on a response that
            // never comes.
            throw new UnsupportedOperationException();
        }
    };

    private LiveData<String> respond(String request) {
        requests.add(request);
        MutableLiveData<String> response = new MutableLiveData<>();
        responses.add(response);
        return response;
    }

    /**
     * Setting value and saved_value separately lets a test mark a name as out of date, for example
     * value 5 against saved_value 0.
     */
    private static Increment increment(String name, int value, int savedValue) {
        Increment increment = new Increment();
        increment.name = name;
        increment.value = value;
        increment.saved_value = savedValue;
        return increment;
    }

    @Before
    public void setUp() {
        db = database();
    }

    /**
     * Rethrows as AssertionError so it can be called inside the condition lambdas given to
     * idleUntil.
     */
    private Increment stored(String name) {
        try {
            return onDisk(() -> db.getIncrementDao().getIncrement(name));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void adsWaitForTheSavedConfigAndEachNameLoadsOnceAtATime() throws Exception {
        List<Increment> increments = List.of(increment("app_config", 5, 0), increment("ads", 6, 0));
        onDisk(() -> {
            db.getIncrementDao().insertAll(increments);
            return null;
        });
        // 39 is the app id that shows up in the requested file names, such as "app_config_39".
        IncrementRepo repo = new IncrementRepo(new DataRepo(executors, webService, db.getIncrementDao()),
                db.getAppConfigDao(), db.getAdDao(), db.getAdsNamesDao(), 39);

        // The "ads" check asks for nothing, because app_config's saved_value 0 is still behind its
        // value 5. The second app_config check is dropped while the first load is in flight. Only
        // one request results.
        repo.checkIncrement(increments, increments.get(1));
        repo.checkIncrement(increments, increments.get(0));
        repo.checkIncrement(increments, increments.get(0));
        idleUntil(() -> requests.size() == 1, 5000);
        assertEquals(List.of("config/app_config_39"), requests);

        // A failed call ends the load, so the name can be loaded again.
        responses.get(0).setValue(null);
        // Lets pending work run once, without a condition to wait on, so the failed load is
        // finished before the next check.
        idleUntil(() -> true, 0);
        repo.checkIncrement(increments, increments.get(0));
        idleUntil(() -> requests.size() == 2, 5000);
        // cache_inc 5 becomes app_config's saved_value, and the data list is stored in the app
        // config table.
        responses.get(1).setValue("{\"cache_inc\": 5, \"data\": [{\"key_name\": \"update_time\", \"value\": \"500\"}]}");
        idleUntil(() -> stored("app_config").saved_value == 5, 5000);
        // The stored rows print as key=value.
        assertEquals("[update_time=500]", onDisk(() -> db.getAppConfigDao().getData()).toString());

        // The list now comes from the database, where app_config's saved_value is 5, so the ads
        // load is allowed and issues the third request.
        repo.checkIncrement(List.of(stored("app_config"), stored("ads")), increments.get(1));
        idleUntil(() -> requests.size() == 3, 5000);
        assertEquals("config/ads_39", requests.get(2));
    }

    /**
     * Starts one global load and waits until its request exists. It answers the newest response
     * with body, then waits for a success(true) result. Each call observes a new LiveData, so
     * results only holds this load's values.
     */
    private void loadGlobal(GlobalIncrementsRepo repo, String body) throws Exception {
        BaseId appId = new BaseId();
        appId.baseId = 39;
        List<Resource<Boolean>> results = new ArrayList<>();
        repo.load(null, appId).observeForever(results::add);
        idleUntil(() -> responses.size() == requests.size() && !requests.isEmpty(), 5000);
        responses.get(responses.size() - 1).setValue(body);
        idleUntil(() -> results.contains(Resource.success(true)), 5000);
    }

    @Test
    public void theGlobalIncrementStoresOnlyANewListAndSurvivesIt() throws Exception {
        GlobalIncrementsRepo repo = new GlobalIncrementsRepo(executors, webService, db.getIncrementDao());
        // The first list is stored, and cache_inc 5 is recorded as the "global" entry's
        // saved_value.
        loadGlobal(repo, "{\"cache_inc\": 5, \"data\": [{\"name\": \"app_config\", \"value\": 7}]}");
        assertEquals(5, stored("global").saved_value);
        assertEquals(7, stored("app_config").value);

        loadGlobal(repo, "{\"cache_inc\": 5, \"data\": [{\"name\": \"app_config\", \"value\": 8}]}");
        // A second body with the same cache_inc 5 is ignored: app_config keeps 7, not 8.
        assertEquals(7, stored("app_config").value);

        // cache_inc 6 replaces the whole list. "ads" is added, app_config is deleted, and "global"
        // takes 6 as both value and saved_value.
        loadGlobal(repo, "{\"cache_inc\": 6, \"data\": [{\"name\": \"ads\", \"value\": 8}]}");
        assertEquals(6, stored("global").value);
        assertEquals(6, stored("global").saved_value);
        assertEquals(8, stored("ads").value);
        assertNull(stored("app_config"));
    }

    /**
     * Runs one NetworkBoundResource whose call already holds body. Items that parse are added to
     * saved. It waits for and returns the first result whose data is non-null, so an earlier
     * result without data is skipped.
     */
    private Resource<Boolean> fetch(String body, List<BaseData<BaseConfig>> saved) throws Exception {
        List<Resource<Boolean>> results = new ArrayList<>();
        new NetworkBoundResource<BaseConfig>(executors, BaseConfig.class) {
            @NonNull
            @Override
            protected LiveData<String> createCall() {
                return new MutableLiveData<>(body);
            }

            @Override
            protected boolean saveCallResult(@NonNull BaseData<BaseConfig> item) {
                saved.add(item);
                return true;
            }
        }.asLiveData().observeForever(results::add);
        idleUntil(() -> results.get(results.size() - 1).data != null, 5000);
        return results.get(results.size() - 1);
    }

    @Test
    public void aFailedCallOrAnUnreadableBodyReportsTheFetchAsFailed() throws Exception {
        List<BaseData<BaseConfig>> saved = new ArrayList<>();
        // A null body and a non-JSON body both end as success(false), not as an error, and nothing
        // reaches saveCallResult.
        assertEquals(Resource.success(false), fetch(null, saved));
        assertEquals(Resource.success(false), fetch("<html>busy</html>", saved));
        assertEquals(0, saved.size());
        // A readable body is saved and reported as success(true).
        assertEquals(Resource.success(true), fetch("{\"cache_inc\": 3, \"data\": [{\"key_name\": \"a\", \"value\": \"b\"}]}", saved));
        assertEquals("[a=b]", saved.get(0).data.toString());
    }
}
