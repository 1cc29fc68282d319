package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the village name completion when entrusting a second-hand house: the villages whose
 * names match the typed keyword.
 */
public class EsfAutoCompleteEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String villageid;
        private String villagename;

        public String getVillageid() {
            return villageid;
        }

        public String getVillagename() {
            return villagename;
        }
    }
}
