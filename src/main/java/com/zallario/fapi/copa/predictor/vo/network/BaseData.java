/*
 * Generic response holding a data list and a cache_inc counter, both printed by toString.
 */
package com.zallario.fapi.copa.predictor.vo.network;

import java.util.List;

public class BaseData<T>
{
    public List<T> data;
    public int cache_inc;

    @Override
    public String toString() {
        return "CacheInc:"+cache_inc+". Data:"+data;
    }
}
