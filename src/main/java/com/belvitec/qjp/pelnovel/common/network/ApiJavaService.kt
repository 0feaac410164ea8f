/*
 * Declares the Retrofit endpoints for box, store, coupon, asset, order, login, SMS and config
 * data. ApiJavaManager turns this interface into apiService. Each method returns a LuckyRequest,
 * or a DownloadRequest for downloads, which callers configure and then submit, as GlobalApiUtil
 * does. The POST methods take a string-keyed map that the custom converter writes as the request
 * body.
 */
package com.belvitec.qjp.pelnovel.common.network

import com.belvitec.qjp.pelnovel.common.bean.AccountData
import com.belvitec.qjp.pelnovel.common.bean.AssetAmount
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelHome
import com.belvitec.qjp.pelnovel.common.bean.BlindDetail
import com.belvitec.qjp.pelnovel.common.bean.CommonConfigItem
import com.belvitec.qjp.pelnovel.common.bean.CouponData
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.common.bean.GoodsInStoreHomeData
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.common.bean.OrderByCreateInfo
import com.belvitec.qjp.pelnovel.common.bean.OrderInfo
import com.belvitec.qjp.pelnovel.common.bean.PopAlertItem

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The paths start with a slash, so Retrofit resolves them from the host root of the base URL and
 * drops any path the base URL has.
 */
interface ApiJavaService {
    /**
     * 获取盲盒列表
     */
    @GET("/qq-pelnovel/pelnoVel/home")
    fun getPelnoVelHome(): LuckyRequest<PelnoVelHome>

    /**
     * 优惠券列表
     */
    @GET("/qq-pelnovel/user-coupon/list")
    fun getCouponList(): LuckyRequest<List<CouponData>>


    /**
     * 获取全局弹窗列表
     */
    @GET("/qq-pelnovel/config/popupList")
    fun getPopConfig(): LuckyRequest<List<PopAlertItem>>

    /**
     * 获取全局公共配置
     */
    @GET("/qq-pelnovel/config/commonList")
    fun getCommonConfig(): LuckyRequest<List<CommonConfigItem>>

    /**
     * 获取指定盲盒内的商品
     */
    @GET("/qq-pelnovel/store/itemInPelnoVel")
    fun getGoodsInPelnoVel(@Query("id") id: Int): LuckyRequest<List<GoodsInPelnoVelData>>

    /**
     * 获取商城主页商品
     */
    @GET("/qq-pelnovel/store/home")
    fun getGoodsInStoreHome(): LuckyRequest<List<GoodsInStoreHomeData>>


    /**
     * 获取盲盒详情
     */
    @GET("/qq-pelnovel/pelnoVel/detail")
    fun getBoxDetail(@Query("id") id: Int): LuckyRequest<BlindDetail>

    /**
     * 获取资产分布
     */
    @GET("/qq-pelnovel/user-asset/assetAmount")
    fun getAssetAmount(): LuckyRequest<AssetAmount>


    /**
     * 提交订单。
     */
    @POST("/qq-pelnovel/order/submit")
    fun subMitOrder(@Body body: HashMap<String, Any>): LuckyRequest<OrderByCreateInfo>


    /**
     * 生成后获取第三方支付所需订单信息
     */
    @GET("/qq-pelnovel/order/getPayOderInfo")
    fun getSignOrderInfo(@Query("orderId") orderId: Int): LuckyRequest<OrderByCreateInfo>

    /**
     * 开启盲盒
     */
    @POST("/qq-pelnovel/order/openPelnoVel")
    fun openPelnoVel(@Body body: HashMap<String, Any>): LuckyRequest<GoodsItemData>

    /**
     * 通过验证码登录
     */
    @POST("/qq-pelnovel/user-base/login")
    fun login(@Body body: HashMap<String, Any>): LuckyRequest<AccountData>

    /**
     * 发送短信验证码。
     */
    @POST("/qq-pelnovel/user-base/sendSmsCode")
    fun sendSmsCode(@Body body: HashMap<String, Any>): LuckyRequest<Any>

    /**
     * 创建订单
     */
    @POST("/qq-pelnovel/order/create")
    fun createOrder(@Body body: HashMap<String, Any>): LuckyRequest<OrderInfo>

    /**
     * 下载文件
     */
    @Streaming
    @GET
    fun download(@Url url: String): DownloadRequest

    @GET
    fun jsQuery(@Url url: String, @QueryMap body: HashMap<String, Any>): LuckyRequest<Any>

    /**
     * The empty path leaves the target entirely to the url argument, and the map is sent as the
     * body.
     */
    @POST("")
    fun jsPost(@Url url: String, @Body body: HashMap<String, Any>): LuckyRequest<Any>

}
