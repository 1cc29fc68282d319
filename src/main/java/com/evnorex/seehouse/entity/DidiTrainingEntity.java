package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of one page of ride-subsidy trips (打车看房): pageMore 0 marks the last page.
 */
public class DidiTrainingEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int pageMore;
        private List<PageListEntity> pageList;

        public int getPageMore() {
            return pageMore;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        /**
         * One trip: time is a timestamp in milliseconds as text, fee the subsidy, status "2" a
         * finished (greyed) trip, statusText its label, moveurl the share page.
         */
        public static class PageListEntity {
            private String id;
            private String name;
            private String start;
            private String end;
            private String time;
            private String fee;
            private String status;
            private String statusText;
            private String moveurl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public String getTime() {
                return time;
            }

            public String getFee() {
                return fee;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getMoveurl() {
                return moveurl;
            }
        }
    }
}
