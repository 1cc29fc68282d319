/*
 * Holds a paged list of rows. The wrapper holds one DataEntity with two page counters and a list
 * of PageListEntity rows, each made of string fields plus a list of tag strings. Every accessor
 * stores or returns a value unchanged, and no field is parsed or derived from another.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class LazyMyNeedList extends BaseEntity {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * pageAll and pageMore are strings here, unlike the int counters in HouseNewsListEntity
         * and MyOrderListEntity. An unset value reads as null, not 0, and any numeric comparison
         * needs a parse first.
         */
        private String pageAll;
        private String pageMore;

        /**
         * pageList is null until setPageList runs, so callers must treat a null list and an empty
         * list as separate cases.
         */
        private List<PageListEntity> pageList;

        public void setPageAll(String pageAll) {
            this.pageAll = pageAll;
        }

        public void setPageMore(String pageMore) {
            this.pageMore = pageMore;
        }

        public void setPageList(List<PageListEntity> pageList) {
            this.pageList = pageList;
        }

        public String getPageAll() {
            return pageAll;
        }

        public String getPageMore() {
            return pageMore;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        public static class PageListEntity {
            private String id;
            private String area;
            private String block;
            /**
             * budget, area and hsize are free strings, so no range, unit or format is checked
             * here.
             */
            private String budget;
            private String hsize;
            /**
             * tags holds one string and tagsArray holds a list of strings. Each has its own setter
             * and neither updates the other, so they can disagree when only one is set.
             */
            private String tags;
            private String require;
            private String telephone;
            private String user_id;
            /**
             * status and statusText are likewise independent; setting status does not refresh
             * statusText, and addtime stays an unparsed string.
             */
            private String status;
            private String addtime;
            private String statusText;

            /**
             * tagsArray is null until set, and getTagsArray returns the stored list, so changes
             * made through it alter this row.
             */
            private List<String> tagsArray;

            public void setId(String id) {
                this.id = id;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setBlock(String block) {
                this.block = block;
            }

            public void setBudget(String budget) {
                this.budget = budget;
            }

            public void setHsize(String hsize) {
                this.hsize = hsize;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setRequire(String require) {
                this.require = require;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public void setTagsArray(List<String> tagsArray) {
                this.tagsArray = tagsArray;
            }

            public String getId() {
                return id;
            }

            public String getArea() {
                return area;
            }

            public String getBlock() {
                return block;
            }

            public String getBudget() {
                return budget;
            }

            public String getHsize() {
                return hsize;
            }

            public String getTags() {
                return tags;
            }

            public String getRequire() {
                return require;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getStatus() {
                return status;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getStatusText() {
                return statusText;
            }

            public List<String> getTagsArray() {
                return tagsArray;
            }
        }
    }
}
