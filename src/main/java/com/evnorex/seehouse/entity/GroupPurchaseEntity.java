package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the group-purchase index: the banner entries and the areas the list can be filtered
 * by.
 */
public class GroupPurchaseEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<HotRecomEntity> hotRecom;
        private List<AreaListEntity> areaList;

        public List<HotRecomEntity> getHotRecom() {
            return hotRecom;
        }

        public List<AreaListEntity> getAreaList() {
            return areaList;
        }

        /**
         * One banner: type "1" and "4" open url as a web page, "2" opens the house whose id url
         * holds, "3" does nothing.
         */
        public static class HotRecomEntity {
            private String pic_address;
            private String type;
            private String url;

            public String getPic_address() {
                return pic_address;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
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
