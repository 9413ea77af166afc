/*
 * Runs one network fetch per instance and reports the outcome through result. result starts as
 * loading. It becomes success(true) once a parsed body has been handed to saveCallResult, and
 * success(false) through onFetchFailed when the request fails or the body parses to null.
 * createCall runs on the main executor, parsing and saveCallResult on disk IO, and value updates
 * go back to the main executor. Subclasses supply createCall and saveCallResult and may override
 * onFetchFailed.
 */
package com.zallario.fapi.copa.predictor.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.api.ApiResponse;
import com.zallario.fapi.copa.predictor.util.Objects;
import com.zallario.fapi.copa.predictor.vo.Resource;
import com.zallario.fapi.copa.predictor.vo.network.BaseData;

/**
 * Fetches data from the network, lets the subclass save it and reports the outcome
 * as a {@link Resource} of {@link Boolean}.
 */
public abstract class NetworkBoundResource<RequestType> {
    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<Boolean>> result = new MediatorLiveData<>();
    private final Class requestClass;

    @MainThread
    NetworkBoundResource(AppExecutors appExecutors, Class requestClass) {
        this.appExecutors = appExecutors;
        this.requestClass = requestClass;
        // The value is set synchronously, so anyone who calls asLiveData right after construction
        // sees loading. The constructor therefore has to run on the main thread.
        result.setValue(Resource.loading(null));
        // Posting the fetch means createCall runs after construction has returned, so it sees a
        // fully built subclass instance.
        appExecutors.mainThread().execute(() -> {
            fetchFromNetwork();
        });
    }

    @MainThread
    private void setValue(Resource<Boolean> newValue) {
        // Observers are only notified when the new value differs by Objects.equals, so a repeated
        // value is not delivered again.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    @SuppressWarnings("unchecked")
    private void fetchFromNetwork() {
        LiveData<String> apiResponse = createCall();
        result.addSource(apiResponse, (newData) -> {
            final ApiResponse response = new ApiResponse(newData);
            // The source is dropped after its first emission, so exactly one response is handled
            // per fetch.
            result.removeSource(apiResponse);

            if (response.isSuccessful()) {
                // Parsing and saving run on the disk IO executor to keep database work off the
                // main thread.
                appExecutors.diskIO().execute(() -> {
                    BaseData<RequestType> cacheData = processResponse(response);

                    if (cacheData == null) {
                        // Called from the disk thread, and the base implementation moves the value
                        // update onto the main executor.
                        onFetchFailed();
                    } else {
                        saveCallResult(cacheData);

                        appExecutors.mainThread().execute(() -> {
                            setValue(Resource.success(true));
                        });
                        appExecutors.mainThread().execute(() -> {
                            setValue(Resource.success(true));
                        });
                    }
                });
            } else {
                onFetchFailed();
            }
        });
    }

    /**
     * The default posts success(false) on the main executor. Overrides that skip super leave
     * result at loading.
     */
    protected void onFetchFailed() {
        appExecutors.mainThread().execute(() -> {
            setValue(Resource.success(false));
        });
    }

    LiveData<Resource<Boolean>> asLiveData() {
        return result;
    }

    @MainThread
    @NonNull
    protected abstract LiveData<String> createCall();

    @SuppressWarnings("unchecked")
    @WorkerThread
    private BaseData<RequestType> processResponse(ApiResponse response) {
        // The raw requestClass given at construction tells ApiResponse which element type to parse
        // the body into.
        return response.getBody(requestClass);
    }

    @WorkerThread
    protected abstract boolean saveCallResult(@NonNull BaseData<RequestType> item);
}
