package com.kq.app.marathon.entity.query;

import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality includes PageQuery fields through callSuper, alongside every field declared here,
 * including the two defaulted ones.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SignQuery extends PageQuery implements Parcelable {
    private String ssid;//赛事主键
    private String xmid;// 项目主键
    private String bmlx;// 报名类型：字典设置表主键
    private String pzid;// 配置Id：字典设置表表主键
    private String tdmc;// 团队名称：报名团队表主键

    private String lxrxm;// 联系人姓名
    private String lxrsjh;// 联系人手机号
    private String lxryx;// 联系人邮箱
    private String tdbmry;//是否团队报名并且为团队管理员
    /**
     * Defaults to "APP" and is set at construction, so it stays non-null unless a setter
     * overwrites it.
     */
    private String zffsA11 = "APP";//支付方式
    private String zfqdA12;//支付渠道

    private String tcid;//套餐主键
    private String ismf;//是否免费A-免费  默认为A
    private String yjdz;//邮寄地址

    /**
     * Always starts as "Android".
     */
    private String appType = "Android";

}
