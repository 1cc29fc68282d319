/*
 * Holds a paged list of news rows. The wrapper holds one DataEntity, which carries two int page
 * counters and a list of PageListEntity rows. Each row has an id string, a text string and a long
 * time value. Every accessor stores or returns a value unchanged; nothing is validated or
 * computed.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class HouseNewsListEntity  extends BaseEntity{

    /**
     * data stays null until setData runs, so callers must check getData before reading into it.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Both counters are primitive ints, so an unset counter reads as 0 rather than null.
         */
        private int pageMore;
        private int pageAll;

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
            private String newsid;
            private String news;
            /**
             * newstime is stored as given with no unit conversion, and an unset value reads as 0.
             */
            private long newstime;

            public void setNewsid(String newsid) {
                this.newsid = newsid;
            }

            public void setNews(String news) {
                this.news = news;
            }

            public void setNewstime(long newstime) {
                this.newstime = newstime;
            }

            public String getNewsid() {
                return newsid;
            }

            public String getNews() {
                return news;
            }

            public long getNewstime() {
                return newstime;
            }
        }
    }
}
