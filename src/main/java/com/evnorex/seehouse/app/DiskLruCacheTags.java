package com.evnorex.seehouse.app;

/**
 * 磁盘缓存（DiskLruCacheHelper）的键名
 */
public class DiskLruCacheTags {

    /** 闪屏广告 */
    public static final String splash = "splash";
    /** 首页数据 */
    public static final String index = "index";
    /** 城市列表 */
    public static final String indexCityList = "index_city_list";
    /** 新房搜索条件配置 */
    public static final String searchListConfig = "search_list_config";
    /** 二手房搜索条件配置 */
    public static final String searchListConfig_second_hand = "search_list_config_second_hand";
    /** 房贷计算器利率配置 */
    public static final String loanCalculateConfig = "loan_calculate_config";
    /** 查看经纪人电话 */
    public static final String outputTel = "output_tel";
    /** 懒人找房需求配置 */
    public static final String lazyHouseConfig = "lazy_house_config";
    /** 看房团首页 */
    public static final String didiIndex = "didi_index";
    /** 搜索历史 */
    public static final String SEARCH_HISTROY = "search_history";
}
