/*
 * Plain holder of twelve string fields, with getters, setters, equals, hashCode and toString
 * generated by Lombok's @Data.
 */
package com.kq.app.marathon.entity;

import lombok.Data;

@Data
public class HyMedal {
    private String xzid;
    private String xzmc;
    private String xzlx;
    private String xztp;
    private String dlxztp;
    private String sfdl;
    private String xztpdz;
    private String dlxztpdz;
    private String dlgz;
    private String dlgzz1;
    private String dlgzz2;
    private String xzlxzdz;

}
