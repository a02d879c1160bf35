package com.kq.app.marathon.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A WeChat user's profile.
 */
@Data
public class WXUserInfo implements Serializable {
    /**
     * The name is the profile's JSON key. Being Serializable, the object can travel in a Bundle.
     */
    private String headimgurl;
}
