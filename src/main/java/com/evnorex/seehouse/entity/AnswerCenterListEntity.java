/*
 * Holds one page of the question list reply. data carries the page's entries and the pageMore
 * flag, which a pager reads to decide whether to ask for another page. Fields only have getters,
 * so absent ones stay null or 0.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of one page of the question list; pageMore 0 marks the last page.
 */
public class AnswerCenterListEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Because this is an int, a reply without the field reads as 0, the same as an explicit
         * last page.
         */
        private int pageMore;
        private List<PageListEntity> pageList;

        public int getPageMore() {
            return pageMore;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        public static class PageListEntity {
            private String questionid;
            private String asktitle;
            private String askdes;
            private String asktype;

            public String getQuestionid() {
                return questionid;
            }

            public String getAsktitle() {
                return asktitle;
            }

            public String getAskdes() {
                return askdes;
            }

            public String getAsktype() {
                return asktype;
            }
        }
    }
}
