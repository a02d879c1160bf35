/*
 * Holds the filters for a paged lookup of addresses, teams, people and orders in one object. It
 * extends PageQuery, so the paging settings go with these fields. Lombok generates the accessors.
 * The class is declared Parcelable.
 */
package com.kq.app.marathon.entity.query;

import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes the generated equals and hashCode also call PageQuery's versions. As a
 * result, whatever PageQuery compares is part of query equality too.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class PersonalQuery extends PageQuery implements Parcelable {
    /**
     * 地址id
     */
    private String dzid;

    /**
     * 收货人名称
     */
    private String shrxm;

    /**
     * 是否默认地址（0：否，1：是）
     */
    private int sfmrdz;

    /**
     * 收货人 手机号码
     */
    private String sjh;

    /**
     * 所在区域
     */
    private String szqy;

    /**
     * 详细地址
     */
    private String xxdz;

    /**
     * 邮政编码
     */
    private String yzbm;

    /**
     * 账户id
     */
    private String zhid;

    /**
     * 选中类型(1:个人地址,2:团队地址)
     */
    private String xzlx;

    /**
     * 证件类型
     */
    private String zjlx;

    /**
     * 团队id
     */
    private String tdid;
    /**
     * 团队名称
     */
    private String tdmc;
    /**
     * 姓名
     */
    private String xm;
    /**
     * 证件号码
     */
    private String zjhm;
    /**
     * 所属类型
     */
    private String sslx;
    /**
     * 所属类别
     */
    private String sslb;
    /**
     * 订单id
     */
    private String ddid;

    /**
     * 订单状态
     */
    private String status;

    /**
     * 批次
     */
    private String nf;

    /**
     * 赛事id
     */
    private String ssid;

    /**
     * 支送方式
     */
    private String zs;

    /**
     * Until set, this is null, like every other String field here.
     */
    private String xmid;

    private String ydrq;
}
