package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

/**
 * Answer of uploading a head picture: data.head is the address of the stored picture.
 */
public class UserHeadEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String head;

        public String getHead() {
            return head;
        }
    }
}
