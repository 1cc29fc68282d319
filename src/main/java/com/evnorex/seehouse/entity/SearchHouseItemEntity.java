package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the keyword search over villages and new houses: data is the list of matches.
 */
public class SearchHouseItemEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One match: type "esf" (a village with second-hand listings) or "newhouse" (a new house,
     * whose id then stands in villageid); housecount is how many listings or buildings it has.
     */
    public static class DataEntity {
        private String type;
        private String villageid;
        private String villagename;
        private String housecount;

        public String getType() {
            return type;
        }

        public String getVillageid() {
            return villageid;
        }

        public String getVillagename() {
            return villagename;
        }

        public String getHousecount() {
            return housecount;
        }
    }
}
