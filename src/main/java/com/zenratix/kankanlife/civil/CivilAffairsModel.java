/*
 * Builds the Retrofit call that looks up a person by ID number; CivilAffairsPresenter.query
 * enqueues it and handles the reply.
 */
package com.zenratix.kankanlife.civil;

import com.zenratix.kankanlife.civil.basemvp.Model;
import com.zenratix.kankanlife.civil.bean.Civil_QueryID;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.Response;
import com.zenratix.kankanlife.civil.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.Constans;

import retrofit2.Call;

import rx.Observable;

public class CivilAffairsModel implements Model {
    /**
     * Holds the most recent call; each getData overwrites it.
     */
    private Call<Civil_QueryID> responseBodyCall;

    @Override
    public Observable<Response<Object>> getNetData() {
        return null;
    }

    /**
     * The ID is encrypted before sending and goes with the current token. If anything throws, this
     * returns null.
     */
    public Call<Civil_QueryID> getData(String id) {
        try {
            // Only the encrypted ID is passed to the request, together with the token as it stands
            // now; the presenter refreshes that token after each successful reply.
            String enc = AES.Encrypt(id);
            Request request = RetrofitManager.getInstance("http://h5.service.example/").create(Request.class);
            responseBodyCall = request.quierIDCard(enc, Constans.TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
            responseBodyCall = null;
        }
        return responseBodyCall;
    }
}
