/*
 * Declares the app's backend calls as a Retrofit interface. Retrofit generates the implementation,
 * so each method only gives a relative path, its query or form parameters, and the type the JSON
 * payload is parsed into. Every call returns an RxJava Observable of ModelBase wrapping that
 * payload, and callers unwrap the envelope after subscribing. Most endpoints take a lang or locale
 * value that the server receives as a plain query key. Several paths are declared more than once:
 * some pair fixed parameters with a map for free-form keys, and others parse one endpoint into
 * different result types.
 */
package com.dortatia.agent.net;

import com.dortatia.agent.bean.AccountData;
import com.dortatia.agent.bean.AliData;
import com.dortatia.agent.bean.BaseBean;
import com.dortatia.agent.bean.BasicInfoBean;
import com.dortatia.agent.bean.CheckBean;
import com.dortatia.agent.bean.ConfigInfo;
import com.dortatia.agent.bean.ControlBean;
import com.dortatia.agent.bean.CountryBean;
import com.dortatia.agent.bean.CountryListBean;
import com.dortatia.agent.bean.CrmBean;
import com.dortatia.agent.bean.CrmDetailBean;
import com.dortatia.agent.bean.CrmItemBean;
import com.dortatia.agent.bean.CustomerDetailBean;
import com.dortatia.agent.bean.CustomerMsgItem;
import com.dortatia.agent.bean.DataCommon;
import com.dortatia.agent.bean.FileTokenData;
import com.dortatia.agent.bean.FlowDataBean;
import com.dortatia.agent.bean.HaveFavBean;
import com.dortatia.agent.bean.HomeNoticeBean;
import com.dortatia.agent.bean.HotBean;
import com.dortatia.agent.bean.HouseDetailBean;
import com.dortatia.agent.bean.HouseIntroduceBean;
import com.dortatia.agent.bean.HouseRoomBean;
import com.dortatia.agent.bean.HouseSignBean;
import com.dortatia.agent.bean.HousesBean;
import com.dortatia.agent.bean.IndexData;
import com.dortatia.agent.bean.IndiceBean;
import com.dortatia.agent.bean.InsightBean;
import com.dortatia.agent.bean.InvestBean;
import com.dortatia.agent.bean.LanguageBean;
import com.dortatia.agent.bean.ListingPublishBean;
import com.dortatia.agent.bean.LoupanInfoData;
import com.dortatia.agent.bean.MainBean;
import com.dortatia.agent.bean.MapData;
import com.dortatia.agent.bean.MapPoint;
import com.dortatia.agent.bean.MapRimBean;
import com.dortatia.agent.bean.MapSearchData;
import com.dortatia.agent.bean.MessageBean;
import com.dortatia.agent.bean.MessageDataBean;
import com.dortatia.agent.bean.MineInfoBean;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.MyCodeBean;
import com.dortatia.agent.bean.NewCustomerItem;
import com.dortatia.agent.bean.NewsData;
import com.dortatia.agent.bean.NoticeBean;
import com.dortatia.agent.bean.PicDetailBean;
import com.dortatia.agent.bean.PlaceBean;
import com.dortatia.agent.bean.PortraitBean;
import com.dortatia.agent.bean.ProjectData;
import com.dortatia.agent.bean.ProjectItem;
import com.dortatia.agent.bean.PublishAllData;
import com.dortatia.agent.bean.RecCountryData;
import com.dortatia.agent.bean.RegionBean;
import com.dortatia.agent.bean.SaveBean;
import com.dortatia.agent.bean.SchoolClassItem;
import com.dortatia.agent.bean.SchoolProjectItem;
import com.dortatia.agent.bean.SeachBean;
import com.dortatia.agent.bean.SearchBean;
import com.dortatia.agent.bean.SearchData;
import com.dortatia.agent.bean.SearchHotData;
import com.dortatia.agent.bean.SearchListBean;
import com.dortatia.agent.bean.SellHouseBean;
import com.dortatia.agent.bean.SellIndexBean;
import com.dortatia.agent.bean.SellScheduleBean;
import com.dortatia.agent.bean.SellerIdBean;
import com.dortatia.agent.bean.SettingInfoBean;
import com.dortatia.agent.bean.SplashBean;
import com.dortatia.agent.bean.SystemMsgItem;
import com.dortatia.agent.bean.TagBean;
import com.dortatia.agent.bean.UnitBean;
import com.dortatia.agent.bean.UpdateInfo;
import com.dortatia.agent.bean.UserBean;
import com.dortatia.agent.bean.UserFlowDataBean;
import com.dortatia.agent.bean.UserInfo;
import com.dortatia.agent.bean.UserInfoBean;
import com.dortatia.agent.bean.VideoSelectBean;
import com.dortatia.agent.dialog.CountryIndexBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * No path has a leading slash, so Retrofit resolves each one against the base URL the instance is
 * built with, and that base must end in a slash. Prefixes such as v1_1, v1_2 and v7_0 are part of
 * the relative path, so one base URL serves every version.
 */
public interface ApiService {

    /**
     * Retrofit leaves out a query parameter whose value is null. A caller can pass null for region
     * or lang to drop that key instead of sending an empty value.
     */
    @GET("house/features")
    Observable<ModelBase<String>> getFeature(@Query("house_id") String id, @Query("region") String country, @Query("lang") String lang);

    /**
     * Each argument becomes its own query key in the order declared. For example, houseId "12" and
     * lang "en" put house_id=12 first and lang=en last in the URL. The reply is parsed as
     * SettingInfoBean.
     */
    @GET("house/booking_house")
    Observable<ModelBase<SettingInfoBean>> getBookHouse(@Query("house_id") String houseId, @Query("tel") String tel, @Query("code") String code, @Query("first_name") String firstName, @Query("last_name") String lastName, @Query("email") String email, @Query("lang") String lang);

    /**
     * Same booking path, but with a map the caller builds, so it can send any key set. Retrofit
     * throws IllegalArgumentException when the request is built if the map holds a null key or a
     * null value.
     */
    @GET("house/booking_house")
    Observable<ModelBase<SettingInfoBean>> getBookHouse(@QueryMap Map<String, String> params);

    /**
     * The payload type is Object, so no bean is bound to the data. Callers can rely only on the
     * ModelBase envelope.
     */
    @GET("house/applySignHouse")
    Observable<ModelBase<Object>> applySignHouse(@Query("house_id") String houseId);

    /**
     * All three values are sent as strings exactly as given. The caller formats them, and one path
     * serves whatever action_type selects.
     */
    @GET("fav/fav")
    Observable<ModelBase<MainBean>> setFavHouses(@Query("id") String houseId, @Query("obj_type") String objType, @Query("action_type") String action_type);

    /**
     * Takes no parameters, so the query string is empty. Nothing in this declaration identifies
     * the user.
     */
    @GET("fav/is_have_fav")
    Observable<ModelBase<HaveFavBean>> getIsHave();

    @GET("plus/get_tel_code")
    Observable<ModelBase<MyCodeBean>> getCode(@Query("lang") String lang);

    /**
     * Returns a list of CustomerDetailBean, like editCustomer below. The map's keys decide what
     * the server receives, with the same null-key and null-value rule as every QueryMap here.
     */
    @GET("plus/add_remarks")
    Observable<ModelBase<List<CustomerDetailBean>>> addRemarks(@QueryMap Map<String, String> map);

    @GET("plus/edit_customer")
    Observable<ModelBase<List<CustomerDetailBean>>> editCustomer(@QueryMap Map<String, String> map);

    /**
     * This overload never sends turn_middle. The next overload adds that key to the same path, and
     * a null there also leaves the key out.
     */
    @GET("fav/fav_houses")
    Observable<ModelBase<List<SaveBean>>> getFavHouses(@Query("lang") String lang);

    @GET("fav/fav_houses")
    Observable<ModelBase<List<SaveBean>>> getFavHouses(@Query("lang") String lang, @Query("turn_middle") String turn_middle);

    /**
     * Two overloads of foot_print differ only by turn_middle, mirroring the fav_houses pair above.
     */
    @GET("fav/foot_print")
    Observable<ModelBase<List<SaveBean>>> getFootprint(@Query("type") String type, @Query("lang") String lang);

    @GET("fav/foot_print")
    Observable<ModelBase<List<SaveBean>>> getFootprint(@Query("type") String type, @Query("lang") String lang, @Query("turn_middle") String turn_middle);

    /**
     * Shares search/hot_search with showSearch. Here only lang is sent and the reply is parsed as
     * a list of HotBean, while showSearch sends key and expects a single SearchHotData.
     */
    @GET("search/hot_search")
    Observable<ModelBase<List<HotBean>>> getHotSearch(@Query("lang") String lang);

    /**
     * Java picks the overload by argument type. A String goes to index/country_list and returns
     * CountryBean, while a Map goes to v1_1/map/country_list and returns a list of MapPoint.
     */
    @GET("index/country_list")
    Observable<ModelBase<CountryBean>> getCountryList(@Query("lang") String lang);

    /**
     * An int page can never be null, so the key is always sent, as its decimal text: page 3 gives
     * page=3. Endpoints that take page as a String drop the key when it is null.
     */
    @GET("index/index")
    Observable<ModelBase<IndexData>> getIndexData(@Query("page") int page);

    @GET("user/check_email")
    Observable<ModelBase<InvestBean>> checkEmail(@Query("email") String email);

    /**
     * All four values go into the URL query string, so each is URL-encoded by Retrofit, content
     * and img included.
     */
    @GET("vx/my/feedback")
    Observable<ModelBase<AliData>> getFeedback(@Query("type") String type, @Query("content") String content, @Query("mobile") String mobile, @Query("img") String img);

    @GET("user/coin_list")
    Observable<ModelBase<MainBean>> getUserInfo(@Query("lang") String lang);

    @GET("user/getMyInfo")
    Observable<ModelBase<MineInfoBean>> getMineInfo(@Query("lang") String lang);

    /**
     * Sends whatever keys the map holds to user/passport and parses a MainBean.
     */
    @GET("user/passport")
    Observable<ModelBase<MainBean>> userInfo(@QueryMap Map<String, String> map);

    /**
     * FormUrlEncoded makes Retrofit send the Field values URL-encoded in the POST body with an
     * application/x-www-form-urlencoded content type. Retrofit requires at least one Field or
     * FieldMap parameter on such a method.
     */
    @FormUrlEncoded
    @POST("user/reg")
    Observable<ModelBase<UserBean>> getUserReg(@Field("email") String email, @Field("password") String password);

    @GET("v1_1/guide_banner")
    Observable<ModelBase<SplashBean>> getGuideBanner(@Query("lang") String lang);

    /**
     * Same form-body encoding as registration: email and password travel in the body, not the URL.
     */
    @FormUrlEncoded
    @POST("user/login_pwd")
    Observable<ModelBase<UserBean>> getLogin(@Field("email") String email, @Field("password") String password);

    /**
     * The new password is a form field in the POST body, keyed new_password.
     */
    @FormUrlEncoded
    @POST("user/reset_password")
    Observable<ModelBase<UserBean>> getResetPassword(@Field("email") String email, @Field("new_password") String new_password);

    /**
     * Posts to the same user/reg path as getUserReg, but with ten fields. Retrofit leaves out any
     * Field whose value is null, so optional values such as invitation_code can be passed as null.
     */
    @FormUrlEncoded
    @POST("user/reg")
    Observable<ModelBase<UserBean>> userReg(@Field("name") String name, @Field("email") String email, @Field("password") String password, @Field("company_name") String company_name, @Field("country_id") String country_id, @Field("prefix") String prefix, @Field("phone") String phone, @Field("invitation_code") String invitation_code, @Field("confirm_url") String confirm_url, @Field("identity_type") String identity_type);

    /**
     * Map form of registration. Retrofit rejects a null key or value in a FieldMap when the
     * request is built, so optional entries must be left out of the map rather than set to null.
     */
    @FormUrlEncoded
    @POST("user/reg")
    Observable<ModelBase<UserBean>> userReg(@FieldMap Map<String, String> params);

    /**
     * search/search_list is declared three times, with result types MainBean here, a list of
     * SearchData in showSearchList and SeachBean in getSearchData. The caller picks the parse type
     * to match what the server returns for the keys it sends.
     */
    @GET("search/search_list")
    Observable<ModelBase<MainBean>> getSearchList(@Query("key") String key, @Query("lang") String lang);

    /**
     * The no-argument overload hits search/anySearchWhere. The overload taking lang hits
     * search/search_condition and returns a list of CountryIndexBean instead.
     */
    @GET("search/anySearchWhere")
    Observable<ModelBase<SearchBean>> getSearchCondition();

    @GET("search/search_list_empty")
    Observable<ModelBase<List<HousesBean>>> getEmptyList(@Query("lang") String lang);

    @GET("plus/data_application")
    Observable<ModelBase<MessageDataBean>> getDataApplication(@Query("lang") String lang);

    /**
     * The payload is parsed as Object, so only the ModelBase envelope is typed.
     */
    @GET("plus/crmFllowRecord")
    Observable<ModelBase<Object>> crmFollowRecord(@QueryMap Map<String, String> params);

    @GET("plus/crmActionDetail")
    Observable<ModelBase<CrmDetailBean>> crmActionDetail(@QueryMap Map<String, String> params);


    @GET("plus/select_lang")
    Observable<ModelBase<List<LanguageBean>>> getLanguage(@Query("lang") String lang);

    /**
     * house_ids is sent as a single string as given. The shelf, refresh and lower calls share this
     * shape and all return PublishAllData.
     */
    @GET("plus/lower_self")
    Observable<ModelBase<PublishAllData>> getLowerShelf(@Query("house_ids") String house_ids, @Query("lang") String lang);

    @GET("plus/upper_shelf")
    Observable<ModelBase<PublishAllData>> getUpperShelf(@Query("house_ids") String house_ids, @Query("lang") String lang);

    @GET("plus/get_content_list")
    Observable<ModelBase<PublishAllData>> getContentList(@Query("lang") String lang, @Query("type") String type, @Query("page") String page);

    /**
     * Unlike get_content_list, the two delete calls parse the payload as a list of PublishAllData.
     */
    @GET("plus/del_dynamic")
    Observable<ModelBase<List<PublishAllData>>> getdelContentList(@Query("lang") String lang, @Query("id") String id);

    @GET("plus/del_video")
    Observable<ModelBase<List<PublishAllData>>> getdelVideoList(@Query("lang") String lang, @Query("id") String id);

    @GET("plus/select_condition")
    Observable<ModelBase<BasicInfoBean>> getBasicInfo(@Query("lang") String lang);

    @GET("plus/refresh")
    Observable<ModelBase<PublishAllData>> getRefresh(@Query("house_ids") String house_ids, @Query("lang") String lang);

    @GET("plus/my_data")
    Observable<ModelBase<ControlBean>> getControl(@Query("lang") String lang, @Query("house_id") String house_id);

    /**
     * The Java parameter is named houseIds, but the query key sent is house_id.
     */
    @GET("plus/del_houses")
    Observable<ModelBase<BasicInfoBean>> delHouse(@Query("house_id") String houseIds, @Query("lang") String lang);


    @GET("plus/my")
    Observable<ModelBase<AccountData>> getAccountData(@Query("lang") String lang);

    @GET("plus/flow_analysis")
    Observable<ModelBase<FlowDataBean>> getFlowAnalysis(@Query("house_id") String house_id, @Query("day") String day, @Query("lang") String lang);

    @GET("plus/customer_analysis")
    Observable<ModelBase<UserFlowDataBean>> getCustomerAnalysis(@Query("house_id") String house_id, @Query("day") String day, @Query("lang") String lang);

    @GET("plus/user_analysis")
    Observable<ModelBase<PortraitBean>> getUserAnalysis(@Query("house_id") String house_id, @Query("lang") String lang);

    @GET("plus/my_create")
    Observable<ModelBase<MainBean>> updateInfo(@QueryMap Map<String, String> params);

    @GET("search/hot_search")
    Observable<ModelBase<SearchHotData>> showSearch(@Query("key") String key);

    /**
     * Sends is_dev instead of lang and parses a list of SearchData from the shared search_list
     * path.
     */
    @GET("search/search_list")
    Observable<ModelBase<List<SearchData>>> showSearchList(@Query("key") String key, @Query("is_dev") String is_dev);

    @GET("search/search_condition")
    Observable<ModelBase<List<CountryIndexBean>>> getSearchCondition(@Query("lang") String lang);

    @GET("search/search_list")
    Observable<ModelBase<SeachBean>> getSearchData(@Query("key") String key, @Query("lang") String lang);

    /**
     * search/list is also declared as getSellHouseList. Both take a map, but this one parses
     * SearchListBean and the other parses SellHouseBean.
     */
    @GET("search/list")
    Observable<ModelBase<SearchListBean>> getSerachList(@QueryMap Map<String, String> params);

    @GET("plus/version_update")
    Observable<ModelBase<UpdateInfo>> getUpdate(@Query("lang") String lang);

    @GET("seller/my")
    Observable<ModelBase<UserInfoBean>> getUserInfoMore();

    /**
     * Same path and query keys as getVerifyMobile further down, so the two calls build identical
     * requests.
     */
    @GET("user/verify_mobile")
    Observable<ModelBase<MainBean>> getUserVerifyMobile(@Query("country_code") String country_code, @Query("mobile") String mobile, @Query("code") String code);

    @GET("user/send_verify_mobile")
    Observable<ModelBase<MainBean>> getSendVerifyMobile(@Query("country_code") String country_code, @Query("mobile") String mobile);

    /**
     * verify_email and send_verify_email both parse UserInfo, while the mobile pair parses
     * MainBean.
     */
    @GET("user/verify_email")
    Observable<ModelBase<UserInfo>> getVerifyEmail(@Query("email") String email, @Query("code") String code);

    @GET("user/send_verify_email")
    Observable<ModelBase<UserInfo>> getSendVerifyEmail(@Query("email") String email);

    @GET("user/submitAttest")
    Observable<ModelBase<MainBean>> submitAttest(@QueryMap Map<String, String> map);

    @GET("user/setting_info")
    Observable<ModelBase<SettingInfoBean>> getSettingInfo(@Query("lang") String lang);

    @GET("plus/notice")
    Observable<ModelBase<NoticeBean>> notice(@Query("lang") String lang);

    @GET("plus/flow_condition")
    Observable<ModelBase<DataCommon>> getDataCommon(@Query("lang") String lang);

    @GET("plus/dynamic_condition")
    Observable<ModelBase<VideoSelectBean>> getDynamicCondition(@Query("lang") String lang);

    @GET("plus/video_select_condition")
    Observable<ModelBase<VideoSelectBean>> getVideoSelect(@Query("lang") String lang);

    @GET("plus/get_region")
    Observable<ModelBase<RegionBean>> getRegion(@QueryMap Map<String, String> params);

    @GET("plus/insight")
    Observable<ModelBase<InsightBean>> getInsight(@Query("country_id") String country_id, @Query("day") String day, @Query("lang") String lang);

    /**
     * Fixed-key form of get_user_list: key and lang. The next overload sends any keys in a map to
     * the same path.
     */
    @GET("plus/get_user_list")
    Observable<ModelBase<List<NewsData>>> getCheckAccount(@Query("key") String key, @Query("lang") String lang);

    @GET("plus/get_user_list")
    Observable<ModelBase<List<NewsData>>> getCheckAccount(@QueryMap Map<String, String> params);


    /**
     * Same key/lang shape and result type as getCheckAccount, but on plus/search_list.
     */
    @GET("plus/search_list")
    Observable<ModelBase<List<NewsData>>> getCustomerSearchList(@Query("key") String key, @Query("lang") String lang);

    /**
     * Two file token paths return the same FileTokenData. This one sends bucket and domain, and
     * getFileToken on user/file_token sends nothing.
     */
    @GET("plus/file_token")
    Observable<ModelBase<FileTokenData>> getFiletoken(@Query("bucket") String bucket, @Query("domain") String domain);

    @GET("plus/dynamic_edit")
    Observable<ModelBase<AliData>> getPublishDynamic(@Query("title") String title, @Query("type") String type, @Query("content") String content, @Query("house_id") String house_id, @Query("img") String img);

    @GET("user/file_token")
    Observable<ModelBase<FileTokenData>> getFileToken();

    @GET("plus/is_permission")
    Observable<ModelBase<List<InsightBean>>> getDataPermission(@Query("lang") String lang);

    /**
     * plus/get_type_list is declared four times, each with its own payload type. This form sends
     * page as a String, which is dropped when null, and is the only one that sends lang.
     */
    @GET("plus/get_type_list")
    Observable<ModelBase<List<MessageBean>>> getTypeList(@Query("page") String page, @Query("type") String type, @Query("lang") String lang);

    @GET("plus/getPlusCrmList")
    Observable<ModelBase<List<CrmItemBean>>> getPlusCrmList(@QueryMap Map<String, String> params);

    @GET("plus/add_video")
    Observable<ModelBase<List<VideoSelectBean>>> publishVideo(@QueryMap Map<String, String> params);

    @GET("plus/get_house")
    Observable<ModelBase<ListingPublishBean>> getEditShow(@Query("house_id") String house_id, @Query("lang") String lang);

    @GET("plus/get_seller_accid")
    Observable<ModelBase<SellerIdBean>> getSellerId(@Query("house_id") String houseId, @Query("lang") String lang, @Query("is_login") String is_login);

    /**
     * int page is always sent. The element type is SystemMsgItem, while the next two overloads
     * parse nested bean classes from the same path.
     */
    @GET("plus/get_type_list")
    Observable<ModelBase<List<SystemMsgItem>>> getSystemMessageList(@Query("page") int page, @Query("type") String type);

    /**
     * List elements are the nested class NewCustomerItem.NewCustomerBean, not NewCustomerItem
     * itself.
     */
    @GET("plus/get_type_list")
    Observable<ModelBase<List<NewCustomerItem.NewCustomerBean>>> getNewMessageList(@Query("page") int page, @Query("type") String type);

    @GET("plus/get_type_list")
    Observable<ModelBase<List<CustomerMsgItem.CustomerMsgBean>>> getCustomerMessageList(@Query("page") int page, @Query("type") String type);

    @GET("user/country_code")
    Observable<ModelBase<List<CountryListBean>>> getCountryCode(@Query("lang") String lang);

    @GET("user/verify_mobile")
    Observable<ModelBase<MainBean>> getVerifyMobile(@Query("country_code") String country_code, @Query("mobile") String mobile, @Query("code") String code);

    @GET("v1_2/sell/crm_list")
    Observable<ModelBase<CrmBean>> getCrmList(@QueryMap Map<String, String> map);

    @GET("plus/user_detail")
    Observable<ModelBase<CustomerDetailBean>> getCrmDetail(@QueryMap Map<String, String> map);

    @GET("v1_1/index/index")
    Observable<ModelBase<ProjectData>> getProjectData();

    @GET("v1_1/index/country_data")
    Observable<ModelBase<IndiceBean>> getCountryData(@Query("country_id") String country_id);

    /**
     * The v1_1/map calls all take a map of query keys and differ only in path and result type.
     */
    @GET("v1_1/map/city_list")
    Observable<ModelBase<List<MapPoint>>> getCityList(@QueryMap Map<String, String> map);

    @GET("v1_1/map/country_list")
    Observable<ModelBase<List<MapPoint>>> getCountryList(@QueryMap Map<String, String> map);

    @GET("v1_1/map/recommend_country")
    Observable<ModelBase<RecCountryData>> getRecommendCountry(@QueryMap Map<String, String> map);

    @GET("v1_1/map/house_list")
    Observable<ModelBase<List<MapData>>> getHouseList(@QueryMap Map<String, String> map);

    @GET("v1_1/map/search")
    Observable<ModelBase<MapSearchData>> getMapSearch(@QueryMap Map<String, String> map);

    /**
     * Six customer fields go into the query string. Any passed as null are left out.
     */
    @GET("house/houseCrmReport")
    Observable<ModelBase<Object>> houseCrmReport(@Query("house_id") String house_id, @Query("name") String name, @Query("prefix") String prefix, @Query("mobile") String mobile, @Query("pp_no") String pp_no, @Query("sex") String sex);

    @GET("house/getReportHouses")
    Observable<ModelBase<List<ProjectItem>>> getReportHouses(@Query("key") String key, @Query("lang") String lang);

    @GET("common/settingInfo")
    Observable<ModelBase<ConfigInfo>> getConfigInfo();

    /**
     * page is an int, so it is always sent, e.g. page=1, while lang and id are dropped when null.
     */
    @GET("school/getAttachInfo")
    Observable<ModelBase<SchoolProjectItem>> getAttachInfo(@Query("lang") String lang, @Query("id") String id, @Query("page") int page);

    @GET("school/getAttachList")
    Observable<ModelBase<List<SchoolProjectItem>>> getAttachList(@Query("lang") String lang, @Query("type") String type, @Query("page") int page);

    @GET("school/getClasslist")
    Observable<ModelBase<List<SchoolClassItem>>> getClassList(@Query("lang") String lang);

    @GET("common/userAgreement")
    Observable<ModelBase<HomeNoticeBean>> getAgreement();

    @GET("v1_2/sell/index")
    Observable<ModelBase<SellIndexBean>> getSellIndex(@Query("lang") String lang);

    @GET("v1_2/report/receive")
    Observable<ModelBase<SellIndexBean>> getReceive(@Query("id") String id, @Query("lang") String lang);

    @GET("v1_2/report/refuse")
    Observable<ModelBase<SellIndexBean>> getRefuse(@Query("id") String id, @Query("lang") String lang);

    @GET("user/selectLangCoin")
    Observable<ModelBase<BaseBean>> selectLangCoin(@Query("lang") String lang, @Query("coin") String coin);

    @GET("house/detail_pics")
    Observable<ModelBase<List<PicDetailBean>>> getDetailPics(@Query("house_id") String houseId, @Query("lang") String lang);

    @GET("house/detail_rim")
    Observable<ModelBase<List<MapRimBean>>> getDetailRim(@Query("house_id") String houseId);

    /**
     * getDetailInfo is overloaded across two paths. With only houseId it hits
     * v7_0/house/detail-info, and with locale as well it hits house/getProjectDetail.
     */
    @GET("v7_0/house/detail-info")
    Observable<ModelBase<LoupanInfoData>> getDetailInfo(@Query("house_id") String houseId);

    /**
     * Shares house/getProjectDetail with getProjectDetail below. This one sends locale and parses
     * LoupanInfoData, while that one sends lang and parses HouseIntroduceBean.
     */
    @GET("house/getProjectDetail")
    Observable<ModelBase<LoupanInfoData>> getDetailInfo(@Query("house_id") String houseId, @Query("locale") String locale);

    @GET("house/getProjectDetail")
    Observable<ModelBase<HouseIntroduceBean>> getProjectDetail(@Query("house_id") String houseId, @Query("lang") String lang);

    @GET("house/house_room")
    Observable<ModelBase<List<HouseRoomBean>>> getHouseRoom(@Query("id") String id, @Query("v") String v, @Query("lang") String lang);

    @GET("v1_2/sell/schedule")
    Observable<ModelBase<SellScheduleBean>> getSchedule(@Query("lang") String lang);

    @GET("house/getSignedDetail")
    Observable<ModelBase<HouseSignBean>> getSignedDetail(@Query("house_id") String houseId, @Query("lang") String lang);

    /**
     * house/invest is declared three times. This form sends loan settings and parses
     * SettingInfoBean, while the two getInvest overloads parse InvestBean.
     */
    @GET("house/invest")
    Observable<ModelBase<SettingInfoBean>> getHouseInvest(@Query("house_id") String house_id, @Query("room_id") String room_id, @Query("loan_year") String loan_year, @Query("loan_scale") String loan_scale, @Query("loan_rate") String loan_rate, @Query("loan_type") String loan_type);

    @GET("house/invest")
    Observable<ModelBase<InvestBean>> getInvest(@Query("house_id") String house_id, @Query("region") String region, @Query("lang") String lang);

    @GET("house/invest")
    Observable<ModelBase<InvestBean>> getInvest(@QueryMap Map<String, String> params);

    /**
     * The Java parameter is named local, but the query key sent is locale.
     */
    @GET("house/detail")
    Observable<ModelBase<HouseDetailBean>> getHouseDetail(@Query("house_id") String house_id, @Query("locale") String local);

    @GET("plus/add_house")
    Observable<ModelBase<CheckBean>> getDealHouse(@QueryMap Map<String, String> params);

    @GET("v1_2/house/unit")
    Observable<ModelBase<UnitBean>> getUnit(@Query("lang") String lang);

    /**
     * Fixed form sends level, upid and lang. The map overload below reaches the same path with any
     * keys.
     */
    @GET("v1_2/house/get_place")
    Observable<ModelBase<List<PlaceBean>>> getPlace(@Query("level") String level, @Query("upid") String upid, @Query("lang") String lang);

    @GET("v1_2/house/get_place")
    Observable<ModelBase<List<PlaceBean>>> getPlace(@QueryMap Map<String, String> params);

    @GET("v1_2/house/tags")
    Observable<ModelBase<List<TagBean>>> getTags(@Query("lang") String lang);

    @GET("v1_2/sell/agreement_url")
    Observable<ModelBase<CheckBean>> getAgreementurl(@Query("lang") String lang);

    /**
     * The argument named house_id is sent under the query key id.
     */
    @GET("v1_2/house/del")
    Observable<ModelBase<CheckBean>> getDelHouse(@Query("id") String house_id);

    /**
     * Same search/list path as getSerachList, but the payload is parsed as SellHouseBean.
     */
    @GET("search/list")
    Observable<ModelBase<SellHouseBean>> getSellHouseList(@QueryMap Map<String, String> params);

}
