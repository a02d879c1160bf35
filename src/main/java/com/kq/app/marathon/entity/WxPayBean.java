/*
 * Lombok data holder carrying the signed fields needed to start a WeChat payment.
 */
package com.kq.app.marathon.entity;

import lombok.Data;

@Data
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String sign;
    private String timestamp;
}
