package com.kq.app.marathon.entity.query;

import android.os.Parcelable;

import lombok.Data;

/**
 * 获取赛事报名人员列表查询条件
 **/
@Data
public class HySignPersonQuery extends PageQuery implements Parcelable {

    /**
     * 赛事id
     */
    private String ssid;
}
