/*
 * Stand-in for citypicker's HotCity (com.zaaach.citypicker, not served by any registry): a city
 * offered as a quick choice.
 */
package com.zaaach.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
