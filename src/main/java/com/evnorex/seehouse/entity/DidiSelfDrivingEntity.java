/*
 * Holds a paged list reply in three nested levels: DataEntity carries two page counters and a list
 * of PageListEntity rows, and each row carries its own list of StatusArrayEntity entries. Every
 * level is a plain holder whose setters store values as given and whose getters return them
 * unchanged, so lists are shared references and may be null. The int counters read 0 and the
 * boolean reads false until set, which cannot be told apart from a real zero or false.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class DidiSelfDrivingEntity extends BaseEntity{

    /**
     * Null until setData runs, so getData may return null.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * pageAll and pageMore are stored side by side; nothing here checks one against the other
         * or against the size of pageList.
         */
        private int pageAll;
        private int pageMore;
        private List<PageListEntity> pageList;

        public void setPageAll(int pageAll) {
            this.pageAll = pageAll;
        }

        public void setPageMore(int pageMore) {
            this.pageMore = pageMore;
        }

        public void setPageList(List<PageListEntity> pageList) {
            this.pageList = pageList;
        }

        public int getPageAll() {
            return pageAll;
        }

        public int getPageMore() {
            return pageMore;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        /**
         * One row of the page; every field is text, addtime included, so any date handling belongs
         * to the caller.
         */
        public static class PageListEntity {
            private String id;
            private String name;
            private String house_name;
            private String addtime;
            private String moveurl;
            private String recording;
            /**
             * Per-row list; its order and content come entirely from whoever calls
             * setStatus_array.
             */
            private List<StatusArrayEntity> status_array;

            public void setId(String id) {
                this.id = id;
            }

            public String getRecording() {
                return recording;
            }

            public void setRecording(String recording) {
                this.recording = recording;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setMoveurl(String moveurl) {
                this.moveurl = moveurl;
            }

            public void setStatus_array(List<StatusArrayEntity> status_array) {
                this.status_array = status_array;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getMoveurl() {
                return moveurl;
            }

            public List<StatusArrayEntity> getStatus_array() {
                return status_array;
            }

            /**
             * A numbered, labelled entry with a true or false flag; the flag's getter uses the
             * is-prefix form, isStatus, rather than getStatus.
             */
            public static class StatusArrayEntity {
                private int statusid;
                private String statustext;
                private boolean status;

                public void setStatusid(int statusid) {
                    this.statusid = statusid;
                }

                public void setStatustext(String statustext) {
                    this.statustext = statustext;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }

                public int getStatusid() {
                    return statusid;
                }

                public String getStatustext() {
                    return statustext;
                }

                public boolean isStatus() {
                    return status;
                }
            }
        }
    }
}
