package com.kq.app.marathon.entity;

import lombok.Data;

/**
 * 用户信息
 */
@Data
public class HyUserInfo {
    private String userid;//用户id
    private String sjh;//手机号
    private String yx;//邮箱
    private String avatar;//头像
    private String avatarid;//头像id
    private String wxh;//微信号
    private String nickname;//用户昵称
}
