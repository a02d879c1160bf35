package com.kq.app.marathon.entity.query;

import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取线下赛事列表查询条件
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class HyMatchPlaceQuery extends PageQuery implements Parcelable {

    /**
     * 标题
     */
    private String title;

    /**
     * 所属的id
     */
    private String ssid;

    /**
     * 所属的名称
     */
    private String ssmc;

    /**
     * 所属级别
     */
    private String ssjb;

    /**
     * 所属年份
     */
    private String ssnf;

    /**
     * 比赛地点
     */
    private String bsdd;

    /**
     * 所属标签
     */
    private String ssbq;

    /**
     * 项目名称类别
     */
    private String xmmclb;

    /**
     * 报名状态
     */
    private String bmzt;

    /**
     * 年份
     */
    private String nf;

    /**
     * 所属系统
     */
    private String ssxt;

    /**
     * 比赛年份
     */
    private String bsnf;

    /**
     * 是否比赛完成
     */
    private String sfbswc;
}
