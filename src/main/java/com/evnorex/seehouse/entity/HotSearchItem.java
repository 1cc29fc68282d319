package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

/**
 * Answer of the hot search words: data.keywords is an array of words.
 */
public class HotSearchItem extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String[] keywords;

        public String[] getKeywords() {
            return keywords;
        }
    }
}
