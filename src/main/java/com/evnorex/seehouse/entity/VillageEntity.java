/*
 * Response model extending BaseEntity for one record: data holds scalar fields, a HuanbiBean pair,
 * lists of ImgsBean and HsizelistBean, and a list of SecondHandHouseItem rows, the same row type
 * used by the paged house list. Every nested class is static, so DataBean and its three children
 * can be built on their own, unlike the inner DataEntity classes in the list models. Most scalars
 * are Strings, including lat, lng and price, so numeric use needs parsing; housenum and collect
 * are the only primitives.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * <p>
 * 小区详情
 * <p>
 */
public class VillageEntity extends BaseEntity {
    /**
     * Reads the field declared below the accessors; Java methods may refer to fields declared
     * later in the class body, so the order has no effect.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null until setData runs, so getData().getVillagename() on an unfilled object throws
     * NullPointerException.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * Primitive int, 0 unless set, so an unset count reads as 0.
         */
        private int housenum;
        /**
         * A String, matching the String villageid held by SearchParams, so its value can be passed
         * into a search without conversion.
         */
        private String villageid;
        private String villagename;
        /**
         * Stored as given; nothing in this class derives it from villagename, so the two can
         * disagree if only one is set.
         */
        private String villagenamepinyinfirst;
        /**
         * Primitive boolean, false until setCollect(true) is called; the getter is isCollect,
         * following the boolean accessor form.
         */
        private boolean collect;
        /**
         * fangareaid and fangtradingid are kept separately from areaName and TradingName, and
         * setting an id does not fill in its name.
         */
        private String fangareaid;
        private String fangtradingid;
        /**
         * lat and lng are Strings, so map or distance code must parse them, as in
         * Double.parseDouble(getLat()), which throws on null or non-numeric text.
         */
        private String lat;
        private String lng;
        private String villageaddress;
        private String buildingyears;
        /**
         * price and avgprice are two distinct String fields with their own accessors, and neither
         * is computed from the other.
         */
        private String price;
        private String propertycompany;
        private String propertytype;
        private String areaName;
        /**
         * The field name starts with a capital letter, and getTradingName and setTradingName read
         * and write it directly, so code that reaches the field by name, as reflection does, must
         * use TradingName.
         */
        private String TradingName;
        /**
         * Null until setHuanbi runs; it holds a type string and a value string.
         */
        private HuanbiBean huanbi;
        /**
         * parking through villageintroduction are all Strings stored as given, with no range or
         * format checks, and each is null until set.
         */
        private String parking;
        private String coversarea;
        private String buildArea;
        private String volumeRate;//容积率
        private String avgprice;
        private String greeningRate;//绿化率
        private String allhushu;//总户数
        private String propertyfee;//物业费
        private String villageintroduction;//小区简介
        /**
         * imgs, hsizelist and samevillagehouse are null until their setters run, and each getter
         * returns the stored list itself rather than a copy.
         */
        private List<ImgsBean> imgs;
        private List<HsizelistBean> hsizelist;
        /**
         * Reuses SecondHandHouseItem, so these rows carry the same fields as rows in
         * SecondHandHouseEntity's page list.
         */
        private List<SecondHandHouseItem> samevillagehouse;

        public int getHousenum() {
            return housenum;
        }

        public void setHousenum(int housenum) {
            this.housenum = housenum;
        }

        public String getVillageid() {
            return villageid;
        }

        public void setVillageid(String villageid) {
            this.villageid = villageid;
        }

        public String getVillagename() {
            return villagename;
        }

        public void setVillagename(String villagename) {
            this.villagename = villagename;
        }

        public String getVillagenamepinyinfirst() {
            return villagenamepinyinfirst;
        }

        public void setVillagenamepinyinfirst(String villagenamepinyinfirst) {
            this.villagenamepinyinfirst = villagenamepinyinfirst;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public String getFangareaid() {
            return fangareaid;
        }

        public void setFangareaid(String fangareaid) {
            this.fangareaid = fangareaid;
        }

        public String getFangtradingid() {
            return fangtradingid;
        }

        public void setFangtradingid(String fangtradingid) {
            this.fangtradingid = fangtradingid;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getVillageaddress() {
            return villageaddress;
        }

        public void setVillageaddress(String villageaddress) {
            this.villageaddress = villageaddress;
        }

        public String getBuildingyears() {
            return buildingyears;
        }

        public void setBuildingyears(String buildingyears) {
            this.buildingyears = buildingyears;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPropertycompany() {
            return propertycompany;
        }

        public void setPropertycompany(String propertycompany) {
            this.propertycompany = propertycompany;
        }

        public String getPropertytype() {
            return propertytype;
        }

        public void setPropertytype(String propertytype) {
            this.propertytype = propertytype;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getTradingName() {
            return TradingName;
        }

        public void setTradingName(String TradingName) {
            this.TradingName = TradingName;
        }

        public HuanbiBean getHuanbi() {
            return huanbi;
        }

        public void setHuanbi(HuanbiBean huanbi) {
            this.huanbi = huanbi;
        }

        public String getParking() {
            return parking;
        }

        public void setParking(String parking) {
            this.parking = parking;
        }

        public String getCoversarea() {
            return coversarea;
        }

        public void setCoversarea(String coversarea) {
            this.coversarea = coversarea;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }

        public String getVolumeRate() {
            return volumeRate;
        }

        public void setVolumeRate(String volumeRate) {
            this.volumeRate = volumeRate;
        }

        public String getAvgprice() {
            return avgprice;
        }

        public void setAvgprice(String avgprice) {
            this.avgprice = avgprice;
        }

        public String getGreeningRate() {
            return greeningRate;
        }

        public void setGreeningRate(String greeningRate) {
            this.greeningRate = greeningRate;
        }

        public String getAllhushu() {
            return allhushu;
        }

        public void setAllhushu(String allhushu) {
            this.allhushu = allhushu;
        }

        public String getPropertyfee() {
            return propertyfee;
        }

        public void setPropertyfee(String propertyfee) {
            this.propertyfee = propertyfee;
        }

        public String getVillageintroduction() {
            return villageintroduction;
        }

        public void setVillageintroduction(String villageintroduction) {
            this.villageintroduction = villageintroduction;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public List<HsizelistBean> getHsizelist() {
            return hsizelist;
        }

        public void setHsizelist(List<HsizelistBean> hsizelist) {
            this.hsizelist = hsizelist;
        }

        public List<SecondHandHouseItem> getSamevillagehouse() {
            return samevillagehouse;
        }

        public void setSamevillagehouse(List<SecondHandHouseItem> samevillagehouse) {
            this.samevillagehouse = samevillagehouse;
        }

        /**
         * Static nested pair of Strings; nothing here checks or converts type or value.
         */
        public static class HuanbiBean {
            private String type;
            private String value;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * ImgsBean and HsizelistBean both carry imgid and address, but ImgsBean adds typetext and
         * type while HsizelistBean adds hsizetext. They are separate types, so a list of one
         * cannot hold the other.
         */
        public static class ImgsBean {
            private String imgid;
            private String address;
            private String typetext;
            private String type;

            public String getImgid() {
                return imgid;
            }

            public void setImgid(String imgid) {
                this.imgid = imgid;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTypetext() {
                return typetext;
            }

            public void setTypetext(String typetext) {
                this.typetext = typetext;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Static nested holder of three Strings, each null until its setter runs.
         */
        public static class HsizelistBean {
            private String imgid;
            private String hsizetext;
            private String address;

            public String getImgid() {
                return imgid;
            }

            public void setImgid(String imgid) {
                this.imgid = imgid;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getHsizetext() {
                return hsizetext;
            }

            public void setHsizetext(String hsizetext) {
                this.hsizetext = hsizetext;
            }
        }

    }
}
