package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the question types a user can pick when asking: data is the list of types.
 */
public class AnswerCenterTypeEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String fangtypeid;
        private String fangtypename;

        public String getFangtypeid() {
            return fangtypeid;
        }

        public String getFangtypename() {
            return fangtypename;
        }
    }
}
