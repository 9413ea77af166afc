package com.zallario.fapi.copa.predictor.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zallario.fapi.copa.predictor.vo.model.ad.Ad;
import com.zallario.fapi.copa.predictor.vo.model.ui.AdUI;

import java.util.List;

@Dao
public abstract class AdDao extends BaseDataDao<Ad> {

    @Override
    @Query("SELECT * FROM ads")
    public abstract List<Ad> getData();

    /**
     * Ads for lang (an empty or null lang is for every language) whose package is not among the
     * installed ones, highest priority first.
     */
    @Transaction
    @Query("SELECT * FROM ads WHERE (`lang` = :lang OR `lang` IS NULL OR `lang` = '') "
            + "AND `adPackage` NOT IN (:installedPackages) ORDER BY `priority` DESC")
    public abstract LiveData<List<AdUI>> getLiveAds(String lang, List<String> installedPackages);
}
