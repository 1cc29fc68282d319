/*
 * Response model extending BaseEntity whose data holds three independent String values, each read
 * and written through its own getter and setter.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

public class OutPutTelEntity extends BaseEntity {
    /**
     * Stays null until setData runs, so getData().getMyquestion() throws NullPointerException on
     * an unfilled object.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own.
     */
    public static class DataEntity {
        private String myquestion;
        private String myentrust;
        private String seehouserecord;

        public String getMyquestion() {
            return myquestion;
        }

        public void setMyquestion(String myquestion) {
            this.myquestion = myquestion;
        }

        public String getMyentrust() {
            return myentrust;
        }

        public void setMyentrust(String myentrust) {
            this.myentrust = myentrust;
        }

        public String getSeehouserecord() {
            return seehouserecord;
        }

        public void setSeehouserecord(String seehouserecord) {
            this.seehouserecord = seehouserecord;
        }
    }
}
