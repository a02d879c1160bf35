package com.kq.app.marathon.entity;

import lombok.Data;

/**
 * Every field is a String, temperature and humidity included, so numeric comparisons need parsing
 * first and values pass through exactly as received.
 */
@Data
public class HyLives {

    private String province; //省份名
    private String city; //城市名
    private String adcode; //区域编码
    private String weather; //天气现象
    private String temperature; //实时气温
    private String winddirection; //风向描述
    private String windpower; //风力级别
    private String humidity; //空气湿度
    private String reporttime; //数据发布的时间
}
