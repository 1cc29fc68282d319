package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

/**
 * Answer of the splash picture (also kept in the disk cache): data.imgAddress is the picture's
 * address, empty when there is none to show.
 */
public class SpalshEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String imgAddress;

        public String getImgAddress() {
            return imgAddress;
        }
    }
}
