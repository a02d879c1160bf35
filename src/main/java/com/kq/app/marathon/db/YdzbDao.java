/*
 * Binds DBDao to HyYdzb entities; all data access is inherited.
 */
package com.kq.app.marathon.db;

import android.content.Context;

import com.kq.app.marathon.entity.HyYdzb;
import com.kq.core.orm.dao.DBDao;

public class YdzbDao extends DBDao<HyYdzb> {
    public YdzbDao(Context context){
        super(context);
    }
}
