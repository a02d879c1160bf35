package com.kq.app.common.entity;

import com.google.gson.JsonElement;

import lombok.Data;

/**
 * The server's reply envelope: code 200 is success, msg tells why otherwise, data is the payload.
 */
@Data
public class ResponseEntity {
    /**
     * 200 means success. Any other code reaches onFailed with msg.
     */
    private int code;
    private String msg;
    private JsonElement data;
}
