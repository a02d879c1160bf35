package com.kq.app.marathon.entity;

import lombok.Data;

/**
 * All fields start null; Lombok supplies accessors, equals, hashCode and toString.
 */
@Data
public class HyRegistMatch {
    private String  ssid;   //赛事ID
    private String  bskssj;     //报名开始时间
    private String  bsjssj;   //报名结束时间
    private String  bsksts;   //距离报名截至的天数
    private String  xmmc;   //项目名称
    private String  xmid;   //项目ID
    private String  bmrs;   //报名总人数
    private String  xctp;   //赛事LOGO
    private String  ssmc;   //赛事名称
}
