package com.zallario.fapi.copa.predictor.db.dao;

import java.util.List;

/**
 * A DAO whose whole table is replaced from a server list; getData returns the stored rows to diff
 * against it.
 */
public abstract class BaseDataDao<T> extends BaseDao<T> {

    public abstract List<T> getData();
}
