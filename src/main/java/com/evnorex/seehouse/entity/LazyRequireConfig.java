/*
 * Holds the options the lazy-house request form is built from: data wraps a DataEntity with four
 * lists, the price steps as bare text and the tags, districts and sizes as key/text pairs.
 * Districts nest their blocks one level deeper. Only the district, block and size entries have
 * setters, so those are the entries whose key and text can be filled in after creation, as an
 * entry the app adds in front needs. Tag entries and all the list fields are set only from the
 * answer.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the lazy-house request options (also kept in the disk cache): price steps, feature
 * tags, districts with their blocks and house sizes. The app puts a "不限" entry in front of the
 * position and size lists itself.
 */
public class LazyRequireConfig extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Price steps as numbers in text, ascending.
         */
        private List<String> priceConfig;
        /**
         * Feature tags as key/text pairs; these have getters only, unlike the other pair types
         * here.
         */
        private List<TagsConfigEntity> tagsConfig;
        private List<PositionConfigEntity> positionConfig;
        /**
         * House sizes, shaped like the blocks: a key and a text, both settable.
         */
        private List<HizeConfigEntity> hizeConfig;

        public List<String> getPriceConfig() {
            return priceConfig;
        }

        public List<TagsConfigEntity> getTagsConfig() {
            return tagsConfig;
        }

        public List<PositionConfigEntity> getPositionConfig() {
            return positionConfig;
        }

        public List<HizeConfigEntity> getHizeConfig() {
            return hizeConfig;
        }

        public static class TagsConfigEntity {
            private String key;
            private String text;

            public String getKey() {
                return key;
            }

            public String getText() {
                return text;
            }
        }

        /**
         * A district and its blocks (sonList).
         */
        public static class PositionConfigEntity {
            private String key;
            private String text;
            /**
             * There is no setter, so a district entry built in the app rather than read from the
             * answer keeps a null sonList; code that walks the blocks must allow for that.
             */
            private List<SonListEntity> sonList;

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

            public List<SonListEntity> getSonList() {
                return sonList;
            }

            /**
             * One block of a district, the innermost level of the position list.
             */
            public static class SonListEntity {
                private String key;
                private String text;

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
            }
        }

        public static class HizeConfigEntity {
            private String key;
            private String text;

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
        }
    }
}
