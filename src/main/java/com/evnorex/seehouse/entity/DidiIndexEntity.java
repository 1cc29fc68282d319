package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the see-roll (house-viewing tour) index: the head image, the service phone, the help
 * page address and the areas tours start from.
 */
public class DidiIndexEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String headimg;
        private String telephone;
        private String moveurl;
        private List<AreaListEntity> areaList;

        public String getHeadimg() {
            return headimg;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getMoveurl() {
            return moveurl;
        }

        public List<AreaListEntity> getAreaList() {
            return areaList;
        }

        public static class AreaListEntity {
            private String id;
            private String text;

            public String getId() {
                return id;
            }

            public String getText() {
                return text;
            }
        }
    }
}
