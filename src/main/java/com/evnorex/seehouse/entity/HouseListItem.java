/*
 * Represents one house row that can be passed between Android components. Besides plain getters
 * and setters, it implements Parcelable: writeToParcel flattens every field into a Parcel, and the
 * protected Parcel constructor, called through CREATOR, rebuilds them. The constructor must read
 * the fields in exactly the order they were written, since Parcel values carry no names; adding,
 * removing or reordering a field on one side alone shifts every later value. The no-argument
 * constructor leaves all fields null or false for the setters to fill.
 */
package com.evnorex.seehouse.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HouseListItem implements Parcelable {
    private String pic;
    private String house_name;
    private String house_id;
    private String price;
    private String salestat;
    /**
     * feature holds plain strings and featurecolor holds FeatureItem objects; the two are set
     * separately, and they are parcelled by different calls.
     */
    private List<String> feature;
    private List<FeatureItem> featurecolor;
    private String area_text;
    private String address;
    private String discount;
    /**
     * A String here, while HouseDetailEntity.DataEntity keeps a field of the same name as an int.
     */
    private String borough_properties;
    /**
     * The only primitive field; it is parcelled as a single byte because it is a boolean.
     */
    private boolean hsize;
    private String hsize_text;
    private String hsize_list;
    private String hsize_ids;
    /**
     * A String here, whereas HouseDetailEntity.DataEntity holds hongbao as a RedPacketEntity
     * object.
     */
    private String hongbao;
    private String primary_school;
    private String middle_school;
    private String original_price;
    private String buildingyears;
    /**
     * buildingyears and trading_text are written to the Parcel right after original_price.
     */
    private String trading_text;
    private String collectid;
    private String type;

    public List<String> getFeature() {
        return feature;
    }

    public List<FeatureItem> getFeaturecolor() {
        return featurecolor;
    }

    public String getCollectid() {
        return collectid;
    }

    public void setCollectid(String collectid) {
        this.collectid = collectid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFeaturecolor(List<FeatureItem> featurecolor) {
        this.featurecolor = featurecolor;
    }

    public String getTrading_text() {
        return trading_text;
    }

    public void setTrading_text(String trading_text) {
        this.trading_text = trading_text;
    }

    public String getBuildingyears() {
        return buildingyears;
    }

    public void setBuildingyears(String buildingyears) {
        this.buildingyears = buildingyears;
    }

    public void setFeature(List<String> feature) {
        this.feature = feature;
    }

    public boolean isHsize() {
        return hsize;
    }

    public void setHsize(boolean hsize) {
        this.hsize = hsize;
    }

    public String getHsize_text() {
        return hsize_text;
    }

    public void setHsize_text(String hsize_text) {
        this.hsize_text = hsize_text;
    }

    public String getHsize_list() {
        return hsize_list;
    }

    public void setHsize_list(String hsize_list) {
        this.hsize_list = hsize_list;
    }

    public String getHsize_ids() {
        return hsize_ids;
    }

    public void setHsize_ids(String hsize_ids) {
        this.hsize_ids = hsize_ids;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSalestat() {
        return salestat;
    }

    public void setSalestat(String salestat) {
        this.salestat = salestat;
    }

    public String getArea_text() {
        return area_text;
    }

    public void setArea_text(String area_text) {
        this.area_text = area_text;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getBorough_properties() {
        return borough_properties;
    }

    public void setBorough_properties(String borough_properties) {
        this.borough_properties = borough_properties;
    }

    public String getHongbao() {
        return hongbao;
    }

    public void setHongbao(String hongbao) {
        this.hongbao = hongbao;
    }

    public String getPrimary_school() {
        return primary_school;
    }

    public void setPrimary_school(String primary_school) {
        this.primary_school = primary_school;
    }

    public String getMiddle_school() {
        return middle_school;
    }

    public void setMiddle_school(String middle_school) {
        this.middle_school = middle_school;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument one; it
     * sets nothing, so every field starts null or false.
     */
    public HouseListItem(){

    }

    /**
     * Returns 0, so the Parcel reports no special contents such as file descriptors; none of the
     * fields hold one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes in this method is the wire format; the Parcel constructor below
        // reads the same fields in the same order.
        dest.writeString(this.pic);
        dest.writeString(this.house_name);
        dest.writeString(this.house_id);
        dest.writeString(this.price);
        dest.writeString(this.salestat);
        // writeStringList accepts null, and createStringArrayList on the reading side gives back
        // null for it, so feature round-trips a null as null.
        dest.writeStringList(this.feature);
        // writeList passes each element through Parcel.writeValue, so every FeatureItem must be a
        // type Parcel can write, or this call throws at runtime.
        dest.writeList(this.featurecolor);
        dest.writeString(this.area_text);
        dest.writeString(this.address);
        dest.writeString(this.discount);
        dest.writeString(this.borough_properties);
        // The boolean is written as one byte, 1 for true and 0 for false, and read back below with
        // readByte() != 0.
        dest.writeByte(this.hsize ? (byte) 1 : (byte) 0);
        dest.writeString(this.hsize_text);
        dest.writeString(this.hsize_list);
        dest.writeString(this.hsize_ids);
        dest.writeString(this.hongbao);
        dest.writeString(this.primary_school);
        dest.writeString(this.middle_school);
        dest.writeString(this.original_price);
        dest.writeString(this.buildingyears);
        dest.writeString(this.trading_text);
        // collectid and type come last; appending a new field after type on both sides leaves
        // every earlier position unchanged.
        dest.writeString(this.collectid);
        dest.writeString(this.type);
    }

    /**
     * Rebuilds an item by reading fields in writeToParcel's order; it is protected, so outside
     * code reaches it through CREATOR.
     */
    protected HouseListItem(Parcel in) {
        this.pic = in.readString();
        this.house_name = in.readString();
        this.house_id = in.readString();
        this.price = in.readString();
        this.salestat = in.readString();
        this.feature = in.createStringArrayList();
        // readList fills an existing list instead of returning one, so an empty ArrayList is
        // created first; as a result featurecolor is never null after unparcelling, even if null
        // was written.
        this.featurecolor = new ArrayList<>();
        // FeatureItem's class loader is passed so that Parcel can resolve the element class when
        // rebuilding each entry.
        in.readList(this.featurecolor,FeatureItem.class.getClassLoader());
        this.area_text = in.readString();
        this.address = in.readString();
        this.discount = in.readString();
        this.borough_properties = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written in writeToParcel.
        this.hsize = in.readByte() != 0;
        this.hsize_text = in.readString();
        this.hsize_list = in.readString();
        this.hsize_ids = in.readString();
        this.hongbao = in.readString();
        this.primary_school = in.readString();
        this.middle_school = in.readString();
        this.original_price = in.readString();
        this.buildingyears = in.readString();
        this.trading_text = in.readString();
        this.collectid = in.readString();
        this.type = in.readString();
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild Parcelable objects, so
     * this field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<HouseListItem> CREATOR = new Parcelable.Creator<HouseListItem>() {
        @Override
        public HouseListItem createFromParcel(Parcel source) {
            return new HouseListItem(source);
        }

        @Override
        public HouseListItem[] newArray(int size) {
            // Returns an array of the given size with every slot null, for Parcel to fill.
            return new HouseListItem[size];
        }
    };
}
