package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

/**
 * Answer of the picture upload service (not encrypted): data.img is the address of the stored
 * picture.
 */
public class PicEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
