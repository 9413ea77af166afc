/*
 * Lets Retrofit service methods return LiveData. get declines any other return type with null, so
 * Retrofit moves on to its other factories. For LiveData it returns an adapter whose response type
 * is the LiveData's type argument. adapt wraps each Call in a LiveData that starts the request the
 * first time it gains an active observer.
 */
package com.zallario.fapi.copa.predictor.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts LiveData&lt;String&gt; service methods: the call runs once, when the LiveData becomes
 * active, and posts the body, or null when the call fails.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations,
                                 @NonNull Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // For LiveData<String> this yields String, the type Retrofit's converter is asked to
        // produce.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<String, LiveData<String>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public LiveData<String> adapt(@NonNull Call<String> call) {
                return new LiveData<String>() {
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        // compareAndSet lets only the first activation enqueue. Later activations
                        // get the posted value without a second request, since a Retrofit Call may
                        // run only once.
                        if (started.compareAndSet(false, true)) {
                            call.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                                    // Uses postValue because the callback may run off the main
                                    // thread. A non-2xx response posts null, the same as a
                                    // failure.
                                    postValue(response.isSuccessful() ? response.body() : null);
                                }

                                @Override
                                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                                    postValue(null);
                                }
                            });
                        }
                    }
                };
            }
        };
    }
}
