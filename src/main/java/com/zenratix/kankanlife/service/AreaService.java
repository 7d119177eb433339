/*
 * Declares Retrofit calls that walk a region hierarchy one level at a time: provinces, then the
 * cities of a province, the counties of a city, the towns of a county and the villages of a town.
 * Each lower call takes the parent's id and name from the previous level's result, plus a flag and
 * a sign. All of these go as URL query parameters on a POST with no body. Only the province call
 * returns the raw response body, and the rest are parsed into ClassInfo wrapping a list.
 */
package com.zenratix.kankanlife.service;

import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;
import com.zenratix.kankanlife.entity.ClassInfo;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AreaService {
    /**
     * The caller must parse this raw body itself and close it. The user and identity values are
     * sent beside the usual flag and sign.
     */
    @POST("kankan/province")
    Call<ResponseBody> getProvinces(@Query("flag") int flag,
                                    @Query("userId") int userId,
                                    @Query("name") String name,
                                    @Query("identityNumber") String identityNumber,
                                    @Query("sign") String sign,
                                    @Query("versionflag") int versionflag);


    /**
     * Retrofit leaves out a query parameter whose String value is null, while the int flag is
     * always sent.
     */
    @POST("kankan/city")
    Call<ClassInfo<List<Area_City>>> getCtiys(@Query("province_id") String province_id,
                                              @Query("province_name") String province_name,
                                              @Query("flag") int flag,
                                              @Query("sign") String sign);

    @POST("kankan/county")
    Call<ClassInfo<List<Area_District>>> getDistricts(@Query("city_id") String city_id,
                                                      @Query("city_name") String city_name,
                                                      @Query("flag") int flag,
                                                      @Query("sign") String sign);

    @POST("kankan/town")
    Call<ClassInfo<List<Area_Town>>> getTowns(@Query("county_id") String county_id,
                                              @Query("county_name") String county_name,
                                              @Query("flag") int flag,
                                              @Query("sign") String sign);

    @POST("kankan/village")
    Call<ClassInfo<List<Area_Village>>> getVillages(@Query("town_id") String town_id,
                                                    @Query("town_name") String town_name,
                                                    @Query("flag") int flag,
                                                    @Query("sign") String sign);
}
