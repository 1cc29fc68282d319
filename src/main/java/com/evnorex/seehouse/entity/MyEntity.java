/*
 * Wraps one DataEntity holding three strings, collect, order and hongbao, each set and returned
 * unchanged.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

public class MyEntity extends BaseEntity {


    /**
     * data is null until setData runs, and each of the three strings is null until set, so even
     * numeric-looking values need a null check and parsing.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String collect;
        private String order;
        private String hongbao;

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getHongbao() {
            return hongbao;
        }

        public void setHongbao(String hongbao) {
            this.hongbao = hongbao;
        }
    }
}
