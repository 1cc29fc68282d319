package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

/**
 * Answer of the server-side query of an order's payment: data.result is true once the order is
 * paid.
 */
public class PayResultEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private boolean result;

        public boolean isResult() {
            return result;
        }
    }
}
