/*
 * Holds one reply that carries two independent lists for a chosen building: its units and its
 * house-size types, each entry an id paired with a name. Neither list refers to the other, so one
 * may be empty or null while the other is filled.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of one building's units and house types, both in one reply.
 */
public class EsfUnitListEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<UnitlistEntity> unitlist;
        private List<HsizelistEntity> hsizelist;

        public List<UnitlistEntity> getUnitlist() {
            return unitlist;
        }

        public List<HsizelistEntity> getHsizelist() {
            return hsizelist;
        }

        public static class UnitlistEntity {
            private String unitid;
            private String unitname;

            public String getUnitid() {
                return unitid;
            }

            public String getUnitname() {
                return unitname;
            }
        }

        /**
         * House-size entries have the same id-and-name shape as units but come in a separate list.
         */
        public static class HsizelistEntity {
            private String hsizeid;
            private String hsizename;

            public String getHsizeid() {
                return hsizeid;
            }

            public String getHsizename() {
                return hsizename;
            }
        }
    }
}
