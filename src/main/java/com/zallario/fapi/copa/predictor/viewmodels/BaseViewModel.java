/*
 * Base for view models whose list source is chosen by parameters. Subclasses assign the protected
 * data field in setData. getRowsById moves a single forever-observer from the old source to the
 * new one, and that observer copies each emitted list into currentRows. Callers observe
 * getCurrentRows, which stays the same object across reloads.
 */
package com.zallario.fapi.copa.predictor.viewmodels;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public abstract class BaseViewModel<T> extends AndroidViewModel {
    private MutableLiveData<List<T>> currentRows;
    protected LiveData<List<T>> data;
    private final Observer<List<T>> observer;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        this.currentRows = new MutableLiveData<>();
        // Keeping one observer instance lets removeObserver detach exactly what observeForever
        // attached.
        this.observer = (list -> currentRows.setValue(list));
    }

    public LiveData<List<T>> getCurrentRows() {
        return currentRows;
    }

    protected abstract void setData(@NonNull Bundle params);

    /**
     * The old source must be detached before setData replaces the field; after that it can't be
     * reached and would keep pushing into currentRows. LiveData requires observeForever to run on
     * the main thread.
     */
    public void getRowsById(@NonNull Bundle params) {

        if (data != null)
            data.removeObserver(observer);

        setData(params);

        if (data != null)
            data.observeForever(observer);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (data != null)
            data.removeObserver(observer);
    }
}
