/*
 * Holds the detail data for one housing item as a plain mutable tree. A wrapper extending
 * BaseEntity carries one DataEntity, and that DataEntity carries scalar fields, string lists,
 * lists of the nested HxListEntity, PictureListEntity and PricemovementEntity types, and shared
 * HouseListItem, FeatureItem and RedPacketEntity values. No method computes, checks or copies
 * anything: each setter stores its argument and each getter returns the stored value, so a list
 * handed out is the same object held inside. Fields start as null, 0 or false until set, and no
 * call order is required.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Adds only the data field on top of BaseEntity; getData returns null until setData has been
 * called, so callers must check it before reaching into the nested fields.
 */
public class HouseDetailEntity extends BaseEntity{

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Flat carrier for one detail record; it implements no interface, unlike HouseListItem which
     * is Parcelable, and it has no constructor other than Java's implicit one.
     */
    public static class DataEntity {
        private String middle_school;

        private String borough_type;

        /**
         * Coordinates are kept as text, here and in lat below; nothing in this class parses them
         * or checks their format or range, so any numeric use must parse them and handle a null or
         * malformed value.
         */
        private String lng;

        /**
         * cityarea_id and cityarea_id_text are stored separately; no code here derives one from
         * the other or keeps them consistent.
         */
        private String cityarea_id;

        private String id;

        private String borough_costs;

        private String borough_volume;

        private String borough_completion;

        private String borough_support;

        private String borough_green;

        private String borough_developer;

        /**
         * borough_properties is an int here, defaulting to 0 when never set, while HouseListItem
         * stores a field of the same name as a String. Moving a value between the two classes
         * therefore needs an explicit conversion.
         */
        private int borough_properties;

        private String lat;

        private String propertyyear;

        private String cityarea_id_text;

        private String borough_parking;

        private String elementary_school;

        /**
         * Held as a String, so nothing here parses or validates it as a number.
         */
        private String borough_avgprice;

        private String kp_house_date;

        private String borough_company;

        private String deliverystandards_text;

        private String kft_id;

        private String borough_name;

        private String kft_time;

        private String borough_address;

        private String propertytype;

        private String kp_house_no;

        private String cx_info;

        private String borough_hs;

        private String deliverystandards;

        private String borough_properties_text;

        /**
         * borough_type_array, borough_support_array and propertytype_array sit beside the
         * single-string borough_type, borough_support and propertytype fields. Each one of a pair
         * is set on its own, and nothing here builds one from the other or keeps the two in step.
         */
        private List<String> borough_type_array;

        private List<String> borough_support_array;

        /**
         * Reuses HouseListItem, the same element type held by HouseEntity and HouseListEntity, so
         * its entries can be written to an Android Parcel through that class.
         */
        private List<HouseListItem> otherList;

        /**
         * Entries keep the order they were set in; nothing here sorts them.
         */
        private List<PricemovementEntity> pricemovement;

        private List<String> propertytype_array;

        private List<PictureListEntity> pictureList;

        private List<HxListEntity> hxList;

        /**
         * A primitive, so it reads false, not null, when never set; it is read through isCollect
         * rather than a get method.
         */
        private boolean collect;

        private String sell_phone;

        private String news;

        /**
         * A primitive long that stays 0 when never set; news and newstime have separate setters,
         * and nothing links them.
         */
        private long newstime;

        /**
         * A RedPacketEntity object here, whereas HouseListItem keeps a field of the same name as a
         * plain String.
         */
        private RedPacketEntity hongbao;

        /**
         * Holds the same FeatureItem type that HouseListItem carries and writes to its Parcel.
         */
        private List<FeatureItem> featurecolor;

        private String mobileurl;

        /**
         * Each setter from here on stores the reference it is given as is, with no copy, null
         * check or validation; passing null clears the field.
         */
        public void setMiddle_school(String middle_school) {
            this.middle_school = middle_school;
        }

        public void setBorough_type(String borough_type) {
            this.borough_type = borough_type;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setCityarea_id(String cityarea_id) {
            this.cityarea_id = cityarea_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBorough_costs(String borough_costs) {
            this.borough_costs = borough_costs;
        }

        public void setBorough_volume(String borough_volume) {
            this.borough_volume = borough_volume;
        }

        public void setBorough_completion(String borough_completion) {
            this.borough_completion = borough_completion;
        }

        public void setBorough_support(String borough_support) {
            this.borough_support = borough_support;
        }

        public void setBorough_green(String borough_green) {
            this.borough_green = borough_green;
        }

        public void setBorough_developer(String borough_developer) {
            this.borough_developer = borough_developer;
        }

        public void setBorough_properties(int borough_properties) {
            this.borough_properties = borough_properties;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setPropertyyear(String propertyyear) {
            this.propertyyear = propertyyear;
        }

        public void setCityarea_id_text(String cityarea_id_text) {
            this.cityarea_id_text = cityarea_id_text;
        }

        public void setBorough_parking(String borough_parking) {
            this.borough_parking = borough_parking;
        }

        public void setElementary_school(String elementary_school) {
            this.elementary_school = elementary_school;
        }

        public void setBorough_avgprice(String borough_avgprice) {
            this.borough_avgprice = borough_avgprice;
        }

        public void setKp_house_date(String kp_house_date) {
            this.kp_house_date = kp_house_date;
        }

        public void setBorough_company(String borough_company) {
            this.borough_company = borough_company;
        }

        public void setDeliverystandards_text(String deliverystandards_text) {
            this.deliverystandards_text = deliverystandards_text;
        }

        public void setKft_id(String kft_id) {
            this.kft_id = kft_id;
        }

        public void setBorough_name(String borough_name) {
            this.borough_name = borough_name;
        }

        public void setKft_time(String kft_time) {
            this.kft_time = kft_time;
        }

        public void setBorough_address(String borough_address) {
            this.borough_address = borough_address;
        }

        public void setPropertytype(String propertytype) {
            this.propertytype = propertytype;
        }

        public void setKp_house_no(String kp_house_no) {
            this.kp_house_no = kp_house_no;
        }

        public void setCx_info(String cx_info) {
            this.cx_info = cx_info;
        }

        public void setBorough_hs(String borough_hs) {
            this.borough_hs = borough_hs;
        }

        public void setDeliverystandards(String deliverystandards) {
            this.deliverystandards = deliverystandards;
        }

        public void setBorough_properties_text(String borough_properties_text) {
            this.borough_properties_text = borough_properties_text;
        }

        public void setBorough_type_array(List<String> borough_type_array) {
            this.borough_type_array = borough_type_array;
        }

        public void setBorough_support_array(List<String> borough_support_array) {
            this.borough_support_array = borough_support_array;
        }

        public void setOtherList(List<HouseListItem> otherList) {
            this.otherList = otherList;
        }

        public void setPricemovement(List<PricemovementEntity> pricemovement) {
            this.pricemovement = pricemovement;
        }

        public void setPropertytype_array(List<String> propertytype_array) {
            this.propertytype_array = propertytype_array;
        }

        public void setPictureList(List<PictureListEntity> pictureList) {
            this.pictureList = pictureList;
        }

        public void setHxList(List<HxListEntity> hxList) {
            this.hxList = hxList;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public void setSell_phone(String sell_phone) {
            this.sell_phone = sell_phone;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public void setNewstime(long newstime) {
            this.newstime = newstime;
        }

        public void setHongbao(RedPacketEntity hongbao) {
            this.hongbao = hongbao;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this object's
         * state.
         */
        public List<FeatureItem> getFeaturecolor() {
            return featurecolor;
        }

        public void setFeaturecolor(List<FeatureItem> featurecolor) {
            this.featurecolor = featurecolor;
        }

        /**
         * The getters below return stored values unchanged: null for any unset String, List or
         * object field, 0 for the int and long fields.
         */
        public String getMiddle_school() {
            return middle_school;
        }

        public String getBorough_type() {
            return borough_type;
        }

        public String getLng() {
            return lng;
        }

        public String getCityarea_id() {
            return cityarea_id;
        }

        public String getId() {
            return id;
        }

        public String getBorough_costs() {
            return borough_costs;
        }

        public String getBorough_volume() {
            return borough_volume;
        }

        public String getBorough_completion() {
            return borough_completion;
        }

        public String getBorough_support() {
            return borough_support;
        }

        public String getBorough_green() {
            return borough_green;
        }

        public String getBorough_developer() {
            return borough_developer;
        }

        public int getBorough_properties() {
            return borough_properties;
        }

        public String getLat() {
            return lat;
        }

        public String getPropertyyear() {
            return propertyyear;
        }

        public String getCityarea_id_text() {
            return cityarea_id_text;
        }

        public String getBorough_parking() {
            return borough_parking;
        }

        public String getElementary_school() {
            return elementary_school;
        }

        public String getBorough_avgprice() {
            return borough_avgprice;
        }

        public String getKp_house_date() {
            return kp_house_date;
        }

        public String getBorough_company() {
            return borough_company;
        }

        public String getDeliverystandards_text() {
            return deliverystandards_text;
        }

        public String getKft_id() {
            return kft_id;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public String getKft_time() {
            return kft_time;
        }

        public String getBorough_address() {
            return borough_address;
        }

        public String getPropertytype() {
            return propertytype;
        }

        public String getKp_house_no() {
            return kp_house_no;
        }

        public String getCx_info() {
            return cx_info;
        }

        public String getBorough_hs() {
            return borough_hs;
        }

        public String getDeliverystandards() {
            return deliverystandards;
        }

        public String getBorough_properties_text() {
            return borough_properties_text;
        }

        public List<String> getBorough_type_array() {
            return borough_type_array;
        }

        public List<String> getBorough_support_array() {
            return borough_support_array;
        }

        public List<HouseListItem> getOtherList() {
            return otherList;
        }

        public List<PricemovementEntity> getPricemovement() {
            return pricemovement;
        }

        public List<String> getPropertytype_array() {
            return propertytype_array;
        }

        public List<PictureListEntity> getPictureList() {
            return pictureList;
        }

        public List<HxListEntity> getHxList() {
            return hxList;
        }

        /**
         * Boolean getter named with the is prefix, matching the primitive collect field.
         */
        public boolean isCollect() {
            return collect;
        }

        public String getSell_phone() {
            return sell_phone;
        }

        public String getNews() {
            return news;
        }

        public long getNewstime() {
            return newstime;
        }

        public RedPacketEntity getHongbao() {
            return hongbao;
        }

        /**
         * Getter and setter for mobileurl come after the other accessors; like the rest, they do
         * no checking.
         */
        public String getMobileurl() {
            return mobileurl;
        }

        public void setMobileurl(String mobileurl) {
            this.mobileurl = mobileurl;
        }

        /**
         * One entry of the hxList field. accord is a primitive boolean that reads false when never
         * set, whereas is_sell is a String that stays null until set, so the two are read and
         * tested in different ways.
         */
        public static class HxListEntity {
            private String id;

            /**
             * A String, like the field of the same name in HouseImgListEntity.ListEntity; neither
             * class parses it as a number.
             */
            private String xx_sumprice;

            private boolean accord;

            private String pic_thumb;

            private String pic_desc;

            private String is_sell;

            public void setId(String id) {
                this.id = id;
            }

            public void setXx_sumprice(String xx_sumprice) {
                this.xx_sumprice = xx_sumprice;
            }

            public void setAccord(boolean accord) {
                this.accord = accord;
            }

            public void setPic_thumb(String pic_thumb) {
                this.pic_thumb = pic_thumb;
            }

            public void setPic_desc(String pic_desc) {
                this.pic_desc = pic_desc;
            }

            public void setIs_sell(String is_sell) {
                this.is_sell = is_sell;
            }

            public String getId() {
                return id;
            }

            public String getXx_sumprice() {
                return xx_sumprice;
            }

            public boolean isAccord() {
                return accord;
            }

            public String getPic_thumb() {
                return pic_thumb;
            }

            public String getPic_desc() {
                return pic_desc;
            }

            public String getIs_sell() {
                return is_sell;
            }
        }

        /**
         * One entry of pictureList. All three fields are Strings, including is_item, so any test
         * on is_item is a string comparison done by the caller.
         */
        public static class PictureListEntity {
            private String id;

            private String is_item;

            private String pic_url;

            public void setIs_item(String is_item) {
                this.is_item = is_item;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getIs_item() {
                return is_item;
            }

            public String getId() {
                return id;
            }

            public String getPic_url() {
                return pic_url;
            }
        }

        /**
         * One point in the pricemovement list. Both time and curr_price are Strings, so any
         * comparison or charting by time or price must parse them first, and the list order is
         * just the order in which entries were set.
         */
        public static class PricemovementEntity {
            private String time;

            private String curr_price;

            public void setTime(String time) {
                this.time = time;
            }

            public void setCurr_price(String curr_price) {
                this.curr_price = curr_price;
            }

            public String getTime() {
                return time;
            }

            public String getCurr_price() {
                return curr_price;
            }
        }
    }
}
