/*
 * Carries three string fields for a signer, with Lombok-generated accessors.
 */
package com.kq.app.marathon.entity;

import lombok.Data;

/**
 * <p>
 * 功能描述:签字人信息
 */
@Data
public class HySignPerson {
    private String avatar;
    private String xm;
    private String nickname;
}
