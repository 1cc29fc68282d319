/*
 * Holds a list of image groups whose entries can travel between Android components through a
 * Parcel. Each DataEntity carries a count, a type, a name, a select flag and a list of
 * ImglistEntity images, and both nested types implement Parcelable. Writing runs through
 * DataEntity.writeToParcel, which writes its own fields and then each image via writeTypedList.
 * Reading goes back through each CREATOR to the protected Parcel constructors, which must read
 * fields in exactly the written order.
 */
package com.evnorex.seehouse.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class ImgDetailEntity extends BaseEntity {


    /**
     * data stays null until setData runs; the list passed in is stored as is, not copied.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Parcelable {

        private int count;
        private String type;
        private boolean select;
        private String name;

        private List<ImglistEntity> imglist;

        public void setCount(int count) {
            this.count = count;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImglist(List<ImglistEntity> imglist) {
            this.imglist = imglist;
        }

        public int getCount() {
            return count;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        public String getName() {
            return name;
        }

        public List<ImglistEntity> getImglist() {
            return imglist;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, which is the only content flag
            // Parcelable defines.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (int, string, byte, string, list) is a contract with the Parcel
            // constructor below. Reordering or adding a field on one side only makes every later
            // read take the wrong bytes.
            dest.writeInt(this.count);
            dest.writeString(this.type);
            // The boolean is written as a byte of 1 or 0, and the reader turns any non-zero byte
            // back into true.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
            // writeTypedList calls each image's writeToParcel. A null list is written as a count
            // of -1, which createTypedArrayList reads back as null rather than an empty list.
            dest.writeTypedList(this.imglist);
        }

        /**
         * An explicit no-arg constructor is needed because declaring the Parcel constructor
         * removes the default one; without it, new DataEntity() would not compile.
         */
        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.count = in.readInt();
            this.type = in.readString();
            this.select = in.readByte() != 0;
            this.name = in.readString();
            // Uses ImglistEntity.CREATOR, so the nested images come back intact only if
            // ImglistEntity's read order matches its own writeToParcel.
            this.imglist = in.createTypedArrayList(ImglistEntity.CREATOR);
        }

        /**
         * Android finds this public static field by the name CREATOR when unparcelling, so the
         * name must stay. newArray returns an array of nulls of the requested size.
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

        public static class ImglistEntity implements Parcelable {

            private String id;
            private String point;
            private String xx_sumprice;
            private int sumprice;
            private String sell;
            private String pic_desc;
            private boolean select;
            private String pingmi;
            private String pic_url;

            public void setId(String id) {
                this.id = id;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public void setXx_sumprice(String xx_sumprice) {
                this.xx_sumprice = xx_sumprice;
            }

            public void setSumprice(int sumprice) {
                this.sumprice = sumprice;
            }

            public void setSell(String sell) {
                this.sell = sell;
            }

            public void setPic_desc(String pic_desc) {
                this.pic_desc = pic_desc;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setPingmi(String pingmi) {
                this.pingmi = pingmi;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getId() {
                return id;
            }

            public String getPoint() {
                return point;
            }

            public String getXx_sumprice() {
                return xx_sumprice;
            }

            public int getSumprice() {
                return sumprice;
            }

            public String getSell() {
                return sell;
            }

            public String getPic_desc() {
                return pic_desc;
            }

            public boolean isSelect() {
                return select;
            }

            public String getPingmi() {
                return pingmi;
            }

            public String getPic_url() {
                return pic_url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes nine values in this order, with sumprice as an int and select as a byte.
                // The Parcel constructor below reads the same nine values in the same order.
                dest.writeString(this.id);
                dest.writeString(this.point);
                dest.writeString(this.xx_sumprice);
                dest.writeInt(this.sumprice);
                dest.writeString(this.sell);
                dest.writeString(this.pic_desc);
                dest.writeByte(this.select ? (byte) 1 : (byte) 0);
                dest.writeString(this.pingmi);
                dest.writeString(this.pic_url);
            }

            public ImglistEntity() {
            }

            protected ImglistEntity(Parcel in) {
                this.id = in.readString();
                this.point = in.readString();
                this.xx_sumprice = in.readString();
                this.sumprice = in.readInt();
                this.sell = in.readString();
                this.pic_desc = in.readString();
                this.select = in.readByte() != 0;
                this.pingmi = in.readString();
                this.pic_url = in.readString();
            }

            public static final Parcelable.Creator<ImglistEntity> CREATOR = new Parcelable.Creator<ImglistEntity>() {
                @Override
                public ImglistEntity createFromParcel(Parcel source) {
                    return new ImglistEntity(source);
                }

                @Override
                public ImglistEntity[] newArray(int size) {
                    return new ImglistEntity[size];
                }
            };
        }
    }
}
