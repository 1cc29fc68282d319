package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the list of cities (stations) the app serves; it is also kept in the disk cache and
 * read back by CitySwitchUtil.
 */
public class CityListEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One city: lat/lng are text as the preferences keep them; newhouse and esf tell whether the
     * city has new and second-hand houses.
     */
    public static class DataEntity {
        private String cityid;
        private String cityname;
        private String lat;
        private String lng;
        private boolean newhouse;
        private boolean esf;

        public String getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public boolean isNewhouse() {
            return newhouse;
        }

        public boolean isEsf() {
            return esf;
        }
    }
}
