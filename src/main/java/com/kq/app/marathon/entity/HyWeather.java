package com.kq.app.marathon.entity;

import java.util.List;

import lombok.Data;

/**
 * The weather service's reply: the live weather of the asked area.
 */
@Data
public class HyWeather {
    /**
     * The field name matches the reply's JSON key. Lombok generates the accessors.
     */
    private List<HyLives> lives;
}
