/*
 * Starts the data loads for app config, ads and ad names through DataRepo, keeping at most one
 * load per increment name in progress. checkIncrement maps a name to its DAO, element class and
 * file "config/<name>_<app_id>". It will not start a name until its dependency has a positive
 * saved_value: ads needs app_config, and ad_names needs ads. The started LiveData is put in a
 * shared map and observed until a Resource with data arrives, at which point the entry is removed.
 * clearIncrements empties the map so every name can start again.
 */
package com.zallario.fapi.copa.predictor.repository;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zallario.fapi.copa.predictor.db.dao.AdDao;
import com.zallario.fapi.copa.predictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.copa.predictor.db.dao.names.AdsNamesDao;
import com.zallario.fapi.copa.predictor.vo.Resource;
import com.zallario.fapi.copa.predictor.vo.model.Increment;
import com.zallario.fapi.copa.predictor.vo.model.ad.Ad;
import com.zallario.fapi.copa.predictor.vo.model.config.BaseConfig;
import com.zallario.fapi.copa.predictor.vo.model.names.AdName;
import com.zallario.fapi.copa.predictor.vo.utils.BaseId;
import com.zallario.fapi.copa.predictor.vo.utils.RepoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class IncrementRepo {
    /**
     * This static map is keyed by increment name and shared by every instance. The constructor
     * replaces it with a new empty map.
     */
    private static HashMap<String, LiveData<Resource<Boolean>>> currentIncrements =
            new HashMap<>();

    private DataRepo dataRepo;
    private AppConfigDao appConfigDao;
    private AdDao adDao;
    private AdsNamesDao adsNamesDao;
    private int app_id;

    @Inject
    IncrementRepo(DataRepo dataRepo, AppConfigDao appConfigDao,
                  AdDao adDao, AdsNamesDao adsNamesDao,
                  @Named("app_id") int app_id) {
        this.dataRepo = dataRepo;
        this.appConfigDao = appConfigDao;
        this.adDao = adDao;
        this.adsNamesDao = adsNamesDao;
        this.app_id = app_id;
        currentIncrements = new HashMap<>();
    }

    // An increment can be loaded only once all of its dependencies have been saved
    private boolean canLoad(List<Increment> increments, List<String> dependencies) {
        // For example, with dependencies ["app_config"] and app_config stored with saved_value 0,
        // this returns false. A dependency that is absent from the list does not block the load.
        for (Increment iter : increments) {
            if (dependencies.contains(iter.name) && iter.saved_value <= 0) {
                return false;
            }
        }

        return true;
    }

    @SuppressLint("DefaultLocale")
    public void checkIncrement(List<Increment> increments, Increment increment) {
        // A load for this name is already in progress, so a repeated check does not start a second
        // download.
        if (currentIncrements.containsKey(increment.name)) {
            return;
        }

        LiveData<Resource<Boolean>> liveData = null;
        BaseId baseId = new BaseId();
        baseId.baseId = app_id;
        List<String> dependencies = new ArrayList<>();

        // Any name other than these three leaves liveData null, and nothing is started.
        switch (increment.name) {
            case "app_config":
                liveData = dataRepo.load(increment, appConfigDao,
                        new RepoInfo<>(BaseConfig.class,
                                String.format("config/app_config_%d", app_id)));
                break;
            case "ads":
                dependencies.add("app_config");
                if (!canLoad(increments, dependencies)) {
                    return;
                }

                liveData = dataRepo.load(increment, adDao,
                        new RepoInfo<>(Ad.class,
                                String.format("config/ads_%d", app_id)));
                break;
            case "ad_names":
                dependencies.add("ads");
                if (!canLoad(increments, dependencies)) {
                    return;
                }

                liveData = dataRepo.load(increment, adsNamesDao,
                        new RepoInfo<>(AdName.class,
                                String.format("config/ad_names_%d", app_id)));
                break;
        }

        if (liveData != null) {
            currentIncrements.put(increment.name, liveData);

            // observeForever is used because there is no lifecycle owner here. The result
            // MediatorLiveData only observes the network LiveData while it has an active observer,
            // so without this the fetch would never complete.
            liveData.observeForever(new Observer<Resource<Boolean>>() {
                @Override
                public void onChanged(@Nullable Resource<Boolean> resource) {
                    // The initial loading Resource carries null data and is ignored. Either
                    // success(true) or success(false) ends the load for this name.
                    if (resource != null && resource.data != null) {
                        LiveData<Resource<Boolean>> liveData = currentIncrements.get(increment.name);

                        if (liveData != null) {
                            liveData.removeObserver(this);
                            // Removing the entry lets the next checkIncrement for this name start
                            // a fresh load.
                            currentIncrements.remove(increment.name);
                        }
                    }
                }
            });
        }
    }

    public void clearIncrements() {
        // Observers that are already attached stay attached, but every name can be started again.
        currentIncrements.clear();
    }
}
