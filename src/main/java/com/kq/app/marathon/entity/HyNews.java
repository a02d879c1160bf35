/*
 * Plain data holder whose Lombok annotations generate getters, setters, equals, hashCode and
 * toString; fields are filled by callers, and it nests a list of HyGxqNews records.
 */
package com.kq.app.marathon.entity;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * 新闻实体类
 */
@Data
@ToString
public class HyNews {

    private int xh;

    private String xwid;

    private String bt;

    private String jyxx;

    private String llcs;

    private String xwnr;

    private String xwrq;

    private String fbzt;

    private String zz;

    private String cjsj;

    private String xgsj;

    private String fbsj;

    private String xwtpdz;

    private String ssxt;

    private String xgr;

    private String xwtp;

    /**
     * The generated equals and hashCode include this list, so comparing two instances also
     * compares their nested records.
     */
    private List<HyGxqNews> xwxxList;

}
