/*
 * Builds the call for the record list that CivilAffairsQueryPresenter enqueues.
 */
package com.zenratix.kankanlife.civil;

import com.zenratix.kankanlife.civil.basemvp.Model;
import com.zenratix.kankanlife.civil.bean.RecordResultBean;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.Response;
import com.zenratix.kankanlife.utils.Constans;

import retrofit2.Call;

import rx.Observable;

public class CivilAffairsQueryModel implements Model {


    public Call<RecordResultBean> getRecordResult(){
        // Sends a fixed comma-separated list of type codes, empty first and third arguments, and
        // the token as it stands at this moment.
        return NetWorkManager.getRequestLiu().getRecordResult("","11,12,13,14,15,16,18,19,20,21,22,23,24,25,99","", Constans.TOKEN);
    }

    @Override
    public Observable<Response<Object>> getNetData() {
        return null;
    }
}
