package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the new-house search filter options of a city (also kept in the disk cache): the
 * districts with their trading areas, and the price, size, feature, metro and property-type
 * options.
 */
public class SearchListConfigEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<SearchAreaItem> areaConfig;
        private List<SearchConfigItem> priceConfig;
        private List<SearchConfigItem> hsizeConfig;
        private List<SearchConfigItem> featureConfig;
        private List<SearchConfigItem> metroConfig;
        private List<SearchConfigItem> propertyTypeConfig;

        public List<SearchAreaItem> getAreaConfig() {
            return areaConfig;
        }

        public List<SearchConfigItem> getPriceConfig() {
            return priceConfig;
        }

        public List<SearchConfigItem> getHsizeConfig() {
            return hsizeConfig;
        }

        public List<SearchConfigItem> getFeatureConfig() {
            return featureConfig;
        }

        public List<SearchConfigItem> getMetroConfig() {
            return metroConfig;
        }

        public List<SearchConfigItem> getPropertyTypeConfig() {
            return propertyTypeConfig;
        }

        /**
         * A pickable option (text, key, pick state) of the app's own option lists: the extra
         * filters of the spinner screens and the refund reasons.
         */
        public static class FeatureConfigEntity {
            private String key;
            private String text;
            private boolean select;

            public FeatureConfigEntity() {
            }

            public FeatureConfigEntity(String text) {
                this.text = text;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
