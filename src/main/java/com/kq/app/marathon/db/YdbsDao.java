/*
 * Binds DBDao to HyYdbs entities; all data access is inherited.
 */
package com.kq.app.marathon.db;

import android.content.Context;

import com.kq.app.marathon.entity.HyYdbs;
import com.kq.core.orm.dao.DBDao;

public class YdbsDao extends DBDao<HyYdbs> {
    public YdbsDao(Context context){
        super(context);
    }
}
