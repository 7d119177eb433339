/*
 * Sends a region (province, city, county) and a verify type with the literal "kksb" to a showGreen
 * endpoint, and hides the given button when the reply code is 1202. Each instance holds either an
 * AuthAddressBean or an AuthNewInfoBean.ResultDTO. show reads only the bean and newShow reads only
 * the DTO, so calling the method that does not match the constructor dereferences a null field.
 * Any code other than 1202 leaves the button unchanged.
 */
package com.zenratix.kankanlife.inter_face;

import android.view.View;
import android.widget.Button;

import com.zenratix.kankanlife.entity.AlreadyCountBean;
import com.zenratix.kankanlife.entity.AuthAddressBean;
import com.zenratix.kankanlife.entity.AuthNewInfoBean;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.AddressUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.RetrofitManager;

import retrofit2.Call;

public class GpsModel {
    private AuthAddressBean mAuthAddressBean;
    private AuthNewInfoBean.ResultDTO mDto;
    public GpsModel(AuthAddressBean authAddressBean){
        mAuthAddressBean = authAddressBean;
    }
    public GpsModel(AuthNewInfoBean.ResultDTO dto){
        mDto = dto;
    }
    public void show(Button button){
        KanKanService kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        // show uses KanKanService and sends the bean's values as they are, with no fallbacks.
        Call<AlreadyCountBean> call = kanKanService.showGreen(mAuthAddressBean.getProvinceName(), mAuthAddressBean.getCityName(), mAuthAddressBean.getCountryName(), mAuthAddressBean.getVerify_type(),"kksb");
        OkhttpPost<AlreadyCountBean> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                AlreadyCountBean bean=(AlreadyCountBean) data;
                int code = bean.getCode();
                if (code == 1202) {
                    button.setVisibility(View.GONE);
                }
            }
        },false);
    }
    public void newShow(Button button) {
        // When the province is null, it is derived from the insured address by
        // AddressUtils.covertFullPCD; when both are null, null is sent.
        String address = mDto.getProvince();
        if (address==null){
            String insuredAddress1 = mDto.getInsuredAddress();
            if (insuredAddress1!=null){
                address=AddressUtils.covertFullPCD(insuredAddress1);
            }
        }
        Integer sbVerifyType = mDto.getSbVerifyType();
        // A missing sbVerifyType is sent as 0.
        if (sbVerifyType==null){
            sbVerifyType= 0;
        }
        News2Money m = RetrofitManager.getInstance().create(News2Money.class);
        Call<AlreadyCountBean> call = m.showGreen(address,mDto.getCity(),mDto.getCounty(),sbVerifyType,"kksb");
        OkhttpPost<AlreadyCountBean> post = new OkhttpPost<>(call);
        post.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                AlreadyCountBean bean=(AlreadyCountBean) data;
                int code = bean.getCode();
                if (code == 1202) {
                    button.setVisibility(View.GONE);
                }
            }
        },false);
    }
}
