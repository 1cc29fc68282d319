package com.evnorex.seehouse.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the new-house districts on the map search: one entry per district with its number of
 * buildings and its centre. An entry rides in its marker's extra info as a Parcelable.
 */
public class AreaOfMapEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Parcelable {
        private String areaId;
        private String areaName;
        private int houseNums;
        private double mapx;
        private double mapy;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getHouseNums() {
            return houseNums;
        }

        /**
         * Latitude of the district centre.
         */
        public double getMapx() {
            return mapx;
        }

        /**
         * Longitude of the district centre.
         */
        public double getMapy() {
            return mapy;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.areaId);
            dest.writeString(this.areaName);
            dest.writeInt(this.houseNums);
            dest.writeDouble(this.mapx);
            dest.writeDouble(this.mapy);
        }

        protected DataEntity(Parcel in) {
            this.areaId = in.readString();
            this.areaName = in.readString();
            this.houseNums = in.readInt();
            this.mapx = in.readDouble();
            this.mapy = in.readDouble();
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
