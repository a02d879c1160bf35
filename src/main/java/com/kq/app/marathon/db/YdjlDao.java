/*
 * Binds DBDao to HyYdjl entities; all data access is inherited.
 */
package com.kq.app.marathon.db;

import android.content.Context;

import com.kq.app.marathon.entity.HyYdjl;
import com.kq.core.orm.dao.DBDao;

public class YdjlDao extends DBDao<HyYdjl> {
    public YdjlDao(Context context){
        super(context);
    }
}
