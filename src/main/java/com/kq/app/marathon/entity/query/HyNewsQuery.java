package com.kq.app.marathon.entity.query;

import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取赛事新闻列表查询条件
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class HyNewsQuery extends PageQuery implements Parcelable {

    /**
     * 所属的编号
     */
    private String ssbh;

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
     * 项目名称
     */
    private String xmmc;

    /**
     * 报名状态
     */
    private String bmzt;

    /**
     * 标题
     */
    private String bt;

    /**
     * 新闻id
     */
    private String xwid;

    /**
     * 所属系统
     */
    private String ssxt;
}
