/*
 * Declares the HTTP endpoints used by the collection screens as a Retrofit service interface.
 * Retrofit builds an implementation in which each method returns a one-shot Call that the caller
 * must execute or enqueue. Every argument other than @Part, @QueryMap and @Url goes into the URL
 * query string, even on POST requests, so only the MultipartBody.Part arguments of the @Multipart
 * methods travel in the request body. Relative paths resolve against the base URL of the Retrofit
 * instance that creates the service, while the two @GET methods take a full URL per call. The
 * typed results are decoded by that instance's converter.
 */
package com.zenratix.kankanlife.personal_collection;

import com.zenratix.kankanlife.mine.My_ProviceBean;
import com.zenratix.kankanlife.mine.My_citysBean;
import com.zenratix.kankanlife.mine.My_countBean;
import com.zenratix.kankanlife.mine.My_townsBean;
import com.zenratix.kankanlife.mine.My_villageBean;
import com.zenratix.kankanlife.mine.enterprice_collect_result;
import com.zenratix.kankanlife.mine.test;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Has no implementation of its own; Retrofit.create supplies one, and an annotation error in a
 * method normally surfaces when that method is first used.
 */
public interface My_reques {

    /**
     * loginId is a primitive int and is always sent. A null city, county, town, village or
     * queryDate is left out of the query string, and the POST goes out with an empty body.
     */
    @POST("kankan/selectCountbyLoginId")
    Call<test> queryDate(@Query("loginId") int loginId, @Query("city") String city, @Query("county") String county, @Query("town") String town,@Query("village") String village,@Query("queryDate") String queryDate);

    //查询证书
    @POST("user/state")
    Call<CerFragmentBean> query_request(@QueryMap Map<String, String> pamas);

    //上传证书
    @POST("user/base")
    Call<ResponseBody> requestCerti(@Query("telphone") String telphone, @Query("householdRegister") String householdRegister,
                                    @Query("registerName") String registerName, @Query("idcard") String idcard, @Query("birthday") Integer birthday,
                                    @Query("gender") int gender, @Query("nation") String nation, @Query("terminal") String terminal, @Query("city") String city,
                                    @Query("county") String county, @Query("town") String town, @Query("login") Integer login);

    /**
     * Sends enterpriseName and credit as query values; passing null for either omits it from the
     * request.
     */
    @POST("kankan/findCompany")
    Call<enterprice_collect_result> get_one(@Query("enterpriseName") String enterpriseName, @Query("credit") String credit);

    /**
     * The two file parts are the only body content. The other 29 fields, including whetherInsert,
     * which is a primitive and always sent, are query parameters. Callers pass them by position,
     * with file_jpg before file_pdf in the middle of the list.
     */
    @Multipart
    @POST("kankan/saveCompanyInfo")
    Call<test> getData(@Query("enterpriseName") String enterpriseName, @Query("credit") String credit, @Query("enterpriseCode") String enterpriseCode,
                       @Query("regCode") String regCode, @Query("enterpriseType") String enterpriseType, @Query("regLegalPerson") String regLegalPerson,
                       @Query("regLegalPhone") String regLegalPhone, @Query("registeAddress") String registeAddress, @Query("provinceCode") String provinceCode,
                       @Query("cityCode") String cityCode, @Query("countyCode") String countyCode, @Query("townCode") String townCode, @Query("villageCode") String villageCode,
                       @Query("belongto") String belongto, @Query("resourceService") String resourceService, @Query("isLaborDispatch") String isLaborDispatch,
                       @Query("economicType") String economicType, @Query("industry") String industry, @Query("runIndustry") String runIndustry,
                       @Query("enterpriseSize") String enterpriseSize, @Query("postalAddress") String postalAddress, @Query("contacts") String contacts,
                       @Query("contactTelphone") String contactTelphone, @Query("faxNumber") String faxNumber, @Query("unitURL") String unitURL,
                       @Query("companyMail") String companyMail, @Query("flag") String flag, @Part MultipartBody.Part file_jpg, @Part MultipartBody.Part file_pdf,
                       @Query("whetherInsert") int whetherInsert, @Query("bak") String bak);

    //**********接口一 获取省 ********************
    @POST("kankan/province")
    Call<My_ProviceBean> getProvince();

    //**********接口二 获取市 ********************
    @POST("kankan/city")
    Call<My_citysBean> getCtiys(@Query("provice_id") String provice_id);

    //**********接口三 获取县 ********************
    @POST("kankan/county")
    Call<My_countBean> getCounty(@Query("city_id") String city_id);

    /**
     * Takes a county id as a string and returns the town list type. It follows the same
     * one-id-per-level pattern as the province, city and county calls above.
     */
    @POST("kankan/town")
    Call<My_townsBean> getTowns(@Query("county_id") String county_id);

    /**
     * Last level of that pattern: one town_id in, a My_villageBean out.
     */
    @POST("kankan/village")
    Call<My_villageBean> getVillages(@Query("town_id") String town_id);

    /**
     * Multipart only for the two ID-card image parts. isTrain is a byte sent as its decimal text,
     * so 1 becomes isTrain=1. The boxed flexType and employeeChannel are dropped from the query
     * when null, while every primitive is always sent.
     */
    @Multipart
    @POST("kankan/insertEmployee")
    Call<test> upLoadEmployment(@Query("flag") int flag, @Query("idcard") String idcard, @Query("workMode") int workMode,
                                @Query("companyName") String companyName, @Query("companyTel") String companyTel,
                                @Query("laborCount") int laborCount, @Query("rgstTimeParam") String rgstTimeParam,
                                @Query("flexType") Integer flexType, @Query("employeeTimeParam") String employeeTimeParam,
                                @Query("employeeChannel") Integer employeeChannel, @Query("income") String income, @Query("isTrain") byte isTrain,
                                @Query("location") String location, @Query("workType") String workType, @Query("industryField") String industryField,
                                @Query("city") String city, @Query("county") String county, @Query("town") String town, @Query("baseId") int baseId,
                                @Part MultipartBody.Part idcardFront, @Part MultipartBody.Part idcardBack, @Query("loginId") int loginId,
                                @Query("isNewTown") int isNewTown, @Query("eduWorkCommand") int eduWorkCommand, @Query("workIntend") String workIntend,
                                @Query("dreamWorkAddress") int dreamWorkAddress, @Query("dreamAddress") String dreamAddress, @Query("dreamSalary") String dreamSalary,
                                @Query("workStyle") int workStyle, @Query("workerType") String workerType, @Query("eduGrade") int eduGrade,
                                @Query("createCompanyIntend") String createCompanyIntend);

    /**
     * Plain POST with no parts. unemployeeReason is boxed and can be null to omit it, whereas
     * quitLaborReason is a primitive and always appears, even as 0.
     */
    @POST("kankan/insertUnEmployee")
    Call<test> upLoadUnEmployment(@Query("flag") int flag, @Query("idcard") String idcard, @Query("unemployeeReason") Integer unemployeeReason,
                                  @Query("unemployeeTimeParam") String unemployeeTimeParam, @Query("orginalCompany") String orginalCompany,
                                  @Query("quitLaborReason") int quitLaborReason, @Query("city") String city, @Query("county") String county,
                                  @Query("town") String town);

    /**
     * Uses the same ID-card part pair as upLoadEmployment but has neverEmployedtype in place of
     * the job fields. The demand fields from eduWorkCommand to createCompanyIntend appear in the
     * same order here, in upLoadEmployment and in needRequest.
     */
    @Multipart
    @POST("kankan/insertNeEmployee")
    Call<test> oTher_request(@Query("flag") int flag, @Query("idcard") String idcard, @Query("baseId") int baseId,
                             @Query("loginId") int loginId, @Query("city") String city, @Query("county") String county, @Query("town") String town,
                             @Part MultipartBody.Part idcardFront, @Part MultipartBody.Part idcardBack, @Query("neverEmployedtype") int neverEmployedtype,
                             @Query("eduWorkCommand") int eduWorkCommand, @Query("workIntend") String workIntend, @Query("dreamWorkAddress") int dreamWorkAddress,
                             @Query("dreamAddress") String dreamAddress, @Query("dreamSalary") String dreamSalary, @Query("workStyle") int workStyle,
                             @Query("workerType") String workerType, @Query("eduGrade") int eduGrade, @Query("createCompanyIntend") String createCompanyIntend);

    /**
     * Carries the most fields of any call, with the ID-card parts near the end. Several types
     * differ from the sibling calls: flag, education and neverEmployedtype are Strings, income is
     * a double and dreamSalary is a long. For example, an income of 2500.5 goes out as
     * income=2500.5.
     */
    @Multipart
    @POST("kankan/offlineUpdate")
    Call<test> outLine_request(@Query("isPool") Integer isPool, @Query("signLaborContract") Integer signLaborContract,
                               @Query("province") String province, @Query("city") String city,
                               @Query("county") String county, @Query("town") String town, @Query("village") String village,
                               @Query("flag") String flag, @Query("name") String name, @Query("loginId") int loginId,
                               @Query("idcard") String idcard, @Query("telphone") String telphone, @Query("birthday") int birthday,
                               @Query("gender") int gender, @Query("nation") String nation, @Query("householdRegister") String householdRegister,
                               @Query("isSocialSecurity") int isSocialSecurity, @Query("education") String education,
                               @Query("graduationTime") Integer graduationTime, @Query("graduationSchool") String graduationSchool,
                               @Query("major") String major, @Query("politicalOutlook") int politicalOutlook,
                               @Query("registerResidence") int registerResidence, @Query("grouptype") String grouptype,
                               @Query("currentAddress") String currentAddress, @Query("employState") int employState,
                               @Query("workMode") int workMode, @Query("companyName") String companyName,
                               @Query("companyTel") String companyTel, @Query("laborCount") int laborCount,
                               @Query("flexType") Integer flexType, @Query("employeeTimeParam") String employeeTimeParam,
                               @Query("employeeChannel") Integer employeeChannel, @Query("income") double income, @Query("isTrain") int isTrain,
                               @Query("location") String location, @Query("workType") String workType, @Query("industryField") String industryField,
                               @Query("unemployeeTimeParam") String unemployeeTimeParam, @Query("unemployeeReason") Integer unemployeeReason,
                               @Query("eduWorkCommand") int eduWorkCommand, @Query("workIntend") String workIntend, @Query("dreamWorkAddress") int dreamWorkAddress,
                               @Query("dreamAddress") String dreamAddress, @Query("dreamSalary") long dreamSalary,
                               @Query("workStyle") int workStyle, @Query("workerType") String workerType, @Query("eduGrade") int eduGrade,
                               @Query("createCompanyIntend") String createCompanyIntend, @Query("neverEmployedtype") String neverEmployedtype,
                               @Part MultipartBody.Part idcardFront, @Part MultipartBody.Part idcardBack, @Query("isNewTown") int isNewTown);

    /**
     * Sends the demand fields together with the two ID-card parts; terminal is an int here,
     * whereas requestCerti takes it as a String.
     */
    @Multipart
    @POST("user/demand")
    Call<test> needRequest(@Query("baseId") int baseId, @Query("eduWorkCommand") int eduWorkCommand,
                           @Query("workIntend") String workIntend, @Query("dreamWorkAddress") int dreamWorkAddress,
                           @Query("dreamAddress") String dreamAddress, @Query("dreamSalary") String dreamSalary,
                           @Query("workStyle") int workStyle, @Query("workerType") String workerType, @Query("eduGrade") int eduGrade,
                           @Query("createCompanyIntend") String createCompanyIntend, @Query("city") String city,
                           @Query("county") String county, @Query("town") String town, @Part MultipartBody.Part idcardFront,
                           @Part MultipartBody.Part idcardBack, @Query("terminal") int terminal,
                           @Query("idcard") String idcard, @Query("loginId") int loginId);

    /**
     * Not multipart, so every value goes in the query string. Only graduationTime,
     * technologyGrade, isPool and signLaborContract are boxed and can be left out by passing null.
     * education is an int here, though outLine_request sends it as a String.
     */
    @POST("user/addinfo")
    Call<test> requestBasicInfo(@Query("baseId") int baseId, @Query("idcard") String idcard, @Query("terminal") int terminal,
                                @Query("registerResidence") int registerResidence, @Query("isSocialSecurity") int isSocialSecurity,
                                @Query("socialSecurityCard") String socialSecurityCard, @Query("hoster") String hoster,
                                @Query("hostIdcard") String hostIdcard, @Query("relateHosterType") int relateHosterType,
                                @Query("province") String province, @Query("city") String city, @Query("county") String county,
                                @Query("town") String town, @Query("village") String village, @Query("politicalOutlook") int politicalOutlook,
                                @Query("grouptype") String grouptype, @Query("education") int education, @Query("graduationSchool") String graduationSchool,
                                @Query("major") String major, @Query("graduationTime") Integer graduationTime, @Query("skill") String skill,
                                @Query("skillGrade") int skillGrade, @Query("technology") String technology,
                                @Query("technologyGrade") Integer technologyGrade, @Query("currentAddress") String currentAddress,
                                @Query("employState") int employState, @Query("isPool") Integer isPool, @Query("signLaborContract") Integer signLaborContract);

    @GET
    Call<ResponseBody> getJobNoId(@Url String url, @Query("loginId") int loginId, @Query("phone") String phone,
                                  @Query("birth") String birth, @Query("name") String name, @Query("sex") int sex,
                                  @Query("province") String province, @Query("city") String city, @Query("county") String county,
                                  @Query("terminal") int terminal, @Query("version") int version
    );

    /**
     * Same request as getJobNoId with address and idcard added before version; both return the raw
     * ResponseBody.
     */
    @GET
    Call<ResponseBody> getJobWithId(@Url String url, @Query("loginId") int loginId, @Query("phone") String phone,
                                    @Query("birth") String birth,
                                    @Query("name") String name, @Query("sex") int sex,
                                    @Query("province") String province, @Query("city") String city, @Query("county") String county,
                                    @Query("terminal") int terminal, @Query("address") String address, @Query("idcard") String idcard,
                                    @Query("version") int version

    );
}
