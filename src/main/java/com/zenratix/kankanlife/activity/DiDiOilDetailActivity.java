/*
 * Shows one gas station taken from the launching intent and fetches its prices with a JSON request
 * whose headers come from OtherTools.getOilHeader. It lets the user switch fuel grade, then
 * requests an order result to open in a web view, and loads a banner ad into a container. onCreate
 * binds the views, reads the intent and the stored user, and then starts the detail request and
 * the ad load. The detail response fills mOilPriceList, gunNo and the grade dialog, which the
 * click handler reads later, so the grade picker works only after that response has arrived.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.dialog.OilDetailNoDialog;
import com.zenratix.kankanlife.entity.OilDetailBean;
import com.zenratix.kankanlife.entity.OilNearBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.service.OilInterface;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.NavigationUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class DiDiOilDetailActivity extends BasicActivity {

  @BindView(R.id.oil_detail_top_image)
  ImageView  mOilDetailTopImage;
  @BindView(R.id.oil_detail_viewflipper)
  ViewFlipper mOilDetailViewflipper;
  @BindView(R.id.oil_detail_name)
  TextView   mOilDetailName;
  @BindView(R.id.oil_detail_address)
  TextView   mOilDetailAddress;
  @BindView(R.id.oil_detail_distance)
  TextView mOilDetailDistance;
  @BindView(R.id.oil_detail_yingye)
  TextView   mOilDetailYingye;
  @BindView(R.id.oil_detail_kaipiao)
  TextView   mOilDetailKaipiao;
  @BindView(R.id.oil_detail_gas)
  TextView   mOilDetailGas;
  @BindView(R.id.oil_detail_prize_01)
  TextView   mOilDetailPrize01;
  @BindView(R.id.oil_detail_prize_02)
  TextView   mOilDetailPrize02;
  @BindView(R.id.oil_detail_prize_03)
  TextView   mOilDetailPrize03;
  @BindView(R.id.oil_detail_framelayout)
  FrameLayout   mOilDetailFramelayout;
  /**
   * Created only after a non-empty price list arrives. Until then it stays null, and taps on the
   * grade text do nothing.
   */
  private OilDetailNoDialog              mOilDetailNoDialog;
  private Intent                         mIntent;
  private OilNearBean.ResultBean.GasInfoListBean mGasInfo;
  private OilInterface                   mOilInterface;
  private User                           mUser;
  /**
   * Shared between the detail response, which fills it, and the dialog callback, which searches it
   * by oil number.
   */
  private List<OilDetailBean.ResultBean.OilPriceListBean> mOilPriceList;
  /**
   * The gun number sent with the order. It stays "1" unless the detail response or a grade choice
   * supplies another.
   */
  private              String gunNo      = "1";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_di_di_oil_detail);
    // bind must follow setContentView. initData must run before getOilDetail because the request
    // reads mUser and mGasInfo, which are set there.
    ButterKnife.bind(this);
    initData();
    getOilDetail();
    initBanner();
  }

  /*
     获取加油站详情
   */
  private void getOilDetail() {
    // tel is the decrypted stored phone. The same timeStamp goes into the body and into
    // getOilHeader, so the headers and the body carry one value.
    HashMap<String, Object> params = new HashMap<>();
    params.put("tel", DES.decrypt(mUser.getTelphone()));
    params.put("gasIds", mGasInfo.getGasId());
    long timeStamp = System.currentTimeMillis();
    params.put("timestamp", String.valueOf(timeStamp));
    String json = GsonUtil.parseMapToJson(params);

    Map<String, String> headers = OtherTools.getOilHeader(params, timeStamp);

    RequestBody requestBody = RequestBody
      .create(MediaType.parse("application/json;charset=utf-8"), json);
    Call call = mOilInterface.getOilDetail(requestBody, headers);
    new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
      @Override
      public void success(Object o) {
        OilDetailBean body = (OilDetailBean) o;
        // Only a state of 200 with at least one result updates the screen; any other response
        // leaves the views, gunNo and the dialog as they were.
        if (body.getState() == 200) {
          List<OilDetailBean.ResultBean> result = body.getResult();
          if (result != null) {
            if (result.size() > 0) {
              OilDetailBean.ResultBean resultBean = result.get(0);
              String businessHours = resultBean.getBusinessHours();
              mOilDetailYingye.setText(" " + businessHours + "营业");
              mOilPriceList = resultBean.getOilPriceList();
              // The first price entry is shown by default, and its first gun number replaces the
              // default "1" only when guns are listed.
              if (mOilPriceList != null && mOilPriceList.size() > 0) {
              OilDetailBean.ResultBean.OilPriceListBean oilPriceListBean = mOilPriceList.get(0);
              if (oilPriceListBean.getGunNos() != null && oilPriceListBean.getGunNos().size() > 0) {
                gunNo = oilPriceListBean.getGunNos()
                  .get(0).getGunNo() + "";
              }
              mOilDetailGas.setText(oilPriceListBean.getOilName());
              mOilDetailPrize01.setText(oilPriceListBean.getPriceYfq());
              mOilDetailPrize02.setText(oilPriceListBean.getPriceGun());
              mOilDetailPrize03.setText(oilPriceListBean.getPriceOfficial());
              // The dialog receives the whole list, so the grades it offers match the entries the
              // click callback later looks up.
              mOilDetailNoDialog = new OilDetailNoDialog(DiDiOilDetailActivity.this,
                mOilPriceList);
              }
            }
          }
        }
      }
    },false);
  }



  private void initData() {
    // The gasInfo extra is required here: the logo, the name, the address and every later request
    // read mGasInfo.
    mIntent = getIntent();
    mOilInterface = RetrofitManager.getInstance2().create(OilInterface.class);
    mUser = SPUtil.getUserInfo(this);
    mGasInfo = (OilNearBean.ResultBean.GasInfoListBean) mIntent
      .getSerializableExtra("gasInfo");
    Glide.with(this).load(mGasInfo.getGasLogoBig())
      .into(mOilDetailTopImage);
    mOilDetailName.setText(mGasInfo.getGasName());
    // Province, city, county and street are joined with no separator, and the distance gets a
    // suffix by concatenation: a distance of 3.2 is shown as "3.2km".
    mOilDetailAddress.setText(mGasInfo.getProvinceName() + mGasInfo
      .getCityName()
      + mGasInfo.getCountyName() + mGasInfo.getGasAddress());
    mOilDetailDistance.setText(mGasInfo.getDistance() + "km");
  }

  @OnClick({R.id.oil_detail_return, R.id.oil_detail_distance, R.id.oil_detail_gas, R.id.button_oil})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.oil_detail_return:
        finish();
        break;
      case R.id.oil_detail_distance:
        // Latitude and then longitude are passed as strings taken from the station data.
        NavigationUtils.navigationToApp(this,
          String.valueOf(mGasInfo.getGasAddressLatitude()), String
            .valueOf(mGasInfo.getGasAddressLongitude()));
        break;
      case R.id.oil_detail_gas:
        if (mOilDetailNoDialog != null) {
          mOilDetailNoDialog.show();
          // The callback is set again on each tap and replaces the previous one on the same reused
          // dialog instance.
          mOilDetailNoDialog.setOnClick(new OilDetailNoDialog.onClick() {
            @Override
            public void click(int oilNo, String oilName) {
              // Every entry with the chosen oil number is applied, so if several match, the last
              // one decides the prices and gunNo.
              for (int i = 0; i < mOilPriceList.size(); i++) {
                OilDetailBean.ResultBean.OilPriceListBean oilPriceListBean = mOilPriceList
                  .get(i);
                if (oilPriceListBean.getOilNo() == oilNo) {
                  mOilDetailGas.setText(oilName);
                  mOilDetailPrize01.setText(oilPriceListBean.getPriceYfq());
                  mOilDetailPrize02.setText(oilPriceListBean.getPriceGun());
                  mOilDetailPrize03.setText(oilPriceListBean.getPriceOfficial());
                  gunNo = oilPriceListBean.getGunNos()
                      .get(0).getGunNo() + "";
                }
              }
            }
          });
        }
        break;
      case R.id.button_oil:
        // The order request follows the detail request's pattern but sends a single gasId and the
        // current gunNo, so the gun picked by the last response or grade choice is the one
        // ordered.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", DES.decrypt(mUser.getTelphone()));
        params.put("gasId", mGasInfo.getGasId());
        params.put("gunNo", gunNo);
        long timeStamp = System.currentTimeMillis();
        params.put("timestamp", String.valueOf(timeStamp));
        String json = GsonUtil.parseMapToJson(params);
        Map<String, String> headers = OtherTools.getOilHeader(params, timeStamp);
        RequestBody requestBody = RequestBody
          .create(MediaType.parse("application/json;charset=utf-8"), json);
        Call call = mOilInterface.getOilurl(requestBody, headers);
        new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
          @Override
          public void success(Object o) {
            TestHe body = (TestHe) o;
            // Only a state of 200 continues: the result's string form is handed to toWXPayWebview
            // together with a fixed title.
            if (body.getState() == 200) {
              String result = body.getResult().toString();
              OtherActivityUtil.toWXPayWebview(DiDiOilDetailActivity.this,"订单详情",result);
            }
          }
        },false);
        break;
    }
  }

  /*
     添加广告
   */
  private void initBanner() {
    TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
    // The width requested is the screen width minus 50 px, converted to dp, and the height is 400
    // px converted to dp. For example, a 1080 px screen asks for the dp value of 1030 px.
    AdSlot adSlot = new AdSlot.Builder()
      .setCodeId("AD_CODE_ID_PLACEHOLDER")
      .setSupportDeepLink(true)
      .setAdCount(1)
      .setExpressViewAcceptedSize(ScreenUtil.px2dp(this, ScreenUtil.getScreenWidth(this) - 50)
        , ScreenUtil.px2dp(this, 400.0F))
      .setImageAcceptedSize(640, 320)
      .setAdLoadType(TTAdLoadType.LOAD)
      .build();
    adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int i, String s) {
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && ads.size() > 0) {
          TTNativeExpressAd bannerAd = ads.get(0);
          // 30 * 1000 ms gives a 30-second slide interval.
          bannerAd.setSlideIntervalTime(30 * 1000);
          bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {

            }

            @Override
            public void onAdShow(View view, int i) {

            }
            @Override
            public void onRenderFail(View view, String s, int i) {
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
              // removeAllViews runs first so that a later render replaces the ad view instead of
              // stacking a second one.
              mOilDetailFramelayout.removeAllViews();
              mOilDetailFramelayout.addView(view);
            }
          });
          bannerAd.setDislikeCallback(DiDiOilDetailActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
              LogUtils.info(s);
              // Picking a dislike option takes the ad out of the container.
              mOilDetailFramelayout.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
          });
          // Nothing appears until rendering succeeds, because the view is added only in
          // onRenderSuccess.
          bannerAd.render();//开始渲染广告
        }
      }
    });
  }

}
