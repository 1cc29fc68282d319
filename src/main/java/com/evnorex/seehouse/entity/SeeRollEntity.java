package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of one page of the see-roll (ride-to-view) houses: data.pageList, pageMore 0 marks the
 * last page. SeeHouseDetailsEntity reuses DataEntity for one house-viewing tour, so DataEntity
 * also holds the tour's fields.
 */
public class SeeRollEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int pageMore;
        private List<PageListEntity> pageList;

        /**
         * Tour fields (getSeeHouseDetails): startTime is seconds as text, over tells a finished
         * tour, peopleNums how many joined, overplus the time left as text, line_call the phone of
         * the tour, lineimg the route picture, houseList the houses visited.
         */
        private String id;
        private String title;
        private boolean over;
        private String peopleNums;
        private String overplus;
        private String line_call;
        private String place;
        private String startTime;
        private String bussta;
        private String bus;
        private String contact;
        private String lineimg;
        private List<HouseListItem> houseList;

        public int getPageMore() {
            return pageMore;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isOver() {
            return over;
        }

        public String getPeopleNums() {
            return peopleNums;
        }

        public String getOverplus() {
            return overplus;
        }

        public String getLine_call() {
            return line_call;
        }

        public String getPlace() {
            return place;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getBussta() {
            return bussta;
        }

        public String getBus() {
            return bus;
        }

        public String getContact() {
            return contact;
        }

        public String getLineimg() {
            return lineimg;
        }

        public List<HouseListItem> getHouseList() {
            return houseList;
        }

        /**
         * One house of the list: a row without mobileurl opens the house's detail by house_id,
         * one with it opens that page. enrollnums is the number signed up, discount the offer
         * text (empty for none), id the tour id a tour list opens.
         */
        public static class PageListEntity {
            private String id;
            private String house_id;
            private String house_name;
            private String area_text;
            private String pic;
            private String price;
            private String discount;
            private String enrollnums;
            private String mobileurl;

            public String getId() {
                return id;
            }

            public String getHouse_id() {
                return house_id;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getArea_text() {
                return area_text;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }

            public String getDiscount() {
                return discount;
            }

            public String getEnrollnums() {
                return enrollnums;
            }

            public String getMobileurl() {
                return mobileurl;
            }
        }
    }
}
