package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the question-centre index: data is the list of questions shown on the first screen.
 */
public class AnswerCenterEntity extends BaseEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String questionid;
        private String asktitle;
        private String askdes;
        private String asktype;

        public String getQuestionid() {
            return questionid;
        }

        public String getAsktitle() {
            return asktitle;
        }

        public String getAskdes() {
            return askdes;
        }

        public String getAsktype() {
            return asktype;
        }
    }
}
