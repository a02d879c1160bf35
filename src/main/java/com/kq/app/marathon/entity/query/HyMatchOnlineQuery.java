package com.kq.app.marathon.entity.query;

import android.os.Parcelable;

import lombok.Data;

/**
 * 获取线上赛事列表查询条件
 **/
@Data
public class HyMatchOnlineQuery extends PageQuery implements Parcelable {

    /**
     * 状态，默认"0"
     */
    private String status = "0";
}
