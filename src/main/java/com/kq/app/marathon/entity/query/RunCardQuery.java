package com.kq.app.marathon.entity.query;

import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, toString and equals/hashCode; callSuper makes equality also compare
 * the PageQuery fields, so two queries with the same values on different pages differ.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RunCardQuery extends PageQuery implements Parcelable {
    private String pzid;// 配置Id：字典设置表表主键

    private String xm;// 姓名
    private String gj;// 国家
    private String zjlx;// 证件类型
    private String zjhm;// 证件号码

    private String xb;// 性别：字典设置表主键
    private String csrq;//出生日期
    private String sjh;// 手机号
    private String yx; //邮箱
    private String xjdzmc;//现居地址名称
    private String xjdz;//现居地址：行政区域表主键
    private String xxdz; //详细地址

    private String jjlxr;//紧急联系人
    private String jjlxrdh;//紧急联系人电话
    private String fzcc; //服装尺寸：字典设置表主键
    private String xx; //血型：字典设置表主键
    /**
     * Holds the event's primary key; the matching event Id goes in tjzmid, so the two must be set
     * together.
     */
    private String tjzm; //推荐赛事Id：赛事主键
    private String cszm;// 出生赛事：赛事主键
    private String cszmid;// 出生赛事Id：赛事Id
    private String tjzmid; //推荐赛事Id：赛事Id
    private String gx; //个性

    private String avatar; //头像
    private String avatarid; //头像id
    private String nickname; //昵称

}
