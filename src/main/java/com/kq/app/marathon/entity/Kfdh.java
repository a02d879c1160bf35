/*
 * Plain data record; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.kq.app.marathon.entity;

import lombok.Data;

@Data
public class Kfdh {
    private String kfid;
    private String cjsj;
    private long sfysc;
    private String sjh;
    private String xgsj;
    private String cjr;
    private String xgr;
}
