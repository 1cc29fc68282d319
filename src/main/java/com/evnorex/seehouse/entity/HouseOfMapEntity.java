/*
 * Holds the reply of buildings around a map point and lets each building entry travel through a
 * Parcel. writeToParcel and the Parcel constructor must keep one field order because a Parcel
 * stores no names: three strings, then latitude and longitude as doubles.
 */
package com.evnorex.seehouse.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the new-house buildings near a map point: one entry per building with its name,
 * average price and position. An entry rides in its marker's extra info as a Parcelable.
 */
public class HouseOfMapEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Parcelable {
        private String id;
        private String borough_name;
        private String borough_avgprice;
        private double lat;
        private double lng;

        public String getId() {
            return id;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public String getBorough_avgprice() {
            return borough_avgprice;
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

        /**
         * Order is id, name, average price, lat, lng. A new field must be written at the same
         * place here and read at that place in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.borough_name);
            dest.writeString(this.borough_avgprice);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
        }

        /**
         * Reads fields back in the exact write order. Swapping lat and lng here would not fail; it
         * would silently swap the coordinates.
         */
        protected DataEntity(Parcel in) {
            this.id = in.readString();
            this.borough_name = in.readString();
            this.borough_avgprice = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
        }

        /**
         * Android rebuilds entries through this static CREATOR field; newArray only allocates an
         * empty array of the requested size.
         */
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
