/*
 * Runs the allowance ID lookup and turns the reply into either a toast or a launch of
 * CivilBaseData. query gets a call from CivilAffairsModel, shows a loading dialog and enqueues the
 * call. On a state-200 reply it saves the token header and checks the result code. It then
 * decrypts the returned name and compares it with the entered one, and finally builds a
 * Socail_civil_Bean from the type entries and starts the next screen. getType and getTypeCode join
 * every type entry into comma-separated strings.
 */
package com.zenratix.kankanlife.allowance;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.hutool.core.util.StrUtil;

import com.zenratix.kankanlife.civil.basemvp.Presenter;
import com.zenratix.kankanlife.civil.basemvp.View;
import com.zenratix.kankanlife.civil.bean.Civil_QueryID;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.civil.utils.schedulers.BaseSchedulerProvider;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.MyLoading;

import java.io.IOException;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CivilAffairsPresenter extends Presenter {
    private final BaseSchedulerProvider schedulerProvider;
    private final View view;
    private final CivilAffairsModel model;

    public CivilAffairsPresenter(CivilAffairsModel model, View view, BaseSchedulerProvider schedulerProvider) {
        super(model, view, schedulerProvider);
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
    }

    public void query(final String name, String idcard, final Context context){
        // The dialog is shown only once a call exists, and it is dismissed in both onResponse and
        // onFailure.
        final MyLoading myLoading = new MyLoading(context,"请稍侯...");
       Call<Civil_QueryID> data = model.getData(idcard);
        // Null means encryption or call creation failed inside CivilAffairsModel.getData.
        if (data == null) {
            ToastUtil.showToast("系统错误请稍后重试");
            return;
        }
       myLoading.showDialog();
        data.enqueue(new Callback<Civil_QueryID>() {
            // Holds the decrypted phone number for this response. It is set to empty when the
            // server sends none, and it keeps its previous value (null at first) if decryption
            // throws.
            private String tel;

            @Override
            public void onResponse(Call<Civil_QueryID> call, Response<Civil_QueryID> response) {
                myLoading.dismiss();
                // Only a successful HTTP reply with no error body is parsed; otherwise the error
                // body is logged at debug level.
                if(response.isSuccessful() && response.errorBody() == null){
                    Civil_QueryID civil_queryID = response.body();
                    int state = civil_queryID.getState();
                    if(state == 200){
                        Headers headers = response.headers();
                        if(headers != null){
                            // Constans.TOKEN is replaced with the token header, which later
                            // lookups send. OkHttp returns null for an absent header, and that
                            // null is stored as is.
                            String token = headers.get("token");
                            Constans.TOKEN = token;
                        }
                        int code = civil_queryID.getResult().getCode();
                        Civil_QueryID.ResultBean.DataBean data = civil_queryID.getResult().getData();
                        // Result code 200000 is the only one that can open the next screen. Codes
                        // 200003 to 200006 show fixed messages (user not found, outside the
                        // verification period, already verified, abnormal status). Code 200007
                        // shows the result's desc, and any other code shows the reply's describe
                        // text.
                        if(code == 200000){
                            if(OtherUtils.isEmpty(data)){
                                ToastUtil.showToast("系统错误请稍后重试");
                                return;
                            }
                            String personName = data.getPersonName();
                            try {
                                // The server's encrypted name must decrypt to exactly the entered
                                // name, using a case-sensitive equals with no trimming. A mismatch
                                // or a decryption error stops the flow with a toast.
                                String decrypt = AES.Decrypt(personName, Constans.AES_key);

                                if(!decrypt.equals(name)){
                                    ToastUtil.showToast("姓名和身份证号不一致");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showToast("系统错误请稍后重试");
                                return;
                            }
                            if(OtherUtils.isEmpty(data)){
                                ToastUtil.showToast("系统错误请稍后重试");
                                return;
                            }
                            List<Civil_QueryID.ResultBean.DataBean.TypesBean> types = data.getTypes();
                            String type = getType(types);
                            String typeCode = getTypeCode(types);
                            String telphone = data.getTelphone();
                            Long libid = data.getLibid();
                            if(OtherUtils.isEmpty(telphone)){
                                tel = "";
                            }else{
                                try {
                                    this.tel = AES.Decrypt(telphone, Constans.AES_key);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            String identityNumber = data.getIdentityNumber();
                            // With an empty types list nothing further happens: the loading dialog
                            // is already gone, and no toast or navigation follows.
                            if (types.size() > 0) {
                                Civil_QueryID.ResultBean.DataBean.TypesBean typesBean = types.get(0);
                                // Country, town and village names pass through nullToEmpty, so
                                // missing parts add nothing; for example, province P, city C,
                                // country null, town T and village null give "PCT".
                                String address = typesBean.getProvinceName() + typesBean.getCityName() + StrUtil.nullToEmpty(typesBean.getCountryName()) + StrUtil.nullToEmpty(typesBean.getTownName()) + StrUtil.nullToEmpty(typesBean.getVillageName());
                                Intent intent = new Intent(context,CivilBaseData.class);
                                // NEW_TASK lets startActivity work when context is not an
                                // Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // City and province come from the first type entry, while type and
                                // type code join all entries. The name is the entered one, which
                                // at this point equals the decrypted server name.
                                Socail_civil_Bean socail_civil_bean = new Socail_civil_Bean();
                                socail_civil_bean.setCivilType(type);
                                socail_civil_bean.setTel(tel);
                                socail_civil_bean.setCivil_idnum(identityNumber);
                                socail_civil_bean.setCivil_address(address);
                                socail_civil_bean.setCivil_cityname(typesBean.getCityName());
                                socail_civil_bean.setCivil_provincename(typesBean.getProvinceName());
                                socail_civil_bean.setCivil_libid(libid);
                                socail_civil_bean.setCivil_typecode(typeCode);
                                socail_civil_bean.setCivil_name(name);
                                intent.putExtra("socail_civil_bean",socail_civil_bean);
                                context.startActivity(intent);
                            }

                        }else if (code == 200003){
                            ToastUtil.showToast("用户不存在!");
                        }else if (code == 200004){
                            ToastUtil.showToast("不在认证期！");
                        }else if (code == 200005){
                            ToastUtil.showToast("已有认证成功记录！");
                        }else if (code == 200006){
                            ToastUtil.showToast("状态异常无法认证！");
                        }
                        else if (code == 200007){
                            Civil_QueryID.ResultBean result = civil_queryID.getResult();
                            ToastUtil.showToast(result.getDesc());
                        }else{
                            ToastUtil.showToast(civil_queryID.getDescribe());
                        }
                    }else if (state == 700){
                        // State 700 is handed to OtherUtils.notLogin instead of showing the
                        // describe text.
                        OtherUtils.notLogin(context);
                    }else{
                        ToastUtil.showToast(civil_queryID.getDescribe());
                    }
                }else{
                    try {
                        Log.d("TAG=","errorBody:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<Civil_QueryID> call, Throwable t) {
                // Network failures only dismiss the dialog and log the message; the user sees no
                // toast.
                myLoading.dismiss();
                Log.d("TAG=",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Joins the verifytypeText of each entry with commas and no trailing comma; for example,
     * entries A and B give "A,B", and an empty list gives an empty string.
     */
    private String getType(List<Civil_QueryID.ResultBean.DataBean.TypesBean> types) {
        String type = "";
        for (int i = 0; i < types.size(); i++) {
            type += types.get(i).getVerifytypeText();
            if (i != types.size() - 1) {
                type += ",";
            }
        }
        return type;
    }

    /**
     * Same joining as getType but over getVerifytype, appended by string concatenation; for
     * example, codes 1 and 3 give "1,3".
     */
    private String getTypeCode(List<Civil_QueryID.ResultBean.DataBean.TypesBean> types){
        String typeCode = "";
        for (int i = 0; i < types.size(); i++) {
            typeCode += types.get(i).getVerifytype();
            if (i != types.size() - 1) {
                typeCode += ",";
            }
        }
        return typeCode;
    }


}
