package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

/**
 * Answer of submitting an order: data holds the id of the new order.
 */
public class CommitOrderEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
