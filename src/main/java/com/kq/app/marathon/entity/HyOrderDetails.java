package com.kq.app.marathon.entity;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString. Every field, including amounts and
 * counts, is a String, so callers must parse and check values.
 */
@Data
public class HyOrderDetails {
    private  String zfztzdz;  //支付状态字典值
    private  String zfzt;  //支付状态
    private  String ddbh;	 //订单编号
    private  String ddid;  //订单ID
    private  String ddje;  //金额
    private  String ddsj;	//订单时间
    private  String bmrs;   //人数
    private  String jfje;//交费金额
    private  String zfy;  //总费用
    private  String zfly;	//支付来源
    private  String zffs;	 //支付方式
    private  String zfsdk;  //支付SDK
    private  String isbmcg;  //是否成功报名
}
