/*
 * Holds the reply for one question's detail page as nested plain objects: data wraps the
 * question's text, asker, time and answer count, plus a list of its answers and a list of related
 * questions. The fields only have getters and the class never sets them, so any field the reply
 * leaves out keeps Java's default: null for text and lists, 0 for count.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of one question's detail: the question, its answers and similar questions.
 */
public class AnswerCenterInfoEntity extends BaseEntity {
    /**
     * Null when the reply has no data object, so check it before reading through getData.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String asktitle;
        private String askdes;
        private String asktype;
        private String username;
        /**
         * Time in milliseconds as text, shown through DateUtil.MS2strData.
         */
        private String time;
        /**
         * Number of answers; 0 hides the answer block.
         */
        private int count;
        /**
         * Its size is not tied to count; they are separate fields of the reply and nothing here
         * checks that they match.
         */
        private List<AnswerlistEntity> answerlist;
        private List<SamesquestionEntity> samesquestion;

        public String getAsktitle() {
            return asktitle;
        }

        public String getAskdes() {
            return askdes;
        }

        public String getAsktype() {
            return asktype;
        }

        public String getUsername() {
            return username;
        }

        public String getTime() {
            return time;
        }

        public int getCount() {
            return count;
        }

        public List<AnswerlistEntity> getAnswerlist() {
            return answerlist;
        }

        public List<SamesquestionEntity> getSamesquestion() {
            return samesquestion;
        }

        /**
         * One answer; its time stays as text and is not parsed here.
         */
        public static class AnswerlistEntity {
            private String answeruser;
            private String time;
            private String content;

            public String getAnsweruser() {
                return answeruser;
            }

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * A similar question: its id opens its own detail, its title is the row text.
         */
        public static class SamesquestionEntity {
            private String questionid;
            private String asktitle;

            public String getQuestionid() {
                return questionid;
            }

            public String getAsktitle() {
                return asktitle;
            }
        }
    }
}
