/*
 * Builds the request URLs the app sends to its server, with one static getter per endpoint. Each
 * getter joins a base prefix with a fixed relative path when it is called. Most take the prefix
 * from App.getCommonAddress(), while a few use BASE_APP_URL, App.getIp or App.getOtherAddress().
 * Nothing is cached, so a change in what App reports takes effect on the next call. The version
 * segment after the prefix (V2, V3, V4 or V5) is fixed per endpoint and must match the route the
 * server exposes.
 */
package com.evnorex.seehouse.app;

/**
 * Has no instance state and is used only through its static members. Each result depends on what
 * App returns at the moment of the call.
 */
public class UrlConstants {

	/**
	 * Public, static and not final, so other code can reassign it. getInviteCodeHelpUrl reads it
	 * on every call and so follows any reassignment. APK_DOWNLOAD_URL below copies its value once,
	 * when the class initializes, and keeps that value afterwards.
	 */
	public static String BASE_APP_URL = "http://app.seehouse-host.example/brkf"; // 域名地址

	public static String getInviteCodeHelpUrl() {
		// The slash is supplied here because the base value has no trailing slash. The result is
		// the base followed by "/yqm/".
		return BASE_APP_URL + "/yqm/";
	}

	public static String getShoppingHouse() {
		// The path already carries "?test=1", so a caller adding query parameters must join them
		// with "&", not "?". For example, appending "&id=5" yields
		// "...V2/buyHouseKnowledge?test=1&id=5".
		return App.getCommonAddress() + "V2/buyHouseKnowledge?test=1";
	}

	public static String getNewsHouse() {
		// Same query-string rule as getShoppingHouse, because this URL also ends in "?test=1".
		return App.getCommonAddress() + "V2/houseNews?test=1";
	}

	// 下载地址
	public static String APK_DOWNLOAD_URL = BASE_APP_URL;
	// 需求配置地址
	public static String getRequireConfigUrl() {
		// No separator is inserted, so App.getCommonAddress() must end with "/" for
		// "V2/requireConfig" to form a valid path. The same precondition holds for every getter
		// built on that prefix.
		return App.getCommonAddress() + "V2/requireConfig";
	}
	// 提交需求地址
	public static String getAddRequireUrl() {
		return App.getCommonAddress() + "V2/addRequire";
	}
	// 免费找房首页数据
	public static String getFreeFindIndexUrl() {
		return App.getCommonAddress() + "V2/freeFindIndex";
	}
	// 我的需求
	public static String getMyRequireUrl() {
		return App.getCommonAddress() + "V2/myRequire";
	}
	// 房价首页地址
	public static String getHousePriceIndexUrl() {
		return App.getCommonAddress() + "V2/housePriceIndex";
	}
	// 热销推荐地址
	public static String getHotHouseUrl() {
		return App.getCommonAddress() + "V2/hotHouse";
	}
	// 找房首页--推荐楼盘
	public static String getCutPricehouseeUrl() {
		// Unlike its neighbours, this endpoint is under V4. Changing the segment sends the request
		// to a different server route.
		return App.getCommonAddress() + "V4/cutPricehouse";
	}
	// 提交数据找房
	public static String getIndexSubmitUrl() {
		return App.getCommonAddress() + "V2/indexSubmit";
	}
	// 猜你喜欢
	public static String getGuessYouLikeUrl() {
		return App.getCommonAddress() + "V2/guessYouLike";
	}

	/**
	 * 城市列表
	 *
	 * @return
	 */
	public static String getCityList() {
		// City list, city-open and index data come from the V5 route group.
		return App.getCommonAddress() + "V5/cityList";
	}

	public static String getCityOpen() {
		return App.getCommonAddress() + "V5/cityOpen";
	}
	public static String getIndexUrl() {
		return App.getCommonAddress() + "V5/index";
	}

	// 热门搜索列表
	public static String getHotSearchUrl() {
		return App.getCommonAddress() + "V2/hotSearch";
	}

	public static String getSearchListConfigUrl() {
		return App.getCommonAddress() + "V5/searchListConfig";
	}

	// 搜索联想
	public static String getSearchConnect() {
		// Autocomplete and keyword search here use V2 paths, while getSearchByKeyword further down
		// uses "V5/keywordSearch". They are different server routes.
		return App.getCommonAddress() + "V2/searchAutocomplete";
	}
	// 搜索结果
	public static String getSearchResult() {
		return App.getCommonAddress() + "V2/searchByKeyword";
	}

	// 楼盘详情
	public static String getHouseDetailUrl() {
		return App.getCommonAddress() + "V4/houseInfo";
	}
	// 楼盘户型图列表
	public static String getHouseImgList() {
		// Floor plans for a new-house project use this V2 route. Village floor plans use
		// "V5/getVillageHsize" further down.
		return App.getCommonAddress() + "V2/hsizeList";
	}
	// 楼盘列表
	public static String getSearchListUrl() {
		return App.getCommonAddress() + "V5/searchList";
	}
	// 楼盘图片详情
	public static String getHouseImgDetailUrl() {
		return App.getCommonAddress() + "V2/imgDetail";
	}

	// 注册
	public static String getRegisterUrl() {
		return App.getCommonAddress() + "V4/register";
	}
	// 获取短信验证码
	public static String getSmsCodeUrl() {
		// App.getIp is read as a field, not called as a method. "index.php/Other/VerifyCode/send"
		// is appended to it directly, so this URL does not pass through the common versioned
		// prefix. getIp must end with "/" for the join to be valid.
		return App.getIp + "index.php/Other/VerifyCode/send";
	}
	// 闪屏页图
	public static String getSplashPicUrl() {
		// Uses the same getIp-based prefix and joining rule as getSmsCodeUrl.
		return App.getIp + "index.php/Other/Ad/getAdv";
	}

	// 密码登录
	public static String getPWDLoginUrl() {
		return App.getCommonAddress() + "V2/login";
	}

	// 验证码登录
	public static String getVerifyLoginUrl() {
		return App.getCommonAddress() + "V2/verifyLogin";
	}

	// 修改密码
	public static String getChangePasswordUrl() {
		return App.getCommonAddress() + "V2/changePassword";
	}

	// 收藏
	public static String getCollectUrl() {
		// Collecting uses V5, while listing collections in getMyCollectUrl uses V2. Each getter's
		// version segment is set independently.
		return App.getCommonAddress() + "V5/collect";
	}

	// 报名
	public static String getSignUptUrl() {
		return App.getCommonAddress() + "V2/recordTelephone";
	}

	// 我的看房列表
	public static String getMySeeHouseList() {
		return App.getCommonAddress() + "V2/mySeeHouse";
	}

	// 地图找房
	public static String getAreaOfMap() {
		// The map search for new houses and its nearby lookup both use V5. The second-hand map
		// routes use the separate "V5/esfMap..." paths below.
		return App.getCommonAddress() + "V5/mapIndex";
	}

	// 地图找房周边
	public static String getNearByHouse() {
		return App.getCommonAddress() + "V5/mapFindNear";
	}

	// 我的收藏列表
	public static String getMyCollectUrl() {
		return App.getCommonAddress() + "V2/myCollect";
	}

	// 贷款利率
	public static String getLoanRateList() {
		// The only getter built on App.getOtherAddress(). Its path has no version segment, so that
		// prefix alone decides which API the request reaches.
		return App.getOtherAddress() + "Moneyrate/ratelist";
	}


	// 修改个人资料
	public static String getChangeBasicInfo() {
		return App.getCommonAddress() + "V2/changeBasicInfo";
	}

	// 特惠团购首页
	public static String getTeamBuyIndex() {
		return App.getCommonAddress() + "V2/teambuyIndex";
	}

	// 意见反馈
	public static String getAdviceFeedBack() {
		return App.getCommonAddress() + "V2/feedback";
	}

	// 特惠团购列表
	public static String getTeamBuyList() {
		return App.getCommonAddress() + "V2/teambuyList";
	}

	// 团购详情
	public static String getTeamBuyInfo() {
		return App.getCommonAddress() + "V4/teambuyInfo";
	}

	// 上传头像
	public static String getUploadHeadUrl() {
		return App.getCommonAddress() + "V2/uploadHead";
	}

	/**
	 * 查询看房详情
	 * @return
	 */
	public static String getSeeHouseDetails(){

		return App.getCommonAddress() + "V2/seeHouseInfo";
	}

	//消息列表
	public static String getMsgList(){
		return App.getCommonAddress() + "V2/msgList";
	}

	//新房 找房 --- 楼盘动态
	public static String getNewsIndex(){
		return App.getCommonAddress() + "V2/newsIndex";
	}


	//新房 找房 --- 楼盘动态--》Webview
	public static String getNewsPage(){
		return App.getCommonAddress() + "V2/newsPage";
	}

	/**
	 * 滴滴出行首页
	 * @return
	 */
	public static String getDidiIndex(){
		// The ride-related getters from here to getSelfDriving use the V3 route group.
		return App.getCommonAddress() + "V3/didiIndex";
	}

	/**
	 * 滴滴出行列表
	 * @return
	 */
	public static String getDidiList(){
		return App.getCommonAddress() + "V3/didiList";
	}

	/**
	 * 滴滴出行记录订单
	 * @return
	 */
	public static String getRecordDidi(){
		return App.getCommonAddress() + "V3/recordDidi";
	}

	/**
	 * 在线下单
	 * @return
	 */
	public static String getByCar(){
		return App.getCommonAddress()  + "V3/byCar";
	}

	/**
	 * 自驾
	 * @return
	 */
	public static String getSelfDriving(){
		return App.getCommonAddress()  + "V3/selfDriving";
	}

	/**
	 * 专车生成订单信息
	 * @return
	 */
	public static String getCreateOrderInfo(){
		// The order and payment getters from here to getOrderDel all use V4 routes.
		return App.getCommonAddress() + "V4/createOrderInfo";
	}

	/**
	 *  专车确认下单接口
	 * @return
	 */
	public static String getConfirmOrder(){
		return App.getCommonAddress() + "V4/confirmOrder";
	}

	/**
	 *  我的订单
	 * @return
	 */
	public static String getMyOrder(){
		return App.getCommonAddress() + "V4/myOrder";
	}

	/**
	 * 订单详情
	 * @return
	 */
	public static String getMyOrderInfo(){
		return App.getCommonAddress() + "V4/orderInfo";
	}

	/**
	 * 调起支付
	 * @return
	 */
	public static String getCreatePayParam(){
		return App.getCommonAddress() + "V4/createPayParam";
	}

	/**
	 * 获取支付结果
	 * @return
	 */
	public static String getPayResult(){
		return App.getCommonAddress() + "V4/payResult";
	}

	/**
	 * 删除订单接口
	 * @return
	 */
	public static String getOrderDel(){
		return App.getCommonAddress() + "V4/orderDel";
	}

	/**
	 * 我的邀请码
	 * @return
	 */
	public static String getInviteCode(){
		return App.getCommonAddress() + "V4/myInvite";
	}

	/**
	 * 红包列表
	 * @return
	 */
	public static String getRedPacketListUrl(){
		return App.getCommonAddress() + "V4/hongbaoList";
	}

	/**
	 * 退款接口
	 * @return
	 */
	public static String getRefundUrl(){
		return App.getCommonAddress() + "V4/applyReturn";
	}

	/**
	 * 抢红包接口
	 * @return
	 */
	public static String getRedPacketUrl(){
		return App.getCommonAddress() + "V4/getHongbao";
	}

	/**
	 * 确认支付接口
	 * @return
	 */
	public static String getConfirmBuyUrl(){
		return App.getCommonAddress() + "V4/confirmBuy";
	}

	/**
	 * 我的红包
	 * @return
	 */
	public static String getMyHongBaoUrl(){
		return App.getCommonAddress() + "V4/myHongbao";
	}

	/**
	 * 删除红包
	 * @return
	 */
	public static String getHongBaoDelUrl(){
		return App.getCommonAddress() + "V4/hongbaoDel";
	}

	/**
	 * 新闻资讯
	 * @return
	 */
	public static String getFangNewsUrl(){
		return App.getCommonAddress() + "V4/fangNews";
	}

	/**
	 * 二手房搜索配置
	 * @return
	 */
	public static String getSecondHandHouseSearchConfig(){
		// From here down, the second-hand housing getters use V5. The route names differ from the
		// method names; for example, getSecondHandHouseSearchConfig maps to "V5/esfSearchConfig".
		return App.getCommonAddress() + "V5/esfSearchConfig";
	}
	/**
	 * 二手房列表
	 * @return
	 */
	public static String getSecondHandHouseList(){
		return App.getCommonAddress() + "V5/esfSearch";
	}
	/**
	 * 关键字搜索
	 * @return
	 */
	public static String getSearchByKeyword(){
		// This V5 keyword search is a separate route from the V2 getSearchResult above.
		return App.getCommonAddress() + "V5/keywordSearch";
	}
	/**
	 * 二手房房源详情
	 * @return
	 */
	public static String getHouseResourceDetail(){
		return App.getCommonAddress() + "V5/esfInfo";
	}
	/**
	 * 小区详情
	 * @return
	 */
	public static String getVillageInfo(){
		return App.getCommonAddress() + "V5/villageInfo";
	}

	/**
	 * 搜索小区联想接口
	 * @return
	 */
	public static String getEsfAutocomplete(){

		return App.getCommonAddress() + "V5/esfAutocomplete";
	}

	/**
	 * 小区楼栋列表
	 * @return
	 */
	public static String getEsfBuildingList(){

		return App.getCommonAddress() + "V5/esfBuildingList";
	}

	/**
	 * 小区单元列表
	 * @return
	 */
	public static String getEsfUnitList(){

		return App.getCommonAddress() + "V5/esfUnitList";
	}

	/**
	 * 委托发布
	 * @return
	 */
	public static String getEntrustSubmit(){

		return App.getCommonAddress() + "V5/entrustSubmit";
	}

	/**
	 * 二手房地图找房
	 * @return
	 */
	public static String getEsfAreaOfMap(){

		// Together with the trading and village markers below, this builds three map routes that
		// share the "V5/esfMap" stem.
		return App.getCommonAddress() + "V5/esfMapIndex";
	}

	/**
	 * 成交行情标注
	 * @return
	 */
	public static String getEsfTradeOfMap(){

		return App.getCommonAddress() + "V5/esfMapTrading";
	}

	/**
	 * 小区标注
	 * @return
	 */
	public static String getEsfVillageOfMap(){

		return App.getCommonAddress() + "V5/esfMapVillage";
	}

	/**
	 * 购房助手
	 * @return
	 */
	public static String getAskIndex(){

		return App.getCommonAddress() + "V5/askIndex";
	}
	/**
	 * 问答列表
	 * @return
	 */
	public static String getAskList(){

		return App.getCommonAddress() + "V5/askList";
	}

	/**
	 * 二手房图片列表接口
	 * @return
	 */
	public static String getESFImg() {
		return App.getCommonAddress() + "V5/esfImgs";
	}

	/**
	 * 问题问答详情接口
	 * @return
	 */
	public static String getQuestionInfo(){

		return App.getCommonAddress() + "V5/questionInfo";
	}

	/**
	 * 提交问题
	 * @return
	 */
	public static String getAsk(){

		return App.getCommonAddress() + "V5/ask";
	}

	/**
	 * 二手房问答分类
	 * @return
	 */
	public static String getAskType(){

		return App.getCommonAddress() + "V5/asktype";
	}

	/**
	 * 二手房百科
	 * @return
	 */
	public static String getEsfBaike(){

		return App.getCommonAddress() + "V5/esfBaike";
	}

	/**
	 * 二手房百科列表
	 * @return
	 */
	public static String getEsfBaikeList(){

		return App.getCommonAddress() + "V5/esfBaikeList";
	}

	/**
	 * 小区图片列表
	 * @return
	 */
	public static String getVillageImg(){

		return App.getCommonAddress() + "V5/villagePic";
	}

	/**
	 * 我的看房记录
	 * @return
	 */
	public static String getMySeeRecord(){

		return App.getCommonAddress() + "V5/mySeeRecord";
	}

	/**
	 * 看房预约
	 * @return
	 */
	public static String getSeeSubmit(){

		return App.getCommonAddress() + "V5/seeSubmit";
	}
	/**
	 * 我的委托记录
	 * @return
	 */
	public static String getMyEntrustRecord(){

		return App.getCommonAddress() + "V5/myEntrustRecord";
	}

	/**
	 * 我的信息页
	 * @return
	 */
	public static String getMyCenter(){

		return App.getCommonAddress() + "V5/myCenter";
	}

	/**
	 * 小区户型列表
	 * @return
	 */
	public static String getVillageHouseTypeImgList(){

		// The route is "V5/getVillageHsize", which does not match the method name. Search by path,
		// not by name, when tracing server calls.
		return App.getCommonAddress() + "V5/getVillageHsize";
	}

	/**
	 * 我的问答列表
	 * @return
	 */
	public static String getMyQuestion(){

		return App.getCommonAddress() + "V5/myQuestion";
	}

	/**
	 * 我要约看
	 * @return
	 */
	public static String getYuYuetUrl() {

		// The route is "V5/yuyue", and the spelling of the method name does not appear in the URL.
		return App.getCommonAddress() + "V5/yuyue";
	}

	/**
	 * 我的小区收藏列表
	 * @return
	 */
	public static String getMyCollectVillage() {

		return App.getCommonAddress() + "V5/myCollectVillage";
	}

	/**
	 * 我的房源收藏列表
	 * @return
	 */
	public static String getMyCollectVHouse() {

		return App.getCommonAddress() + "V5/myCollectHouse";
	}

	/**
	 * 拨打电话
	 * @return
	 */
	public static String getOutputTel() {

		// Like the other getters, this one builds a new string on each call and contains only the
		// endpoint path. Any request parameters are added by the caller.
		return App.getCommonAddress() + "V5/outputTel";
	}



}
