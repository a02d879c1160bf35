package com.kq.app.marathon.entity;

import lombok.Data;

/**
 * WeChat's answer to an authorisation request, kept as JSON by TokenUtils until the login or
 * binding screen sends it to the server.
 */
@Data
public class WXBaseRespEntity {
    /**
     * Login and binding send this code together with state to the server.
     */
    private String code;
    private String state;
}
