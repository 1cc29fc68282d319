/*
 * Holds one page of a paged HouseListItem list: pageList carries the rows, and the two ints
 * pageMore and pageAll carry paging values. Both ints read 0 when never set, and pageList stays
 * null, so a caller cannot tell an unset value from a real 0 through this class alone.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class HouseListEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Plain int with no range check; the meaning of its values is left to callers.
         */
        private int pageMore;
        private List<HouseListItem> pageList;
        private int pageAll;

        public int getPageMore() {
            return pageMore;
        }

        public void setPageMore(int pageMore) {
            this.pageMore = pageMore;
        }

        public List<HouseListItem> getPageList() {
            return pageList;
        }

        public void setPageList(List<HouseListItem> pageList) {
            this.pageList = pageList;
        }

        public int getPageAll() {
            return pageAll;
        }

        public void setPageAll(int pageAll) {
            this.pageAll = pageAll;
        }
    }
}
