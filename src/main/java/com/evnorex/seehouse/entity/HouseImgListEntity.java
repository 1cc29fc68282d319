/*
 * Models a response whose data is a list of groups, each with a type string and its own list of
 * entries. Unlike most wrappers here, data is a List rather than a single DataEntity, so callers
 * iterate groups first and then each group's list. Every accessor only stores or returns a
 * reference, with no copying, checks or conversion.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class HouseImgListEntity extends BaseEntity{

    /**
     * A list of DataEntity, not one object; it is null until setData is called, and an empty list
     * means no groups at all.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One group. The type string labels the group, and nothing here checks it against any set of
     * allowed values.
     */
    public static class DataEntity {
        private String type;

        /**
         * Returned as the same list object that was set, so changes made through getList are seen
         * by every holder of this group.
         */
        private List<ListEntity> list;

        public void setType(String type) {
            this.type = type;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getType() {
            return type;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One entry within a group. Every field is a String, including the numeric-looking xx_
         * fields and is_sell, so any arithmetic, formatting or flag test must parse or compare the
         * text and cope with null for a field that was never set.
         */
        public static class ListEntity {
            private String id;

            private String xx_sumprice;

            private String pic_thumb;

            private String xx_pingmi;

            private String pic_desc;

            private String title;

            private String is_sell;

            private String xx_shi;

            private String xx_ting;

            private String xx_yangtai;

            private String xx_wei;

            /**
             * Setters and getters follow an order different from the field declarations; order
             * does not matter here, as each accessor touches only its own field.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setXx_sumprice(String xx_sumprice) {
                this.xx_sumprice = xx_sumprice;
            }

            public void setXx_pingmi(String xx_pingmi) {
                this.xx_pingmi = xx_pingmi;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setXx_wei(String xx_wei) {
                this.xx_wei = xx_wei;
            }

            public void setXx_ting(String xx_ting) {
                this.xx_ting = xx_ting;
            }

            public void setPic_desc(String pic_desc) {
                this.pic_desc = pic_desc;
            }

            public void setXx_shi(String xx_shi) {
                this.xx_shi = xx_shi;
            }

            public void setIs_sell(String is_sell) {
                this.is_sell = is_sell;
            }

            public void setXx_yangtai(String xx_yangtai) {
                this.xx_yangtai = xx_yangtai;
            }

            public void setPic_thumb(String pic_thumb) {
                this.pic_thumb = pic_thumb;
            }

            public String getId() {
                return id;
            }

            public String getXx_sumprice() {
                return xx_sumprice;
            }

            public String getXx_pingmi() {
                return xx_pingmi;
            }

            public String getTitle() {
                return title;
            }

            public String getXx_wei() {
                return xx_wei;
            }

            public String getXx_ting() {
                return xx_ting;
            }

            public String getPic_desc() {
                return pic_desc;
            }

            public String getXx_shi() {
                return xx_shi;
            }

            public String getIs_sell() {
                return is_sell;
            }

            public String getXx_yangtai() {
                return xx_yangtai;
            }

            public String getPic_thumb() {
                return pic_thumb;
            }
        }
    }
}
