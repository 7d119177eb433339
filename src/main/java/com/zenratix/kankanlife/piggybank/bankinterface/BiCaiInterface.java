/*
 * Declares Retrofit calls; each one POSTs to a path relative to the client's base URL and returns
 * a Call that the caller must execute or enqueue. Replies are converted into the named bean,
 * except for BCLiveName and BCOpenCommit, which return the raw ResponseBody. All calls but two
 * send one RequestBody: bcWelfare sends only a uid query parameter, and needRequest posts to a URL
 * given per call, with uid and tel queries and caller-supplied headers. Many endpoints share reply
 * beans, so a bean type alone does not identify the endpoint.
 */
package com.zenratix.kankanlife.piggybank.bankinterface;

import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.bean.BcWelfareBean;
import com.zenratix.kankanlife.piggybank.bean.MyAllMoneyBean;
import com.zenratix.kankanlife.piggybank.bicai.BCAuthBean;
import com.zenratix.kankanlife.piggybank.bicai.BCAuthCodeBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListDetailBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankOrgListBean;
import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCCheckOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCEleAccountBean;
import com.zenratix.kankanlife.piggybank.bicai.BCInfoShowBackBean;
import com.zenratix.kankanlife.piggybank.bicai.BCLiveCheckBean;
import com.zenratix.kankanlife.piggybank.bicai.BCLiveNameBean;
import com.zenratix.kankanlife.piggybank.bicai.BCOpenCommitBean;
import com.zenratix.kankanlife.piggybank.bicai.BCOpenConfirmBean;
import com.zenratix.kankanlife.piggybank.bicai.BCQueryHoldInfoBean;
import com.zenratix.kankanlife.piggybank.bicai.BCRechargeConfirmBean;
import com.zenratix.kankanlife.piggybank.bicai.BCSupportBankBean;
import com.zenratix.kankanlife.piggybank.bicai.BCqueryBankCardBean;
import com.zenratix.kankanlife.piggybank.bicai.BcOpenAgreementBean;
import com.zenratix.kankanlife.piggybank.bicai.BcRedemptionBean;
import com.zenratix.kankanlife.piggybank.bicai.UpdateIdCardBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Menu configuration, union login and the bank e-account (BiCai) endpoints, on the client of
 * piggybank.RequestManager.creatBC(). The bank calls take the JSON body made by BCUtils.getBody.
 */
public interface BiCaiInterface {

    /**
     * Menu items by configName (NewHomeMenu, ShouYeBanner, ...).
     */
    @POST("navigate/get/menu")
    Call<HomeQhbBean> homeFloat(@Body RequestBody body);

    /**
     * qhb and zwbm take a body like homeFloat and reply with the same HomeQhbBean.
     */
    @POST("navigate/get/qhb")
    Call<HomeQhbBean> qhb(@Body RequestBody body);

    @POST("navigate/get/zwbm")
    Call<HomeQhbBean> zwbm(@Body RequestBody body);

    /**
     * Union login: the reply's result is the page URL to open.
     */
    @POST
    Call<TestHe> needRequest(@Url String url, @Query("uid") int uid, @Query("tel") String tel,
                             @HeaderMap Map<String, String> header);

    /**
     * saveRecord and getJdLogin reply with the generic TestHe.
     */
    @POST("record/save")
    Call<TestHe> saveRecord(@Body RequestBody body);

    @POST("bicai/jd/login")
    Call<TestHe> getJdLogin(@Body RequestBody body);

    @POST("bicai/welfare")
    Call<BcWelfareBean> bcWelfare(@Query("uid") int uid);

    /**
     * allAmount and selectSumAmount share MyAllMoneyBean.
     */
    @POST("bicai/all/amount")
    Call<MyAllMoneyBean> allAmount(@Body RequestBody body);

    @POST("bicai/sum/amount")
    Call<MyAllMoneyBean> selectSumAmount(@Body RequestBody body);

    @POST("bicai/org/list")
    Call<BCBankOrgListBean> BCBankOrgList(@Body RequestBody body);

    @POST("bicai/product/list")
    Call<BCBankListBean> BCList(@Body RequestBody body);

    @POST("bicai/product/detail")
    Call<BCBankListDetailBean> BCListDetail(@Body RequestBody body);

    @POST("bicai/support/bank")
    Call<BCSupportBankBean> BCSupportBank(@Body RequestBody body);

    @POST("bicai/card/bin")
    Call<BCqueryBankCardBean> queryBankCardBin(@Body RequestBody body);

    @POST("bicai/show/back")
    Call<BCInfoShowBackBean> BCShowBack(@Body RequestBody body);

    @POST("bicai/check/open")
    Call<BCCheckOpenBean> BCCheckOpen(@Body RequestBody body);

    /**
     * The reply holds the bank entries, with isOpenAccount and balanceDesc, that BCBankListAdapter
     * renders.
     */
    @POST("bicai/already/open")
    Call<BCAlreadyOpenBean> BCAlreadyOpen_h5(@Body RequestBody body);

    @POST("bicai/id/update")
    Call<UpdateIdCardBean> updateIdCard(@Body RequestBody body);

    @POST("bicai/auth")
    Call<BCAuthBean> BCAuth(@Body RequestBody body);

    @POST("bicai/auth/code")
    Call<BCAuthCodeBean> BCAuthCode(@Body RequestBody body);

    @POST("bicai/live/check")
    Call<BCLiveCheckBean> BCLiveCheck(@Body RequestBody body);

    /**
     * The reply is returned raw; the caller parses it itself and must close the ResponseBody.
     */
    @POST("bicai/live/name")
    Call<ResponseBody> BCLiveName(@Body RequestBody body);

    /**
     * Replies with BCLiveNameBean, while live/name above returns the raw body.
     */
    @POST("bicai/open/live")
    Call<BCLiveNameBean> BCOpenLive(@Body RequestBody body);

    /**
     * Returns the raw ResponseBody like BCLiveName, while open/check and open/confirm use typed
     * beans.
     */
    @POST("bicai/open/commit")
    Call<ResponseBody> BCOpenCommit(@Body RequestBody body);

    @POST("bicai/open/confirm")
    Call<BCOpenConfirmBean> BCOpenConfirm(@Body RequestBody body);

    /**
     * The opening and purchase agreements share BcOpenAgreementBean.
     */
    @POST("bicai/open/agreement")
    Call<BcOpenAgreementBean> bcOpenAgreement(@Body RequestBody body);

    /**
     * signApply and signAtiveVerif reply with BCRechargeConfirmBean, and signAtiveApply with
     * BCOpenCommitBean, the same beans as the confirm and commit steps below.
     */
    @POST("bicai/sign/apply")
    Call<BCRechargeConfirmBean> signApply(@Body RequestBody body);

    @POST("bicai/sign/active/apply")
    Call<BCOpenCommitBean> signAtiveApply(@Body RequestBody body);

    @POST("bicai/sign/active/verify")
    Call<BCRechargeConfirmBean> signAtiveVerif(@Body RequestBody body);

    @POST("bicai/ele/account")
    Call<BCEleAccountBean> bcEleAccount(@Body RequestBody body);

    @POST("bicai/hold/info")
    Call<BCQueryHoldInfoBean> queryHoldInfo(@Body RequestBody body);

    @POST("bicai/purchase/agreement")
    Call<BcOpenAgreementBean> bcPurchaseAgreement(@Body RequestBody body);

    /**
     * Purchase, recharge, withdrawal and redemption each have check, commit and confirm calls,
     * which reply with BCCheckOpenBean, BCOpenCommitBean and BCRechargeConfirmBean respectively.
     */
    @POST("bicai/purchase/check")
    Call<BCCheckOpenBean> bcPurchaseCheck(@Body RequestBody body);

    @POST("bicai/purchase/commit")
    Call<BCOpenCommitBean> bcPurchaseCommit(@Body RequestBody body);

    @POST("bicai/purchase/confirm")
    Call<BCRechargeConfirmBean> bcPurchaseConfirm(@Body RequestBody body);

    @POST("bicai/recharge/check")
    Call<BCCheckOpenBean> bcRechargeCheck(@Body RequestBody body);

    @POST("bicai/recharge/commit")
    Call<BCOpenCommitBean> bcRechargeCommit(@Body RequestBody body);

    @POST("bicai/recharge/confirm")
    Call<BCRechargeConfirmBean> bcRechargeConfirm(@Body RequestBody body);

    @POST("bicai/withdrawal/check")
    Call<BCCheckOpenBean> bcWithdrawalCheck(@Body RequestBody body);

    @POST("bicai/withdrawal/commit")
    Call<BCOpenCommitBean> bcWithdrawalCommit(@Body RequestBody body);

    @POST("bicai/withdrawal/confirm")
    Call<BCRechargeConfirmBean> bcWithdrawalConfirm(@Body RequestBody body);

    /**
     * bcRedemption is separate from the redemption check, commit and confirm calls and has its own
     * BcRedemptionBean.
     */
    @POST("bicai/redemption")
    Call<BcRedemptionBean> bcRedemption(@Body RequestBody body);

    @POST("bicai/redemption/check")
    Call<BCCheckOpenBean> bcRedemptionCheck(@Body RequestBody body);

    @POST("bicai/redemption/commit")
    Call<BCOpenCommitBean> bcRedemptionCommit(@Body RequestBody body);

    @POST("bicai/redemption/confirm")
    Call<BCRechargeConfirmBean> bcRedemptionConfirm(@Body RequestBody body);

    /**
     * Trades of the user's account at orgId between startDate and endDate; result is the list of
     * trades, each with tradeName, tradeAmount and tradeTime.
     */
    @POST("bicai/trade/detail")
    Call<TestHe> bcTradeDetail(@Body RequestBody body);
}
