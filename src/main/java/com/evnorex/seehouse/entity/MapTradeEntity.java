package com.evnorex.seehouse.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the second-hand trading areas around a map point: one entry per trading area with its
 * number of listings and its centre. An entry rides in its marker's extra info as a Parcelable.
 */
public class MapTradeEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Parcelable {
        private String tradingid;
        private String tradingname;
        /**
         * Shown as it comes, so it is text.
         */
        private String housecount;
        private double lat;
        private double lng;

        public String getTradingid() {
            return tradingid;
        }

        public String getTradingname() {
            return tradingname;
        }

        public String getHousecount() {
            return housecount;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tradingid);
            dest.writeString(this.tradingname);
            dest.writeString(this.housecount);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
        }

        protected DataEntity(Parcel in) {
            this.tradingid = in.readString();
            this.tradingname = in.readString();
            this.housecount = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
        }

        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
