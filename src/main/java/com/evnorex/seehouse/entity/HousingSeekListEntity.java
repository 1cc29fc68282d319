package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the user's house-viewing records: data is the list of records.
 */
public class HousingSeekListEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One viewing of a listed house. statusint is the state (3 waits for the user's evaluation, 4
     * evaluated), status its label, color its label colour as hex without "#", time milliseconds
     * as text. mark is the overall score; comment and the three scores out of 100 (reallymark,
     * satisfiedmark, specialtymark) are the evaluation.
     */
    public static class DataEntity {
        private String seeid;
        private int statusint;
        private String status;
        private String color;
        private String villagename;
        private String building;
        private String unit;
        private String house;
        private String areaname;
        private String tradingname;
        private String price;
        private String time;
        private String mark;
        private String comment;
        private String reallymark;
        private String satisfiedmark;
        private String specialtymark;

        public String getSeeid() {
            return seeid;
        }

        public int getStatusint() {
            return statusint;
        }

        public String getStatus() {
            return status;
        }

        public String getColor() {
            return color;
        }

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

        public String getAreaname() {
            return areaname;
        }

        public String getTradingname() {
            return tradingname;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }

        public String getMark() {
            return mark;
        }

        public String getComment() {
            return comment;
        }

        public String getReallymark() {
            return reallymark;
        }

        public String getSatisfiedmark() {
            return satisfiedmark;
        }

        public String getSpecialtymark() {
            return specialtymark;
        }
    }
}
