/*
 * Lombok data holder of nine string fields; @Data supplies accessors, equals, hashCode and
 * toString.
 */
package com.kq.app.marathon.entity;

import lombok.Data;

@Data
public class HyLoadFile {

    private String affixid;
    private String pid;
    private String filename;
    private String filepath;
    private String fileexpd;
    private String cjr;
    private String cjsj;
    private String xgr;
    private String xgsj;
}
