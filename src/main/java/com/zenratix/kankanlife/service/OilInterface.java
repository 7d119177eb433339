/*
 * Declares the Retrofit calls for a fuel service on one fixed host: a token request, banners,
 * brands, nearby stations, station prices, a payment URL, a selection list, invoices and order
 * details. Every annotation carries an absolute URL, so these calls ignore the base URL the
 * Retrofit instance was built with. All calls except getOilBanner take a header map, and each
 * entry in it is added as a request header. Most calls also take a prepared RequestBody.
 */
package com.zenratix.kankanlife.service;

import com.zenratix.kankanlife.entity.OilBannerBean;
import com.zenratix.kankanlife.entity.OilBrandBean;
import com.zenratix.kankanlife.entity.OilDetailBean;
import com.zenratix.kankanlife.entity.OilInvoiceBean;
import com.zenratix.kankanlife.entity.OilInvoiceResultBean;
import com.zenratix.kankanlife.entity.OilModelBean;
import com.zenratix.kankanlife.entity.OilNearBean;
import com.zenratix.kankanlife.entity.OilOrderBean;
import com.zenratix.kankanlife.mine.TestHe;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface OilInterface {

    /**
     * A field in an interface is implicitly public static final, so this is a shared constant. It
     * holds the same scheme, host and port that each annotation below spells out in full.
     */
    String url="https://portal.example:444";



    /**
     * 获取token
     */
    @POST("https://portal.example:444/tuanyou/user/token")
    Call<TestHe> getOilToken(@Body RequestBody requestBody, @HeaderMap Map<String,String> headers);


    /**
     * 获取首页banner
     *
     */
    @GET("https://portal.example:444/tuanyou/get/banners")
    Call<OilBannerBean> getOilBanner();


    /**
     * 获取首页品牌页面数据
     *
     */
    @POST("https://portal.example:444/tuanyou/gas/brand")
    Call<OilBrandBean> getOilBrand(@HeaderMap Map<String,String> headers);


    /**
     * 获取首页附近油站详情
     *
     */
    @POST("https://portal.example:444/tuanyou/gas/near")
    Call<OilNearBean> getNearOil(@Body RequestBody body, @HeaderMap Map<String,String> headers);

    /**
     * 获取油站详情
     *
     */
    @POST("https://portal.example:444/tuanyou/gas/price")
    Call<OilDetailBean> getOilDetail(@Body RequestBody body, @HeaderMap Map<String,String> headers);

    /**
     * 获取支付信息
     *
     */
    @POST("https://portal.example:444/tuanyou/pay/url")
    Call<TestHe> getOilurl(@Body RequestBody body, @HeaderMap Map<String,String> headers);

    /**
     * 获取选择列表
     */
    @POST("https://portal.example:444/tuanyou/select/list")
    Call<OilModelBean> getOilModel(@HeaderMap Map<String,String> headers);


    /**
     * 获取未开发票
     */
    @POST("https://portal.example:444/tuanyou/invoice/not/open")
    Call<OilInvoiceBean> getOpenInvoice(@Body RequestBody body, @HeaderMap Map<String,String> headers);

    /**
     * 确认开发票
     *
     */
    @POST("https://portal.example:444/tuanyou/invoice/save")
    Call<OilInvoiceResultBean> goToOpen(@Body RequestBody body, @HeaderMap Map<String,String> headers);

    /**
     * 获取订单信息
     *
     */
    @POST("https://portal.example:444/tuanyou/order/info")
    Call<OilOrderBean> getOilOrder(@Body RequestBody body, @HeaderMap Map<String,String> headers);

}
