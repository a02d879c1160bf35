/*
 * Stand-in for citypicker's LocatedCity (com.zaaach.citypicker, not served by any registry): the
 * city the device was located in, offered first.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
