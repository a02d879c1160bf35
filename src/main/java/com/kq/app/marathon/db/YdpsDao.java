/*
 * Binds DBDao to HyYdps entities; all data access is inherited.
 */
package com.kq.app.marathon.db;

import android.content.Context;

import com.kq.app.marathon.entity.HyYdps;
import com.kq.core.orm.dao.DBDao;

public class YdpsDao extends DBDao<HyYdps> {
    public YdpsDao(Context context) {
        super(context);
    }
}
