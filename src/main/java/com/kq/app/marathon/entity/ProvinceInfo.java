package com.kq.app.marathon.entity;

import java.util.List;

import lombok.Data;

/**
 * A province with its cities and their regions, for the address picker; a region's code is the
 * key of the administrative region sent to the server.
 */
@Data
public class ProvinceInfo {
    private String name;
    /**
     * The names city and area are the JSON keys, so they stay singular although each holds a list.
     */
    private List<CityInfo> city;

    @Data
    public static class CityInfo {
        private String name;
        private List<RegionInfo> area;
    }

    @Data
    public static class RegionInfo {
        private String name;
        private String code;
    }
}
