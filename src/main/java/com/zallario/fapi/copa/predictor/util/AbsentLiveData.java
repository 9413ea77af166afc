package com.zallario.fapi.copa.predictor.util;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null, for a switchMap branch with nothing to load.
 */
public class AbsentLiveData extends LiveData {
    @SuppressWarnings("unchecked")
    private AbsentLiveData() {
        postValue(null);
    }

    @SuppressWarnings("unchecked")
    public static <T> LiveData<T> create() {
        return new AbsentLiveData();
    }
}
