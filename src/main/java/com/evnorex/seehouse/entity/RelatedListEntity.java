package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the home page's "guess you like": data.result is a list of new-house rows.
 */
public class RelatedListEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<HouseListItem> result;

        public List<HouseListItem> getResult() {
            return result;
        }
    }
}
