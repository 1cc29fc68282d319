/*
 * Holds the reply that lists a village's buildings, each an id with its display name; data stays
 * null if the reply has none, and getters return the stored list itself.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the buildings of one village.
 */
public class EsfBuildingListEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String buildingid;
        private String buildingname;

        public String getBuildingid() {
            return buildingid;
        }

        public String getBuildingname() {
            return buildingname;
        }
    }
}
