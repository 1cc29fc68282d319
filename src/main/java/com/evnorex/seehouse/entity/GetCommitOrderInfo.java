/*
 * Holds a reply made of the BaseEntity base plus one DataEntity with house, contact and money text
 * fields and a nested HongbaoEntity. All values are stored and returned as given, with no
 * validation or defaults, so every field starts as null.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

public class GetCommitOrderInfo extends BaseEntity{
    /**
     * Null until setData runs.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String house_id;
        private String house_name;
        private String name;
        private String telephone;
        private String cx_info;
        /**
         * all_money and really_money are separate strings; nothing here computes one from the
         * other or from the hongbao amount, so callers must parse and check them.
         */
        private String all_money;
        private String really_money;
        /**
         * A nested type of its own rather than the RedPacketEntity used in AFC_DetailEntity, so
         * the two red packet shapes can differ.
         */
        private HongbaoEntity hongbao;

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setCx_info(String cx_info) {
            this.cx_info = cx_info;
        }

        public void setAll_money(String all_money) {
            this.all_money = all_money;
        }

        public void setReally_money(String really_money) {
            this.really_money = really_money;
        }

        public void setHongbao(HongbaoEntity hongbao) {
            this.hongbao = hongbao;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getCx_info() {
            return cx_info;
        }

        public String getAll_money() {
            return all_money;
        }

        public String getReally_money() {
            return really_money;
        }

        public HongbaoEntity getHongbao() {
            return hongbao;
        }

        /**
         * An amount and two display texts, all strings; money needs parsing before any sum.
         */
        public static class HongbaoEntity {
            private String money;
            private String use_text;
            private String limit_text;

            public void setMoney(String money) {
                this.money = money;
            }

            public void setUse_text(String use_text) {
                this.use_text = use_text;
            }

            public void setLimit_text(String limit_text) {
                this.limit_text = limit_text;
            }

            public String getMoney() {
                return money;
            }

            public String getUse_text() {
                return use_text;
            }

            public String getLimit_text() {
                return limit_text;
            }
        }
    }
}
