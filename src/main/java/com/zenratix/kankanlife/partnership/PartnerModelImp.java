/*
 * Runs partner operations against a remote service. Each method builds a Retrofit call from
 * InformationService, wraps it in OkhttpPost and acts inside the success callback. The phone query
 * navigates straight from the stored context based on the returned state: it opens the partner
 * center with the details, the join screen or the apply-result screen. Image upload and partner
 * submission do not navigate. They pass the image result string, or the raw state code, to the
 * caller's callback.
 */
package com.zenratix.kankanlife.partnership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.internal.LinkedTreeMap;
import com.zenratix.kankanlife.service.InformationService;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.RequestManager;

import retrofit2.Call;

public class PartnerModelImp implements PartnerModel {
    private final String queryUrl = "https://web.lifeservice.example/partner/query";
    private final String addUrl = "https://web.lifeservice.example/partner/add";
    private final String uploadImage = "https://h5.lifeservice.example/20200423/image/upload/v1";
    private final String upLiveImage = "https://h5.lifeservice.example/20200423/image/upload/v2";
    /**
     * Kept so queryPartner can start screens from it inside its callback.
     */
    private Context mContext;
    private InformationService mService;
    public static final int partnerFlag = 2000;

    public PartnerModelImp(Context context) {
        mService = (InformationService) RequestManager.creat(context, InformationService.class);
        mContext = context;
    }


    @Override
    public void queryPartner(String phone) {
        Call<PartnerBean> queryPartner = mService.queryPartner(queryUrl, phone);
        OkhttpPost<PartnerBean> okhttpPost = new OkhttpPost<>(queryPartner);
        okhttpPost.postRequest(new OkhttpPost.successResponse<PartnerBean>() {
            @Override
            public void success(PartnerBean o) {
                LogUtils.info("" + o);
                // Routing by state: 200 means a partner and 201 means not a partner. 202 and 203
                // open ApplyResultActivity with that code under "applyResult" in a bundle extra
                // named "bundle"; for example, 203 sends a bundle holding applyResult = 203.
                int state = o.getState();
                if (state == 200) {//合伙人
                    Object result = o.getResult();
                    // Gson turns an untyped JSON object into a LinkedTreeMap. The values become
                    // String only when read inside the try, so a non-string value there is caught
                    // and logged, and no screen opens.
                    LinkedTreeMap<String, String> resultMap = (LinkedTreeMap<String, String>) result;
                    try {
                        String name = resultMap.get("name");
                        String address = resultMap.get("address");
                        String tel = resultMap.get("tel");
                        // The values are passed on exactly as received; PartnerCenterActivity
                        // decrypts name and tel later.
                        PartnerDetailBean partnerDetailBean = new PartnerDetailBean(name, address, tel);
                        Intent intent =new Intent(mContext,PartnerCenterActivity.class);
                        intent.putExtra("partnerDetail", partnerDetailBean);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.info(e.getMessage());
                        e.printStackTrace();
                    }
                } else if (state == 201) {//不是合伙人
                    OtherActivityUtil.toOtherActivity(mContext, JoinPartnerActivity.class);
                } else if (state == 202) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("applyResult", 202);
                    Intent intent = new Intent(mContext, ApplyResultActivity.class);
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                } else if (state == 203) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("applyResult", 203);
                    Intent intent = new Intent(mContext, ApplyResultActivity.class);
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                } else {//未知错误
                    // Any other state opens the result screen with no bundle, so it gets no
                    // applyResult value.
                    OtherActivityUtil.toOtherActivity(mContext, ApplyResultActivity.class);
                }
            }
        }, false);
    }

    @Override
    public void upLoadImage(String file, UpImageDataResult dataResult, boolean isLive) {
        Call<PartnerBean> partnerBeanCall;
        // isLive picks the v2 endpoint through upPartnerLiveImages; otherwise the v1 endpoint is
        // used through upPartnerImage.
        if (isLive) {
            partnerBeanCall = mService.upPartnerLiveImages(upLiveImage, file);
        } else {
            partnerBeanCall = mService.upPartnerImage(uploadImage, file);
        }
        OkhttpPost<PartnerBean> okhttpPost = new OkhttpPost<>(partnerBeanCall);
        okhttpPost.postRequest(new OkhttpPost.successResponse<PartnerBean>() {
            @Override
            public void success(PartnerBean o) {
                // On 200 the result is cast to String and passed on. Every other state passes an
                // empty string, which callers must treat as a failed upload.
                if (o.getState() == 200) {
                    String data = (String) o.getResult();
                    dataResult.dataResult(data);
                } else {
                    //上传失败时返回空字符串
                    dataResult.dataResult("");
                }
                LogUtils.info(o.toString());
            }
        }, false);
    }

    @Override
    public void addPartner(String name, String nation, String id, String address, String imagePaths,
                           String phone, String downLimitAmount, String upLimitAmount, String remarks,
                           UpPartnerDataResult result) {
        // The arguments go to the service in the interface's order, and the amounts and remarks
        // are sent unchanged as strings.
        Call<PartnerBean> partnerBeanCall = mService.addPartner(addUrl, name, nation, id, address
                , imagePaths, phone, downLimitAmount, upLimitAmount, remarks);
        OkhttpPost<PartnerBean> okhttpPost = new OkhttpPost<>(partnerBeanCall);
        okhttpPost.postRequest(new OkhttpPost.successResponse<PartnerBean>() {
            @Override
            public void success(PartnerBean o) {
                int state = o.getState();
                // Unlike the query, this hands over the raw state without interpreting it, so the
                // caller decides what each code means.
                result.addPartnerResult(state);
                LogUtils.info("新增合伙人:" + o.toString());
            }
        }, true);
    }
}
