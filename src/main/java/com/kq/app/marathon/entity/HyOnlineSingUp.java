/*
 * Plain data holder whose fields are all strings except one nested list of HyMatchProject records;
 * Lombok's @Data generates getters, setters, equals, hashCode and toString over every field.
 */
package com.kq.app.marathon.entity;

import java.util.List;

import lombok.Data;

/**
 * Online sign-up entry for a match, together with its projects.
 */
@Data
public class HyOnlineSingUp {

    private String zbfmc;

    private String ssid;

    private String ssjb;

    private String zbfid;

    private String bsdd;

    private String bsxxdz;

    private String zbdw;

    private String cbdw;

    private String yydw;

    private String ssmc;

    private String bskssj;

    private String bsjssj;

    private String bmkssj;

    private String bmjssj;

    private String ssbq;

    private String sszc;

    private String xctp;

    private String ssbh;

    private String xmmclb;

    private String xmmclbzdz;

    private String bmzt;

    private String sszt;

    private String shzt;

    private String jgq;

    private String sfbswc;

    private String xmid;

    private String xmmc;

    private String bscj;

    private String mc;

    private String accountid;

    private String ssjbzdz;

    private String bmrs;

    private String ssDetail;

    private String jzts;

    private String ybmrs;

    private List<HyMatchProject> xmData;
}
