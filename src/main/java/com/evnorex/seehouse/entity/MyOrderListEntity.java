/*
 * Holds a paged list of orders. The wrapper carries one DataEntity with int page counters and a
 * list of PageListEntity rows. Each row is a set of strings for ids, time, statuses, money
 * amounts, a house name and a pic value. Accessors only store and return values; nothing is parsed
 * or derived.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class MyOrderListEntity extends BaseEntity {


    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * pageAll and pageMore are ints, so an unset counter reads as 0. LazyMyNeedList keeps the
         * same two names as strings, so code shared between the two cannot treat them alike.
         */
        private int pageAll;
        private int pageMore;

        /**
         * pageList is null until set, and the getter hands back the stored list itself.
         */
        private List<PageListEntity> pageList;

        public void setPageAll(int pageAll) {
            this.pageAll = pageAll;
        }

        public void setPageMore(int pageMore) {
            this.pageMore = pageMore;
        }

        public void setPageList(List<PageListEntity> pageList) {
            this.pageList = pageList;
        }

        public int getPageAll() {
            return pageAll;
        }

        public int getPageMore() {
            return pageMore;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        /**
         * Each row shares most field names with MyOrderInfoEntity.DataEntity, but adds pic and
         * lacks name, telephone, tel and returnList. Copying a row into the detail type therefore
         * leaves those four unset.
         */
        public static class PageListEntity {
            private String order_id;
            private String order_no;
            /**
             * order_time is kept as given, with no parsing or format check.
             */
            private String order_time;
            /**
             * The three status strings and order_status are independent, and order_status_text is
             * never derived from order_status.
             */
            private String paystatus;
            private String returnstatus;
            private String buystatus;
            private String house_id;
            /**
             * Money amounts are strings with no relation enforced among all_money, hongbao_money
             * and really_money, so parse them before doing arithmetic.
             */
            private String all_money;
            private String hongbao_money;
            private String really_money;
            private String house_name;
            /**
             * pic is stored as an unchecked string and is null until set.
             */
            private String pic;
            private String order_status;
            private String order_status_text;

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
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

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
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

            public String getPaystatus() {
                return paystatus;
            }

            public String getReturnstatus() {
                return returnstatus;
            }

            public String getBuystatus() {
                return buystatus;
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

            public String getHouse_name() {
                return house_name;
            }

            public String getPic() {
                return pic;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }
        }
    }
}
