/*
 * Response model for a paged list extending BaseEntity: data carries page counters and a list of
 * PageListEntity rows, each row holding twelve String fields. Several row fields share names with
 * RedPacketEntity (hongbao_id, money, use_text, limit_text), but the two are separate types and
 * nothing here converts one into the other.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class RedPacketListEntity extends BaseEntity{
    /**
     * Null until setData is called, so callers reading getData().getPageList() need to check it
     * first.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested class, so Java lets it be instantiated without a RedPacketListEntity.
     */
    public static class DataEntity {
        /**
         * Both counters are primitive ints and default to 0 when never set; for example, a freshly
         * built DataEntity reports getPageAll() == 0 and getPageMore() == 0.
         */
        private int pageAll;
        private int pageMore;
        /**
         * Null until setPageList runs; getPageList hands back this same list, so edits made by a
         * caller change this object.
         */
        private List<PageListEntity> pageList;

        public void setPageMore(int pageMore) {
            this.pageMore = pageMore;
        }

        public void setPageAll(int pageAll) {
            this.pageAll = pageAll;
        }

        public void setPageList(List<PageListEntity> pageList) {
            this.pageList = pageList;
        }

        public int getPageMore() {
            return pageMore;
        }

        public int getPageAll() {
            return pageAll;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        public static class PageListEntity {
            /**
             * hongbao_id and id are two separate fields with separate accessors, and setting one
             * leaves the other untouched.
             */
            private String hongbao_id;
            /**
             * status and status_text are stored independently, and nothing here keeps the two in
             * step.
             */
            private String status;
            private String id;
            private String addtime;
            private String status_text;
            private String limit_text;
            /**
             * Every row field, money and the ids included, is a String, so sorting or summing
             * needs explicit parsing; for example, "10" sorts before "9" when compared as text.
             */
            private String money;
            private String house_id;
            private String type;
            private String house_name;
            private String use_text;
            private String order_id;

            public void setId(String id) {
                this.id = id;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setHongbao_id(String hongbao_id) {
                this.hongbao_id = hongbao_id;
            }

            public void setLimit_text(String limit_text) {
                this.limit_text = limit_text;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public void setUse_text(String use_text) {
                this.use_text = use_text;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getId() {
                return id;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getStatus() {
                return status;
            }

            public String getHongbao_id() {
                return hongbao_id;
            }

            public String getLimit_text() {
                return limit_text;
            }

            public String getMoney() {
                return money;
            }

            public String getHouse_id() {
                return house_id;
            }

            public String getType() {
                return type;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getUse_text() {
                return use_text;
            }

            public String getOrder_id() {
                return order_id;
            }
        }
    }
}
