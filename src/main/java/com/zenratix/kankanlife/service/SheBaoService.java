/*
 * Declares the social-insurance identity endpoints. bindIdCards uploads a single file part, with
 * the ID number, name, flag and user id as query values. verifyProgress looks up status by ID
 * number and name, and its reply is parsed straight into VerifyProgress with no ClassInfo wrapper.
 * getBindIdCardsList returns the bound IDs for a user.
 */
package com.zenratix.kankanlife.service;

import com.zenratix.kankanlife.entity.BindID;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.VerifyProgress;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface SheBaoService {

    //社保信息认证
    @Multipart
    @POST("kankan/bindIdCards")
    Call<ClassInfo<String>> bindIdCards(@Part MultipartBody.Part file,
                                        @Query("identityNumber") String identityNumber,
                                        @Query("name") String name,
                                        @Query("flag") int flag,
                                        @Query("userId") int userId);


    //查询信息进度
    @POST("kankan/verifyProgress")
    Call<VerifyProgress> verifyProgress(@Query("identityNumber") String identityNumber,
                                        @Query("name") String name);

    //获取已绑定的身份证编号   传入userId
    @POST("kankan/getBindIdCardsList")
    Call<ClassInfo<List<BindID>>> getBindIdCardsList(@Query("userId") int userId);




}
