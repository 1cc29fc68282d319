/*
 * Holds a house detail reply made of the BaseEntity base plus one nested DataEntity reached
 * through getData. DataEntity is a plain bag of fields with a getter and setter each. Setters
 * store values as given and getters return the same references, with no validation, copying or
 * defaults, so any field, lists included, is null until set. Related houses reuse
 * GroupListEntity.DataEntity and the red packet uses RedPacketEntity, so changes to those classes
 * change what this one carries.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class AFC_DetailEntity extends BaseEntity{


    /**
     * Null until setData is called, so callers of getData must handle null.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String cityarea_id;
        private String cityarea_id_text;
        private String borough_name;
        /**
         * Prices and dates are kept as text, so any arithmetic or date handling needs parsing by
         * the caller.
         */
        private String borough_avgprice;
        private String borough_ts;
        private String kp_house_no;
        private String kp_house_date;
        private String mobileurl;
        private String cx_info;
        private String sell_phone;
        private String id;
        private String picture;
        /**
         * Kept apart from borough_ts; nothing here keeps the single string and this list
         * consistent.
         */
        private List<String> borough_ts_array;
        /**
         * Elements are the list-row type from GroupListEntity, so a change to that type changes
         * this list's items too.
         */
        private List<GroupListEntity.DataEntity> otherList;
        /**
         * An object here, whereas GroupListEntity.DataEntity keeps its hongbao as a String.
         */
        private RedPacketEntity hongbao;

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setKp_house_no(String kp_house_no) {
            this.kp_house_no = kp_house_no;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBorough_avgprice(String borough_avgprice) {
            this.borough_avgprice = borough_avgprice;
        }

        public void setKp_house_date(String kp_house_date) {
            this.kp_house_date = kp_house_date;
        }

        public void setSell_phone(String sell_phone) {
            this.sell_phone = sell_phone;
        }

        public void setCx_info(String cx_info) {
            this.cx_info = cx_info;
        }

        public void setBorough_ts(String borough_ts) {
            this.borough_ts = borough_ts;
        }

        public void setCityarea_id(String cityarea_id) {
            this.cityarea_id = cityarea_id;
        }

        public void setBorough_name(String borough_name) {
            this.borough_name = borough_name;
        }

        public void setCityarea_id_text(String cityarea_id_text) {
            this.cityarea_id_text = cityarea_id_text;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through
         * getOtherList.
         */
        public void setOtherList(List<GroupListEntity.DataEntity> otherList) {
            this.otherList = otherList;
        }

        public void setBorough_ts_array(List<String> borough_ts_array) {
            this.borough_ts_array = borough_ts_array;
        }

        public void setHongbao(RedPacketEntity hongbao) {
            this.hongbao = hongbao;
        }
        public String getPicture() {
            return picture;
        }

        public String getKp_house_no() {
            return kp_house_no;
        }

        public String getId() {
            return id;
        }

        public String getBorough_avgprice() {
            return borough_avgprice;
        }

        public String getKp_house_date() {
            return kp_house_date;
        }

        public String getSell_phone() {
            return sell_phone;
        }

        public String getCx_info() {
            return cx_info;
        }

        public String getBorough_ts() {
            return borough_ts;
        }

        public String getCityarea_id() {
            return cityarea_id;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public String getCityarea_id_text() {
            return cityarea_id_text;
        }

        public List<GroupListEntity.DataEntity> getOtherList() {
            return otherList;
        }

        public List<String> getBorough_ts_array() {
            return borough_ts_array;
        }

        public String getMobileurl() {
            return mobileurl;
        }

        public void setMobileurl(String mobileurl) {
            this.mobileurl = mobileurl;
        }

        public RedPacketEntity getHongbao() {
            return hongbao;
        }
    }
}
