/*
 * Carries the village entries of the map search, each parcelled with its marker. Unlike the
 * district and trading-area entries it adds two flags, collect and changeBackground, both with
 * setters. A marker's favourite state and picked bubble can therefore change after loading and
 * survive a round trip through the Parcel. The parcel order is four strings, lat, lng, collect,
 * changeBackground, and writeToParcel and the Parcel constructor must keep it identical.
 */
package com.evnorex.seehouse.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the second-hand villages around a map point: one entry per village with its number of
 * listings, average price, position and whether the user has it among his favourites. An entry
 * rides in its marker's extra info as a Parcelable.
 */
public class MapVillageEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Parcelable {
        private String villageid;
        private String villagename;
        private String housecount;
        private String avgprice;
        private double lat;
        private double lng;
        /**
         * Whether the village is among the user's favourites; setCollect lets the app update it
         * without a new answer.
         */
        private boolean collect;
        /**
         * Whether the marker shows the red (picked) bubble; kept by the app, not sent by the
         * server.
         */
        private boolean changeBackground;

        public String getVillageid() {
            return villageid;
        }

        public String getVillagename() {
            return villagename;
        }

        public String getHousecount() {
            return housecount;
        }

        public String getAvgprice() {
            return avgprice;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public boolean isChangeBackground() {
            return changeBackground;
        }

        public void setChangeBackground(boolean changeBackground) {
            this.changeBackground = changeBackground;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.villageid);
            dest.writeString(this.villagename);
            dest.writeString(this.housecount);
            dest.writeString(this.avgprice);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
            // Booleans go into the Parcel as one byte each, 1 for true and 0 for false.
            dest.writeByte(this.collect ? (byte) 1 : (byte) 0);
            dest.writeByte(this.changeBackground ? (byte) 1 : (byte) 0);
        }

        protected DataEntity(Parcel in) {
            this.villageid = in.readString();
            this.villagename = in.readString();
            this.housecount = in.readString();
            this.avgprice = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
            // Any non-zero byte reads back as true; these two reads must stay after the two
            // doubles to match the write order.
            this.collect = in.readByte() != 0;
            this.changeBackground = in.readByte() != 0;
        }

        /**
         * Android finds this by name when it unparcels an entry, so it must stay public static
         * final and keep the name CREATOR.
         */
        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                // Returns an array of the asked size with every slot null.
                return new DataEntity[size];
            }
        };
    }
}
