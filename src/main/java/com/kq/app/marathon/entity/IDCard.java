/*
 * Plain identity-card data holder; Lombok @Data generates its accessors, equals and toString.
 */
package com.kq.app.marathon.entity;

import lombok.Data;

@Data
public class IDCard {
    private String num;
    private String name;
    private String sex;
    private String birth;
    private String address;

}
