package com.kq.app.marathon.entity.query;

import android.os.Parcelable;

import lombok.Data;

/**
 * 获取运动记录列表查询条件
 **/
@Data
public class HySportRecordQuery extends PageQuery implements Parcelable {

    /**
     * 运动记录id
     */
    private String ydjlid;
}
