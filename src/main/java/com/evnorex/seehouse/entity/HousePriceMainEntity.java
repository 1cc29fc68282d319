package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the house-price index: the city's average price, when it was updated, how many
 * buildings cut their price, the monthly price trend and the price cuts by district.
 */
public class HousePriceMainEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int avgprice;
        /**
         * Time in milliseconds as text.
         */
        private String updatetime;
        private int downcount;
        private List<PriceListEntity> priceList;
        private List<ZdbEntity> zdb;

        public int getAvgprice() {
            return avgprice;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public int getDowncount() {
            return downcount;
        }

        public List<PriceListEntity> getPriceList() {
            return priceList;
        }

        public List<ZdbEntity> getZdb() {
            return zdb;
        }

        /**
         * One month of the trend: x the month as "yyyy-MM", y the average price (whole number,
         * the chart code casts the lowest one to int).
         */
        public static class PriceListEntity {
            private String x;
            private int y;

            public String getX() {
                return x;
            }

            public int getY() {
                return y;
            }
        }

        /**
         * One district of the price cuts: x its name, y the value of its bar.
         */
        public static class ZdbEntity {
            private String x;
            private int y;

            public String getX() {
                return x;
            }

            public int getY() {
                return y;
            }
        }
    }
}
