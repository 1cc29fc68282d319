/*
 * Describes one listing in full. The wrapper holds a single DataBean with the listing's scalar
 * details as strings or ints, a collect flag, and five lists of nested records. DataBean and each
 * nested bean are plain holders: setters store the argument unchanged and getters return the
 * stored reference, so a list taken from a getter is the same list this object keeps. No field is
 * checked or derived from another, so keeping related fields in agreement is left to whoever fills
 * them.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class HouseResourceEntity extends BaseEntity {

    /**
     * data stays null until setData runs, and getData never creates it, so callers must check for
     * null before reading any listing field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Most descriptive values, including areas, floors, price texts and coordinates, are kept
         * as strings exactly as supplied. None is parsed or trimmed here, and each reads as null
         * until set.
         */
        private String esfid;
        private String esftitle;
        private String esfdescription;//详细描述
        private String elevatorscale;//电梯类型及对应楼栋数字符串
        private String floor;
        private String facetext;
        private String buildarea;
        /**
         * lat and lng are separate strings, so any numeric use must parse both and handle null or
         * non-numeric text; for example, Double.parseDouble(null) throws NullPointerException.
         */
        private String lat;//经纬度
        private String lng;
        private String avgprice;//均价
        private String decoratetext;
        private String allprice;//总房款
        private String allfloor;
        private String buildingyears;
        private String elevatortext;
        private String areaname;
        private String areaid;
        private String tradingname;
        private String tradingid;
        private String villagename;
        private String villageid;
        /**
         * esfnums, esflooknum, verify and price are primitive ints, so a value never supplied
         * reads as 0 and cannot be told apart from a real 0.
         */
        private int esfnums;
        private String esfhsize;//户型
        private String phone;
        private String firstpay;//首付
        private String monthpay;//月供
        private int esflooknum;//看房人数
        /**
         * The note on this field gives a meaning only to 1, so a check written as verify == 1
         * treats the unset default 0 the same as any other non-1 value.
         */
        private int verify;//是否实景图  1是

        /**
         * price is an int while allprice is a string. The two are set through separate setters and
         * nothing keeps them equal, so changing one leaves the other as it was.
         */
        private int price;//总价

        /**
         * Each of these lists is null until its setter runs, not empty, so iterating without a
         * null check throws. The setter keeps the caller's list object rather than a copy.
         */
        private List<EsfLookListBean> esflooklist;
        private List<SchoollistBean> schoollist;
        private List<FeaturearrayBean> featurearray;
        private List<ImgsBean> imgs;
        //同小区房源
        private List<SecondHandHouseItem>  samevillagehouse;

        /**
         * collect is a primitive boolean, so when it is never set it reads as false, and an absent
         * value cannot be told from an explicit false.
         */
        private boolean collect;//是否收藏


        /**
         * Returns the int field directly; no conversion from allprice, firstpay or monthpay takes
         * place.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getVillageid() {
            return villageid;
        }

        public void setVillageid(String villageid) {
            this.villageid = villageid;
        }

        public int getEsflooknum() {
            return esflooknum;
        }

        public void setEsflooknum(int esflooknum) {
            this.esflooknum = esflooknum;
        }

        /**
         * firstpay and monthpay come back as the stored strings. Nothing here computes them from
         * price, so any arithmetic on them needs parsing and a null check first.
         */
        public String getFirstpay() {
            return firstpay;
        }

        public void setFirstpay(String firstpay) {
            this.firstpay = firstpay;
        }

        public String getMonthpay() {
            return monthpay;
        }

        public void setMonthpay(String monthpay) {
            this.monthpay = monthpay;
        }

        public int getEsfnums() {
            return esfnums;
        }

        public void setEsfnums(int esfnums) {
            this.esfnums = esfnums;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTradingname() {
            return tradingname;
        }

        public void setTradingname(String tradingname) {
            this.tradingname = tradingname;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getEsfhsize() {
            return esfhsize;
        }

        public void setEsfhsize(String esfhsize) {
            this.esfhsize = esfhsize;
        }

        public int getVerify() {
            return verify;
        }

        public void setVerify(int verify) {
            this.verify = verify;
        }

        public String getAvgprice() {
            return avgprice;
        }

        public void setAvgprice(String avgprice) {
            this.avgprice = avgprice;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getTradingid() {
            return tradingid;
        }

        public void setTradingid(String tradingid) {
            this.tradingid = tradingid;
        }

        public String getFacetext() {
            return facetext;
        }

        public void setFacetext(String facetext) {
            this.facetext = facetext;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getBuildingyears() {
            return buildingyears;
        }

        public void setBuildingyears(String buildingyears) {
            this.buildingyears = buildingyears;
        }

        public String getEsfid() {
            return esfid;
        }

        public void setEsfid(String esfid) {
            this.esfid = esfid;
        }

        public String getEsftitle() {
            return esftitle;
        }

        public void setEsftitle(String esftitle) {
            this.esftitle = esftitle;
        }

        public String getElevatorscale() {
            return elevatorscale;
        }

        public void setElevatorscale(String elevatorscale) {
            this.elevatorscale = elevatorscale;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getVillagename() {
            return villagename;
        }

        public void setVillagename(String villagename) {
            this.villagename = villagename;
        }

        public String getEsfdescription() {
            return esfdescription;
        }

        public void setEsfdescription(String esfdescription) {
            this.esfdescription = esfdescription;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getBuildarea() {
            return buildarea;
        }

        public void setBuildarea(String buildarea) {
            this.buildarea = buildarea;
        }

        public String getDecoratetext() {
            return decoratetext;
        }

        public void setDecoratetext(String decoratetext) {
            this.decoratetext = decoratetext;
        }

        public String getAllprice() {
            return allprice;
        }

        public void setAllprice(String allprice) {
            this.allprice = allprice;
        }

        public String getElevatortext() {
            return elevatortext;
        }

        public void setElevatortext(String elevatortext) {
            this.elevatortext = elevatortext;
        }

        public String getAllfloor() {
            return allfloor;
        }

        public void setAllfloor(String allfloor) {
            this.allfloor = allfloor;
        }

        /**
         * The is prefix on this boolean getter lets name-based bean tools pair it with setCollect
         * under the property name collect.
         */
        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * DataBean. The result may be null.
         */
        public List<EsfLookListBean> getEsflooklist() {
            return esflooklist;
        }

        public void setEsflooklist(List<EsfLookListBean> esflooklist) {
            this.esflooklist = esflooklist;
        }

        public List<SchoollistBean> getSchoollist() {
            return schoollist;
        }

        public void setSchoollist(List<SchoollistBean> schoollist) {
            this.schoollist = schoollist;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public List<SecondHandHouseItem> getSamevillagehouse() {
            return samevillagehouse;
        }

        public void setSamevillagehouse(List<SecondHandHouseItem> samevillagehouse) {
            this.samevillagehouse = samevillagehouse;
        }

        public List<FeaturearrayBean> getFeaturearray() {
            return featurearray;
        }

        public void setFeaturearray(List<FeaturearrayBean> featurearray) {
            this.featurearray = featurearray;
        }

        /**
         * One entry of esflooklist. tel, manager and date are independent strings; date is not
         * parsed, so its format is whatever the supplier gave.
         */
        public static class EsfLookListBean {

            private String tel;
            private String manager;
            private String date;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getManager() {
                return manager;
            }

            public void setManager(String manager) {
                this.manager = manager;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        /**
         * One entry of schoollist. Its phone is a separate value from DataBean's phone, and
         * changing one does not touch the other.
         */
        public static class SchoollistBean {

            private String phone;
            private String typetext;
            private String schoolname;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getTypetext() {
                return typetext;
            }

            public void setTypetext(String typetext) {
                this.typetext = typetext;
            }

            public String getSchoolname() {
                return schoolname;
            }

            public void setSchoolname(String schoolname) {
                this.schoolname = schoolname;
            }
        }

        /**
         * One entry of featurearray. configid, style and featuretext are stored as given, and
         * style is not interpreted anywhere in this class.
         */
        public static class FeaturearrayBean {

            private String configid;
            private String style;
            private String featuretext;

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getConfigid() {
                return configid;
            }

            public void setConfigid(String configid) {
                this.configid = configid;
            }

            public String getFeaturetext() {
                return featuretext;
            }

            public void setFeaturetext(String featuretext) {
                this.featuretext = featuretext;
            }
        }

        /**
         * One entry of imgs. type and typetext are set separately and nothing checks that they
         * match; address is kept as an unchecked string.
         */
        public static class ImgsBean {

            private String imgid;
            private String type;
            private String typetext;
            private String address;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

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
        }
    }
}
