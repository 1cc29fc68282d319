/*
 * Holds the details of one order. The wrapper carries a single DataEntity of string fields for
 * ids, time, money amounts, contact details and several status values. It also holds a list of
 * ReturnListEntity steps, each pairing a text with a boolean. All accessors store or return values
 * as given; nothing is computed, parsed or checked.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class MyOrderInfoEntity extends BaseEntity{

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String order_id;
        private String order_no;
        /**
         * order_time is an unparsed string, so any date handling happens outside this class.
         */
        private String order_time;
        private String house_id;
        /**
         * The three money fields are strings and nothing here relates them, so no sum or
         * difference among all_money, hongbao_money and really_money is enforced. Arithmetic needs
         * parsing and a null check first.
         */
        private String all_money;
        private String hongbao_money;
        private String really_money;
        private String name;
        /**
         * telephone and the tel field declared below are two separate values with separate
         * accessors; setting one leaves the other unchanged.
         */
        private String telephone;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Declaring tel after its accessors is legal Java, since a field's position in the class
         * body does not limit which methods can use it.
         */
        private String tel;
        /**
         * paystatus, returnstatus, buystatus and order_status are independent strings, and
         * order_status_text is not derived from order_status, so updating one does not refresh the
         * others.
         */
        private String paystatus;
        private String returnstatus;
        private String buystatus;
        private String house_name;
        private String order_status;
        private String order_status_text;

        /**
         * returnList is null until setReturnList runs, and getReturnList returns the stored list,
         * not a copy.
         */
        private List<ReturnListEntity> returnList;

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setAll_money(String all_money) {
            this.all_money = all_money;
        }

        public void setHongbao_money(String hongbao_money) {
            this.hongbao_money = hongbao_money;
        }

        public void setReally_money(String really_money) {
            this.really_money = really_money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public void setReturnstatus(String returnstatus) {
            this.returnstatus = returnstatus;
        }

        public void setBuystatus(String buystatus) {
            this.buystatus = buystatus;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public void setReturnList(List<ReturnListEntity> returnList) {
            this.returnList = returnList;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getAll_money() {
            return all_money;
        }

        public String getHongbao_money() {
            return hongbao_money;
        }

        public String getReally_money() {
            return really_money;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public String getReturnstatus() {
            return returnstatus;
        }

        public String getBuystatus() {
            return buystatus;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public List<ReturnListEntity> getReturnList() {
            return returnList;
        }

        /**
         * One step of returnList. status is a primitive boolean, so a step whose status was never
         * set reads as false.
         */
        public static class ReturnListEntity {
            private String text;
            private boolean status;

            public void setText(String text) {
                this.text = text;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getText() {
                return text;
            }

            public boolean isStatus() {
                return status;
            }
        }
    }
}
