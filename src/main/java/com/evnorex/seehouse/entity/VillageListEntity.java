/*
 * Response model extending BaseEntity whose data pairs page counters with a list of HouseListItem
 * rows.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class VillageListEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so it needs an enclosing VillageListEntity instance to be created.
     */
    public class DataEntity {
        private int pageAll = 0;
        private int pageMore = 0;

        /**
         * Null until setPageList runs; getPageList returns this same list, not a copy.
         */
        private List<HouseListItem> pageList;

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

        public List<HouseListItem> getPageList() {
            return pageList;
        }

        public void setPageList(List<HouseListItem> pageList) {
            this.pageList = pageList;
        }
    }
}
