package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the home page index of a city; also kept in the disk cache for the next start.
 */
public class IndexEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * searchDefault is the search box hint, maptab which map-search tabs the city has, didi whether
     * the see-roll (ride subsidy) tab shows; then the banners, the channel icons and the colour
     * blocks A-D.
     */
    public static class DataEntity {
        private String searchDefault;
        private MaptabEntity maptab;
        private boolean didi;
        private List<BannerListEntity> bannerList;
        private List<IndexiconEntity> indexicon;
        private List<BlockListEntity> blockList;

        public String getSearchDefault() {
            return searchDefault;
        }

        public MaptabEntity getMaptab() {
            return maptab;
        }

        public boolean isDidi() {
            return didi;
        }

        public List<BannerListEntity> getBannerList() {
            return bannerList;
        }

        public List<IndexiconEntity> getIndexicon() {
            return indexicon;
        }

        public List<BlockListEntity> getBlockList() {
            return blockList;
        }

        public static class MaptabEntity {
            private boolean newhouse;
            private boolean esf;

            public boolean isNewhouse() {
                return newhouse;
            }

            public boolean isEsf() {
                return esf;
            }
        }

        /**
         * One banner: type "1" and "4" open url as a web page, "2" opens the house whose id url
         * holds.
         */
        public static class BannerListEntity {
            private String pic_address;
            private String type;
            private String url;

            public String getPic_address() {
                return pic_address;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * One channel icon: point (a number as text, 1-12) picks the screen it opens.
         */
        public static class IndexiconEntity {
            private String point;
            private String icon;
            private String name;

            public String getPoint() {
                return point;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One colour block: position "A" to "D", its image and the page it opens.
         */
        public static class BlockListEntity {
            private String position;
            private String img;
            private String url;

            public String getPosition() {
                return position;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
