package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the search suggestions for a typed keyword: data is the list of matching new houses.
 */
public class SearchConnectItem extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String house_id;
        private String house_name;
        private String area_text;
        private String address;

        public String getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getArea_text() {
            return area_text;
        }

        public String getAddress() {
            return address;
        }
    }
}
