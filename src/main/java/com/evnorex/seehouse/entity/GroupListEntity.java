/*
 * Holds a list reply whose data is a List of DataEntity rows rather than a single object, unlike
 * the other reply classes here. Each row is a plain holder of text fields plus two feature lists,
 * with setters storing values as given and getters returning them unchanged, so a missing list or
 * field reads as null. The row type is reused as the element type of AFC_DetailEntity's otherList,
 * so any field added or renamed here also changes that list.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * 楼盘列表 其他楼盘
 */

public class GroupListEntity extends BaseEntity{

    /**
     * Null until setData runs, so callers must check before iterating.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Average price, price and discount are separate strings; nothing here derives one from
         * another.
         */
        private String borough_avgprice;
        private String salestat;
        private String cityarea_id;
        private String pic;
        private String house_name;
        private String cx_type;
        private String discount;
        private String price;
        private String address;
        private String borough_properties;
        private String cx_info;
        private String borough_ts;
        private String house_id;
        private String borough_thumb;
        private String area_text;
        /**
         * feature holds plain label strings while featurecolor holds FeatureItem label and style
         * pairs; the two lists are set independently and may differ in length or order.
         */
        private List<String> feature;
        /**
         * A String here, unlike the RedPacketEntity and HongbaoEntity objects used for the same
         * name elsewhere.
         */
        private String hongbao;

        /**
         * Declared ahead of its field, which Java permits; it returns the stored list itself, not
         * a copy.
         */
        public List<FeatureItem> getFeaturecolor() {
            return featurecolor;
        }

        public void setFeaturecolor(List<FeatureItem> featurecolor) {
            this.featurecolor = featurecolor;
        }

        private List<FeatureItem> featurecolor ;

        public void setBorough_avgprice(String borough_avgprice) {
            this.borough_avgprice = borough_avgprice;
        }

        public void setSalestat(String salestat) {
            this.salestat = salestat;
        }

        public void setCityarea_id(String cityarea_id) {
            this.cityarea_id = cityarea_id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public void setCx_type(String cx_type) {
            this.cx_type = cx_type;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBorough_properties(String borough_properties) {
            this.borough_properties = borough_properties;
        }

        public void setCx_info(String cx_info) {
            this.cx_info = cx_info;
        }

        public void setBorough_ts(String borough_ts) {
            this.borough_ts = borough_ts;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setBorough_thumb(String borough_thumb) {
            this.borough_thumb = borough_thumb;
        }

        public void setArea_text(String area_text) {
            this.area_text = area_text;
        }

        /**
         * Stores the given list reference directly, so later edits to it are visible through
         * getFeature.
         */
        public void setFeature(List<String> feature) {
            this.feature = feature;
        }

        public void setHongbao(String hongbao) {
            this.hongbao = hongbao;
        }

        public String getHongbao() {
            return hongbao;
        }

        public String getBorough_avgprice() {
            return borough_avgprice;
        }

        public String getSalestat() {
            return salestat;
        }

        public String getCityarea_id() {
            return cityarea_id;
        }

        public String getPic() {
            return pic;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getCx_type() {
            return cx_type;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPrice() {
            return price;
        }

        public String getAddress() {
            return address;
        }

        public String getBorough_properties() {
            return borough_properties;
        }

        public String getCx_info() {
            return cx_info;
        }

        public String getBorough_ts() {
            return borough_ts;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getBorough_thumb() {
            return borough_thumb;
        }

        public String getArea_text() {
            return area_text;
        }

        public List<String> getFeature() {
            return feature;
        }
    }
}
