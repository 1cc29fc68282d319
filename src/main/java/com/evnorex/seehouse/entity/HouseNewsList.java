/*
 * Holds one page of a paged news list: pageAll and pageMore are ints, and pageList holds
 * PageListEntity rows. The ints read 0 and the list reads null until set, and the getters return
 * the stored list itself. Each row keeps its values as Strings, including updatetime and islink,
 * so callers parse or compare them.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class HouseNewsList extends BaseEntity {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * pageAll and pageMore mirror the two paging ints in HouseListEntity; neither class checks
         * their range or relation to the list size.
         */
        private int pageAll;

        private int pageMore;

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
         * One news row. updatetime is kept as text, not as a number or date, so sorting or
         * formatting by it needs parsing. islink is also a String, so any decision between url and
         * contentid based on it is a string comparison made outside this class.
         */
        public static class PageListEntity {
            private String contentid;

            private String title;

            private String thumb;

            private String updatetime;

            private String description;

            private String islink;

            private String url;

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIslink(String islink) {
                this.islink = islink;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContentid() {
                return contentid;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getDescription() {
                return description;
            }

            public String getIslink() {
                return islink;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
