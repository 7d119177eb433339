/*
 * Declares the Retrofit calls that upload one person's employment or unemployment record. Each
 * method takes the full endpoint URL on every call and sends its scalar fields as URL query
 * parameters. Each returns an unexecuted Call, which the caller must execute or enqueue to get the
 * raw ResponseBody. Only the employment upload is multipart, carrying the two photos as parts.
 */
package com.zenratix.kankanlife.personal_collection;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface EmploymentUrl {

    /**
     * Numeric arguments become text in the query string, so an income of 3500 is sent as
     * income=3500.0 and an isTrain of 1 as isTrain=1. The int, double and byte parameters are
     * primitives and so can never be left out of the request.
     */
    @Multipart
    @POST
    Call<ResponseBody> upLoadEmployment(@Url String url,
                                        @Query("flag") int flag,//新旧系统数据标识
                                        @Query("idcard") String idCard,//公民身份号码
                                        @Query("workMode") int workMode,//就业方式
                                        @Query("companyName") String companyName,//单位名称
                                        @Query("companyTel") String companyTel,//单位电话
                                        @Query("laborCount") int laborCount,
                                        @Query("rgstTimeParam") String rgstTimeParam,//法人注册时间
                                        @Query("flexType") int flexType,//灵活就业类型
                                        @Query("employeeTimeParam") String employeeTimeParam,//就业时间
                                        @Query("employeeChannel") int employeeChannel,//就业渠道
                                        @Query("income") double income,//月收入
                                        @Query("isTrain") byte isTrain,//是否参加职业培训
                                        @Query("location") String location,//就业地点
                                        @Query("workType") String workType,//工种
                                        @Query("industryField") String industryField,//行业领域
                                        @Part MultipartBody.Part photo,//本人照片
                                        @Part MultipartBody.Part photo2//采集员照片
    );

    @POST
    Call<ResponseBody> upLoadUnEmployment(@Url String url,
                                          @Query("flag") int flag,//新旧系统数据标识
                                          @Query("idcard") String idcard,//公民身份号码
                                          @Query("unemployeeReason") int unemployeeReason,//失业原因
                                          @Query("unemployeeTimeParam") String unemployeeTimeParam,//失业时间
                                          @Query("orginalCompany") String orginalCompany,//原工作单位
                                          @Query("quitLaborReason") int quitLaborReason//离开劳动地方原因

    );
}
