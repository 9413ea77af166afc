package com.zallario.fapi.copa.predictor.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallario.fapi.copa.predictor.vo.network.BaseData;

import timber.log.Timber;

/**
 * A server body, or null when the call failed.
 */
public class ApiResponse {
    private final String body;

    public ApiResponse(String body) {
        this.body = body;
    }

    public boolean isSuccessful() {
        return body != null;
    }

    /**
     * Parses {"cache_inc": N, "data": [...]} with elements of clazz; null when it can't.
     */
    public <T> BaseData<T> getBody(Class<T> clazz) {
        try {
            BaseData<T> data = new Gson().fromJson(body,
                    TypeToken.getParameterized(BaseData.class, clazz).getType());
            return data != null && data.data != null ? data : null;
        } catch (RuntimeException e) {
            Timber.e(e);
            return null;
        }
    }
}
