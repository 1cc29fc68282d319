/*
 * Response model extending BaseEntity whose data holds six option lists for search filters. Five
 * use SearchConfigItem elements, while the area list uses SearchAreaItem, the same type
 * SearchParams keeps as its areaItem.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class SecondHandHouseSearchConfigEntity extends BaseEntity {
    /**
     * Null until setData is called.
     */
    private DataEntity data;
    public DataEntity getData()
    {
        return data;
    }
    public void setData(DataEntity data)
    {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing instance, as in outer.new
     * DataEntity().
     */
    public class DataEntity {
        /**
         * None of the six lists is initialised, so each stays null until its setter runs.
         */
        private List<SearchConfigItem> configpricelist;
        private List<SearchConfigItem> confighsizelist;
        /**
         * The only list whose elements are SearchAreaItem; the other five hold SearchConfigItem,
         * so code walking all six cannot treat them as one element type.
         */
        private List<SearchAreaItem> configarealist;
        private List<SearchConfigItem> configbuildingarealist;
        private List<SearchConfigItem> configfacelist;
        private List<SearchConfigItem> configfeaturelist;
        /**
         * Each getter returns the stored list reference, and changes made through it alter this
         * object.
         */
        public List<SearchAreaItem> getConfigarealist()
        {
            return configarealist;
        }
        public void setConfigarealist(List<SearchAreaItem> configarealist)
        {
            this.configarealist = configarealist;
        }
        public List<SearchConfigItem> getConfigpricelist()
        {
            return configpricelist;
        }
        public void setConfigpricelist(List<SearchConfigItem> configpricelist)
        {
            this.configpricelist = configpricelist;
        }
        public List<SearchConfigItem> getConfighsizelist()
        {
            return confighsizelist;
        }
        public void setConfighsizelist(List<SearchConfigItem> confighsizelist)
        {
            this.confighsizelist = confighsizelist;
        }
        public List<SearchConfigItem> getConfigbuildingarealist()
        {
            return configbuildingarealist;
        }
        public void setConfigbuildingarealist(List<SearchConfigItem> configbuildingarealist)
        {
            this.configbuildingarealist = configbuildingarealist;
        }
        public List<SearchConfigItem> getConfigfacelist()
        {
            return configfacelist;
        }
        public void setConfigfacelist(List<SearchConfigItem> configfacelist)
        {
            this.configfacelist = configfacelist;
        }
        public List<SearchConfigItem> getConfigfeaturelist()
        {
            return configfeaturelist;
        }
        public void setConfigfeaturelist(List<SearchConfigItem> configfeaturelist)
        {
            this.configfeaturelist = configfeaturelist;
        }

    }
}
