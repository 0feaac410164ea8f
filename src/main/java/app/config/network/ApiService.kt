/*
 * Declares the backend endpoints as Retrofit methods, which ApiClient turns into a live proxy.
 * Nearly every call returns a RequestCallbackHolder built by the registered call adapter factory;
 * callers set its listeners and then execute it, as AppConfig does. POST bodies are plain maps
 * serialized by the converter factory, and GET parameters come from @Query or @QueryMap. Paths
 * begin with a slash, so they resolve against the host root of the base URL rather than any path
 * it carries.
 */
package app.config.network

import com.belvitec.qjp.pelnovel.common.bean.AccountData
import com.belvitec.qjp.pelnovel.common.bean.AccountDetailWalterData
import com.belvitec.qjp.pelnovel.common.bean.AssetAmount
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelClassificationData
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelHome
import com.belvitec.qjp.pelnovel.common.bean.BlindDetail
import com.belvitec.qjp.pelnovel.common.bean.CommonConfigItem
import com.belvitec.qjp.pelnovel.common.bean.ComplexItemEntity
import com.belvitec.qjp.pelnovel.common.bean.CouponData
import com.belvitec.qjp.pelnovel.common.bean.CouponPopupData
import com.belvitec.qjp.pelnovel.common.bean.FreightData
import com.belvitec.qjp.pelnovel.common.bean.FullCashs
import com.belvitec.qjp.pelnovel.common.bean.GoodsDetailData
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.common.bean.GoodsInStoreHomeData
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.common.bean.OrderByCreateInfo
import com.belvitec.qjp.pelnovel.common.bean.OrderDiscount
import com.belvitec.qjp.pelnovel.common.bean.OrderInfo
import com.belvitec.qjp.pelnovel.common.bean.OrderRecycleInfoData
import com.belvitec.qjp.pelnovel.common.bean.PhoneChargeOrderInfo
import com.belvitec.qjp.pelnovel.common.bean.PopAlertItem
import com.belvitec.qjp.pelnovel.common.bean.Popup4NewData
import com.belvitec.qjp.pelnovel.common.bean.RecycleCouponPopupData
import com.belvitec.qjp.pelnovel.common.bean.StationPush
import com.belvitec.qjp.pelnovel.common.bean.SuperLinkData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Method names often do not match their paths; the path and the declared result type decide what
 * is requested and how the response is parsed.
 */
interface ApiService {

    /**
     * The result is untyped Any, so callers must cast or inspect whatever the converter produces
     * for this key.
     */
    @GET("/qq-pelnovel/config/commonOne")
    fun getCommonConfig(@Query("key") key: String): RequestCallbackHolder<Any>

    @GET("/qq-pelnovel/pelnoVel/detail")
    fun getBoxDetail(@Query("id") id: Int): RequestCallbackHolder<BlindDetail>

    @GET("/qq-pelnovel//coin_mall/common")
    fun newFreightDescRequest(): RequestCallbackHolder<FreightData>

    @GET("/qq-pelnovel/order/getRecycleInfo")
    fun recycleOrder(@Query("orderId") orderId: Int): RequestCallbackHolder<OrderRecycleInfoData>

    @GET("/qq-pelnovel/order/discountOverview")
    fun getDiscountPrice(@Query("boxId") boxId: Int): RequestCallbackHolder<List<OrderDiscount>>

    /**
     * The Kotlin parameter is pushId, but it goes out as the query parameter id.
     */
    @GET("/qq-pelnovel/push/reportPushId")
    fun uploadPushGuid(@Query("id") pushId: String): RequestCallbackHolder<Any>

    @GET("/qq-pelnovel/config/popupList")
    fun getPopAlerts(): RequestCallbackHolder<List<PopAlertItem>>

    /**
     * The map keys are not checked here; whatever the map holds is serialized as the login body,
     * and loginBySms shares the same AccountData result.
     */
    @POST("/qq-pelnovel/user-base/loginByWeixin")
    fun loginByWx(@Body body: HashMap<String, Any>): RequestCallbackHolder<AccountData>

    @GET("/qq-pelnovel/pelnoVel/classifyList")
    fun homeData(): RequestCallbackHolder<List<PelnoVelClassificationData>>

    @POST("/qq-pelnovel/order/submit")
    fun submitOrder(@Body body: HashMap<String, Any>): RequestCallbackHolder<OrderByCreateInfo>

    @GET("/qq-pelnovel/config/commonList")
    fun getCommonConfigList(): RequestCallbackHolder<List<CommonConfigItem>>

    @GET("/qq-pelnovel/pelnoVel/openPelnoVelMsg")
    fun getBlindOpenSuccessInfo(@Query("id") id: Int): RequestCallbackHolder<List<ComplexItemEntity>>

    @GET("/qq-pelnovel/coin_mall/goods/full")
    fun getStoreCategories(): RequestCallbackHolder<List<GoodsInStoreHomeData>>

    @GET("/qq-pelnovel/fullReturn/info")
    fun getCashInfo(): RequestCallbackHolder<FullCashs>

    @GET("/qq-pelnovel/user-coupon/list")
    fun createCouponRequest(): RequestCallbackHolder<List<CouponData>>

    @GET("/qq-pelnovel/user-asset/assetAmount")
    fun getAssetAmount(): RequestCallbackHolder<AssetAmount>

    @GET("")
    fun get(@Url url: String?, @QueryMap body: HashMap<String, Any>): RequestCallbackHolder<Any>

    /**
     * Paged: pageNum and pageSize go straight into the query with no bounds check at this level.
     */
    @GET("/qq-pelnovel/user-account/log")
    fun getQuBiDetail(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): RequestCallbackHolder<AccountDetailWalterData>

    /**
     * Dynamic POST counterpart of get: url may be absolute or relative to the base, and the map
     * becomes the serialized body.
     */
    @POST("")
    fun post(@Url url: String, @Body body: HashMap<String, Any>): RequestCallbackHolder<Any>

    @GET("/qq-pelnovel/config/popup")
    fun couponPopup(): RequestCallbackHolder<CouponPopupData>

    @POST("/qq-pelnovel/order/create")
    fun createOrderV2(@Body body: HashMap<String, Any>): RequestCallbackHolder<OrderInfo>

    @GET("")
    fun newUserGift(): RequestCallbackHolder<Popup4NewData>

    @POST("/qq-pelnovel/order/pay")
    fun payOrder(@Body body: HashMap<String, Any>): RequestCallbackHolder<OrderByCreateInfo>

    @GET("/qq-pelnovel/pelnoVel/boxList")
    fun pelnoVelList(@Query("id") id: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): RequestCallbackHolder<List<GoodsInPelnoVelData>>

    @GET("/qq-pelnovel/coin_mall/goods/detail")
    fun getGoodsDetail(@Query("goodsId") id: Int): RequestCallbackHolder<GoodsDetailData>

    @GET("/qq-pelnovel/push/stationPush")
    fun fetchStationPushList(): RequestCallbackHolder<List<StationPush>>

    @GET("/qq-pelnovel/pelnoVel/home")
    fun pelnoVelHome(): RequestCallbackHolder<PelnoVelHome>

    /**
     * Both device identifiers are non-null Strings, so callers must pass some value even when one
     * of them is not available.
     */
    @GET("/qq-pelnovel/config/superlink")
    fun newRequest(@Query("android_id") android_id: String, @Query("oaid") oaid: String): RequestCallbackHolder<SuperLinkData>

    @POST("/qq-pelnovel/user-base/sendSmsCode")
    fun sendSmsCode(@Body body: HashMap<String, Any>): RequestCallbackHolder<Any>

    /**
     * AppConfig.openBoxBatch sends its map here and hands the resulting GoodsItemData list to its
     * success callback.
     */
    @POST("/qq-pelnovel/order/openPelnoVelBatch")
    fun openPelnoVelBatch(@Body body: HashMap<String, Any>): RequestCallbackHolder<List<GoodsItemData>>

    @POST("/qq-pelnovel/user-base/login")
    fun loginBySms(@Body body: HashMap<String, Any>): RequestCallbackHolder<AccountData>

    /**
     * Uses the same path as createCouponRequest and differs only by adding the type query
     * parameter.
     */
    @GET("/qq-pelnovel/user-coupon/list")
    fun buildCouponRequest1(@Query("type") type: Int): RequestCallbackHolder<List<CouponData>>

    /**
     * The box id goes out as query id, and a single GoodsItemData comes back instead of the list
     * the batch call returns.
     */
    @GET("/qq-pelnovel/pelnoVel/freeOpen")
    fun tryPlayRequest(@Query("id") boxId: Int): RequestCallbackHolder<GoodsItemData>

    @POST("/qq-pelnovel//order/order_check")
    fun checkOrder(@Body body: HashMap<String, Any>): RequestCallbackHolder<PhoneChargeOrderInfo>

    /**
     * Despite its name, this posts to the delivery-fee payment path and shares OrderByCreateInfo
     * with submitOrder, payOrder and createPayOrder.
     */
    @POST("/qq-pelnovel/order/delivery_fee/pay")
    fun createOrder(@Body body: HashMap<String, Any>): RequestCallbackHolder<OrderByCreateInfo>

    @POST("/qq-pelnovel/order/doRecycle")
    fun doRecycle(@Body body: HashMap<String, Any>): RequestCallbackHolder<RecycleCouponPopupData>

    @GET
    @Streaming
    fun downloadFile(@Url url: String?): DownloadController?

    @GET("/qq-pelnovel/store/itemInPelnoVel")
    fun getGoodsInPelnoVel(@Query("id") id: Int): RequestCallbackHolder<List<GoodsInPelnoVelData>>

    @POST("/qq-pelnovel/fullReturn/applyWithdraw")
    fun applyWithdraw(@Body body: HashMap<String, Any>): RequestCallbackHolder<Any>

    /**
     * This is a GET, not a creation POST: orderId and payType are sent as query parameters.
     */
    @GET("/qq-pelnovel/order/getPayOderInfo")
    fun createPayOrder(
        @Query("orderId") orderId: Int,
        @Query("payType") payType: Int
    ): RequestCallbackHolder<OrderByCreateInfo>
}
