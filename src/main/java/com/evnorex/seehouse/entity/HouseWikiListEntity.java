package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of one page of wiki articles of a category: pageMore 0 marks the last page.
 */
public class HouseWikiListEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int pageMore;
        private List<PageListEntity> pageList;

        public int getPageMore() {
            return pageMore;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        /**
         * One article: newsid pages the list, url is the page opened, title the row text.
         */
        public static class PageListEntity {
            private String newsid;
            private String title;
            private String url;

            public String getNewsid() {
                return newsid;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
