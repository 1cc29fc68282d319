/*
 * Response model for a paged list of entries: it extends BaseEntity and nests a page-info holder
 * whose list carries one PageListEntity per entry, with each entry field kept as a String.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class MyProblemListEntity extends BaseEntity {
    /**
     * Null until setData is called, so readers must check it before reaching getPageList.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be built without an enclosing MyProblemListEntity instance.
     */
    public static class DataEntity {
        /**
         * pageAll and pageMore are ints and stay 0 if never set, so a missing value and a real
         * zero look the same.
         */
        private int pageAll;
        private int pageMore;
        /**
         * Null until set; getPageList returns the stored reference, not a copy, so changes made
         * through it show up in this object.
         */
        private List<PageListEntity> pageList;

        public int getPageAll() {
            return pageAll;
        }

        public void setPageAll(int pageAll) {
            this.pageAll = pageAll;
        }

        public int getPageMore() {
            return pageMore;
        }

        public void setPageMore(int pageMore) {
            this.pageMore = pageMore;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        public void setPageList(List<PageListEntity> pageList) {
            this.pageList = pageList;
        }

        public static class PageListEntity {
            /**
             * Every field of an entry is a String, so any numeric or date handling of these values
             * has to parse them first.
             */
            private String askid;
            private String asktitle;
            private String asktype;
            private String isanswer;
            private String asktime;

            public String getAskid() {
                return askid;
            }

            public void setAskid(String askid) {
                this.askid = askid;
            }

            public String getAsktitle() {
                return asktitle;
            }

            public void setAsktitle(String asktitle) {
                this.asktitle = asktitle;
            }

            public String getAsktype() {
                return asktype;
            }

            public void setAsktype(String asktype) {
                this.asktype = asktype;
            }

            public String getIsanswer() {
                return isanswer;
            }

            public void setIsanswer(String isanswer) {
                this.isanswer = isanswer;
            }

            public String getAsktime() {
                return asktime;
            }

            public void setAsktime(String asktime) {
                this.asktime = asktime;
            }
        }
    }
}
