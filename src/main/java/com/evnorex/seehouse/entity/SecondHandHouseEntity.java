/*
 * Response model extending BaseEntity whose data carries page counters and a list of
 * SecondHandHouseItem rows.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class SecondHandHouseEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData()
    {
        return data;
    }
    public void setData(DataEntity data)
    {
        this.data = data;
    }
    /**
     * A non-static inner class, so each instance needs an enclosing SecondHandHouseEntity, as in
     * outer.new DataEntity(); it cannot be created from a static context alone.
     */
    public class DataEntity {
        private int pageAll = 0;
        private int pageMore = 0;
        /**
         * Null until set; the counters above are explicitly 0, which matches the int default.
         */
        private List<SecondHandHouseItem> pageList;

        public int getPageAll()
        {
            return pageAll;
        }
        public void setPageAll(int pageAll)
        {
            this.pageAll = pageAll;
        }
        public int getPageMore()
        {
            return pageMore;
        }
        public void setPageMore(int pageMore)
        {
            this.pageMore = pageMore;
        }
        public List<SecondHandHouseItem> getPageList()
        {
            return pageList;
        }
        public void setPageList(List<SecondHandHouseItem> pageList)
        {
            this.pageList = pageList;
        }
    }
}
