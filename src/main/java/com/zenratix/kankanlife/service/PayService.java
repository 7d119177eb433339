/*
 * Declares the Retrofit calls for buying phone recharge products: listing prices, getting an order
 * number, fetching Alipay sign data or payment info, checking for an earlier order and querying
 * whether an order is paid. Paths are relative to the configured base URL, and every value travels
 * as a query parameter.
 */
package com.zenratix.kankanlife.service;

import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.Order;
import com.zenratix.kankanlife.entity.PaySign;
import com.zenratix.kankanlife.entity.PhoneRechargeProduct;
import com.zenratix.kankanlife.entity.WxOrder;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayService { 
	
	//查询充值商品信息
	@POST("phoneservice/getPhonePriceList")
	Call<ClassInfo<List<PhoneRechargeProduct>>> getPhonePriceList(@Query("telephoneno") String telephoneno);

	/**
	 * The int passed as goodsId is sent under the key productId, and the reply wraps an Order in
	 * ClassInfo.
	 */
	@POST("orderservice/getOrderNo")
	Call<ClassInfo<Order>> getAlipayOrderNo(@Query("userId")int userId,@Query("productId") int goodsId,@Query
			("telephoneno") String telephoneno);

	/**
	 * The int parameter named goodsId is sent as orderid here, while the String productId and
	 * orderNo keep their own keys.
	 */
	@POST("orderservice/alipaysigninfo")
	Call<ClassInfo<PaySign>> alipaysigninfo(@Query("userId")int userId,@Query("orderid") int goodsId,@Query
			("productId") String productId,@Query("orderNo") String orderNo);

	//验证是否重复下单
	@POST("orderservice/validateIsOrNotPay")
	Call<ClassInfo<Order>> isIdentityNumberPayed(@Query("flag") int type, @Query("identityNumber") String
			telephone, @Query("requestType") int requestType);

	//请求支付接口
	@POST("toAlipay")
	Call<ResponseBody> authPay(@Query("outTradeNo") String outTradeNo, @Query
			("productCode") String productCode, @Query("outTradeNo") String orderno, @Query("body") String
			productDesc, @Query("subject") String productName, @Query("totalAmount") String orderprice, @Query
			("timeOutExpress") String
			timeoutexpress);
	
	/**
	 * The pay style and the from-model value go out under the keys psyStyle and fromModel as
	 * written.
	 */
	@POST("paychanne/getPayInfo")
	Call<ClassInfo<WxOrder>> getWxOrder(@Query("userId")int userId,@Query("orderNo") String orderno,@Query("psyStyle") int paystyle,@Query("fromModel") int frummodel,@Query("conditionstr") String conditionstr);
	
	/**
	 * The reply's payload is a plain String inside ClassInfo, looked up by order number and
	 * identity number.
	 */
	@POST("orderservice/validateOrderIsPay")
	Call<ClassInfo<String>> getWxPayStatus(@Query("orderNo") String orderno,@Query("identityNumber") String identityNumber);

}
