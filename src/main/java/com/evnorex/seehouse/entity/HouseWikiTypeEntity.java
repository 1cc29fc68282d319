package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the wiki categories: data is the list of categories, each with its name and two icons
 * (pic1 normal, pic2 picked).
 */
public class HouseWikiTypeEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String cateid;
        private String catename;
        private String pic1;
        private String pic2;

        public String getCateid() {
            return cateid;
        }

        public String getCatename() {
            return catename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }
    }
}
