/*
 * Lombok data holder: @Data generates accessors, equals, hashCode and toString for ten fields.
 */
package com.kq.app.marathon.entity;

import lombok.Data;

@Data
public class HyLbt {

    private String lbtid;
    private String ssid;
    private String ssxt;
    private String sslb;
    private String cjr;
    private String cjrq;
    private String xgr;
    private String xgsj;
    /**
     * As a primitive int, it defaults to 0 and can never hold null, unlike the string fields.
     */
    private int sfysc;
    private String xctp;

}
