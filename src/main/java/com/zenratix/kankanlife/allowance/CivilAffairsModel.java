/*
 * Builds the ID lookup request. getData encrypts the ID number with AES.Encrypt and creates a
 * request carrying the current Constans.TOKEN, and it returns null when either step throws.
 * getNetData just returns null.
 */
package com.zenratix.kankanlife.allowance;

import com.zenratix.kankanlife.civil.basemvp.Model;
import com.zenratix.kankanlife.civil.bean.Civil_QueryID;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.Response;
import com.zenratix.kankanlife.utils.Constans;

import retrofit2.Call;

import rx.Observable;

public class CivilAffairsModel implements Model {
    private Call<Civil_QueryID> responseBodyCall;

    @Override
    public Observable<Response<Object>> getNetData() {
        return null;
    }


    public Call<Civil_QueryID> getData(String idcard){
        try {
            String encrypt = AES.Encrypt(idcard);
            responseBodyCall = NetWorkManager.getRequestLiu1().quierIDCard(encrypt, Constans.TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
            responseBodyCall = null;
        }
        return responseBodyCall;
    }
}
