/*
 * Wraps a response whose data holds two lists of HouseListItem, searchResult and otherList, plus
 * an otherType string. All three are set independently and start as null, and the getters hand
 * back the stored lists themselves rather than copies.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class HouseEntity extends BaseEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<HouseListItem> otherList;
        private List<HouseListItem> searchResult;
        /**
         * Nothing in this class ties otherType to otherList; one may be set while the other is
         * null.
         */
        private String otherType;

        public List<HouseListItem> getOtherList() {
            return otherList;
        }

        public void setOtherList(List<HouseListItem> otherList) {
            this.otherList = otherList;
        }

        public List<HouseListItem> getSearchResult() {
            return searchResult;
        }

        public void setSearchResult(List<HouseListItem> searchResult) {
            this.searchResult = searchResult;
        }

        public String getOtherType() {
            return otherType;
        }

        public void setOtherType(String otherType) {
            this.otherType = otherType;
        }
    }
}
