package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

/**
 * Answer of creating the pay parameters of an order: data.str is the signed order string handed
 * to Alipay's PayTask as it is.
 */
public class ConfirmOrderEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String str;

        public String getStr() {
            return str;
        }
    }
}
