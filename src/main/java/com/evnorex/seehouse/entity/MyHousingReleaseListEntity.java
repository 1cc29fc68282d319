package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the houses the user entrusted for sale: data is the list of them.
 */
public class MyHousingReleaseListEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One entrusted house: price in 10 000 yuan, status its state label, color the label colour
     * as hex without "#", time milliseconds as text.
     */
    public static class DataEntity {
        private String villagename;
        private String building;
        private String unit;
        private String house;
        private String esfhsize;
        private String buildarea;
        private String price;
        private String status;
        private String color;
        private String time;

        public String getVillagename() {
            return villagename;
        }

        public String getBuilding() {
            return building;
        }

        public String getUnit() {
            return unit;
        }

        public String getHouse() {
            return house;
        }

        public String getEsfhsize() {
            return esfhsize;
        }

        public String getBuildarea() {
            return buildarea;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getColor() {
            return color;
        }

        public String getTime() {
            return time;
        }
    }
}
