package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of one page of the user's messages, paged by the last message id: pageMore "0" marks
 * the last page.
 */
public class PushMessageEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String pageMore;
        private List<PageListEntity> pageList;

        public String getPageMore() {
            return pageMore;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        /**
         * One message (a row of MessageListAdapter): its id, title, text and time (milliseconds
         * as text).
         */
        public static class PageListEntity {
            private String id;
            private String title;
            private String content;
            private String time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
