/*
 * Declares the Retrofit endpoints for catalog menus and published notices. Every method is a POST,
 * but all its values go out as URL query parameters; the only exception is the file parts of
 * insertPublishInfo_02. Catalogs are fetched top-down: getSuperCatalog first, then getChildCatalog
 * with a parent id. Listings are paged, and most replies are wrapped in ClassInfo. Both insert
 * methods post to the same path. They differ only in the files array, which requires the multipart
 * form. Deleting takes one string that joins several ids.
 */
package com.zenratix.kankanlife.service;

import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.PublishClass;
import com.zenratix.kankanlife.entity.PublishInformation;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface PublishInformationService {
    //获取所有父级菜单公告信息
    @POST("kankan/getSuperCatalog")
    Call<ClassInfo<List<PublishClass>>> getSuperCatalog();

    //根据父级菜单获取所有子级菜单公告信息
    @POST("kankan/getChildCatalog")
    Call<ClassInfo<List<PublishClass>>> getChildCatalog(@Query("parentid") int id);

    //根据条件展示生活菜单子菜单
    @POST("kankan/freePublishInfo")
    Call<ClassInfo<List<PublishInformation>>> freePublishInfo(@Query("page") int page, @Query("publishProvince") String publishProvince, @Query("publishCity") String publishCity, @Query("publishCountry") String publishCountry, @Query("superCategoryname") String superCategoryname, @Query("categoryname") String categoryname, @Query("location_x") double location_x, @Query("location_y") double location_y);

    //根据省市县获取推荐信息
    @POST("kankan/recommendedInfo")
    Call<ClassInfo<List<PublishInformation>>> recommendedInfo(@Query("page") int page, @Query("publishProvince") String publishProvince, @Query("publishCity") String publishCity, @Query("publishCountry") String publishCountry);

    // 发布公告信息（不含文件类型）
    @POST("kankan/insertPublishInfo")
    Call<ClassInfo<String>> insertPublishInfo_01(@Query("flag") int flag, @Query("publishName") String publishName, @Query("publish_name") String publish_name, @Query("user_id") int user_id, @Query("publish_parentName") String publish_parentName, @Query("publish_catalogName") String publish_catalogName, @Query("publish_province") String publish_province, @Query("publish_city") String publish_city, @Query("publish_country") String publish_country, @Query("publish_content") String publish_content, @Query("publish_telphone") String publish_telphone, @Query("publish_address") String publish_address, @Query("location_x") double location_x, @Query("location_y") double location_y);

    // 发布公告信息（包含文件类型）
    @Multipart
    @POST("kankan/insertPublishInfo")
    Call<ClassInfo<String>> insertPublishInfo_02(@Query("flag") int flag, @Query("publishName") String publishName, @Query("publish_name") String publish_name, @Query("user_id") int user_id, @Query("publish_parentName") String publish_parentName, @Query("publish_catalogName") String publish_catalogName, @Query("publish_province") String publish_province, @Query("publish_city") String publish_city, @Query("publish_country") String publish_country, @Query("publish_content") String publish_content, @Query("publish_telphone") String publish_telphone, @Query("publish_address") String publish_address, @Query("location_x") double location_x, @Query("location_y") double location_y, @Part MultipartBody.Part[] files);

    // 分页查找我发布的公告信息
    @POST("kankan/findMyPublishInfo")
    Call<ClassInfo<List<PublishInformation>>> findMyPublishInfo(@Query("user_id") int user_id, @Query("page") int page, @Query("state") int state);

    // 删除我发布的公告信息（移入回收站）

    @POST("kankan/deleteToDustbin")
    Call<ClassInfo<String>> deleteToDustbin(@Query("user_id") int user_id, @Query("idString") String idString/*逗号间隔的字符串*/);


}
