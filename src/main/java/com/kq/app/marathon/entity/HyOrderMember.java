package com.kq.app.marathon.entity;

import lombok.Data;

/**
 * The Lombok-generated toString includes the ID number, phone and email, so logging this object
 * prints them.
 */
@Data
public class HyOrderMember {
    private String accountid;   //用户accountid
    private  String xbzdz;  //性别字典值
    private String xm;    //姓名
    private String zjhm;    //证件号码
    private String zjlx;    //证件类型
    private String zjlxzdz;   //证件类型字典值
    private String hmp;   //号码牌
    private String tcnr;    //套餐内容
    private String sjh;    //手机号
    private String yjdz;     //电子邮箱
}
