/*
 * Shows a page of service shortcuts for a logged-in user: an eight-cell icon grid, a news
 * fragment, and a header with a lunar-calendar string, the date and a weather line fetched over
 * the network. onCreate sends users without stored user info to the login screen and stops there.
 * Otherwise it builds the grid over a list that initIcon later fills from AppShow's menu data.
 * Grid taps go to click, which uses that menu list when it has entries and a fixed set of eight
 * destinations when it is empty. The back button and flipper areas are routed by onViewClicked.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.date.DateUtil;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.OtherResourceAdapter;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.SinaWeatherBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.KsFragmentImp;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LunarCalendarUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class GovernmentActivity extends BasicActivity implements OtherResourceAdapter.ClickListener {

  @BindView(R.id.titlebar_name)
  TextView mTitlebarName;
  @BindView(R.id.socail_banner)
  ImageView mSocailBanner;
  @BindView(R.id.other_resource_rv)
  RecyclerView mOtherResourceRv;
  @BindView(R.id.left_text)
  TextView mLeftText;
  @BindView(R.id.center_time)
  TextView mCenterTime;
  @BindView(R.id.center_weather)
  TextView mCenterWeather;

  private String mContent;
  private OtherResourceAdapter mResourceAdapter;
  private BiCaiInterface mBiCaiInterface;
  private User mUser;
  /**
   * Menu entries from AppShow. The adapter shares this list, so it is cleared and refilled in
   * place rather than replaced, and click reads it by grid position.
   */
  private List<HomeQhbBean.ResultBean> mResultList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_government);
    // Binding must follow setContentView, because the views are looked up in the content just set.
    ButterKnife.bind(this);
    setWindows("#086cd6");
    mTitlebarName.setText("政务便民");
    mUser = SPUtil.getUserInfo(this);
    // With no stored user the method returns right after finish, so the grid, fragment, weather
    // request and event below never start. This lets click rely on mUser being set.
    if (mUser == null) {
      startActivity(new Intent(this, LoginActivity.class));
      finish();
      return;
    }
    // The eight drawables pair by index with the eight labels in sd2. With four columns they fill
    // two rows.
    int[] sd = {R.drawable.goverment_01, R.drawable.goverment_02,
        R.drawable.goverment_03, R.drawable.goverment_04,
        R.drawable.goverment_05, R.drawable.goverment_06,
        R.drawable.goverment_07, R.drawable.goverment_08,};
    String[] sd2 = {"认证查询", "申报查询", "补贴登记", "社保机构", "站长福利", "救助热线", "医院", "养老院"};
    mOtherResourceRv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
    // The adapter is created before initIcon runs, because initIcon's callback calls
    // notifyDataSetChanged on it.
    mResourceAdapter = new OtherResourceAdapter(this, sd, sd2, mResultList);
    mResourceAdapter.itemClickListener(this);
    mOtherResourceRv.setAdapter(mResourceAdapter);
    if (mBiCaiInterface == null) {
      mBiCaiInterface = RequestManager.creatBC();
    }
    initIcon();
    initFragment();
    initCenter();
    CensusUtils.eventGs("government_pager");
  }

  private void initCenter() {
    String url;
    // The city and province query is added only when location info is present and its city is
    // non-null. Otherwise the plain endpoint is used.
    if (GpsUtil.getGpsInfo() != null) {
      String city = GpsUtil.getGpsInfo().getCity();
      String provice = GpsUtil.getGpsInfo().getProvice();
      if (city != null) {
        url = "https://api.example/news/weather/?city=" + city + "&province=" + provice;

      } else {
        url = "https://api.example/news/weather";
      }
    } else {
      url = "https://api.example/news/weather";
    }
    Call<SinaWeatherBean> sinaWeather = RetrofitManager.getInstance2().create(UserService.class).getWeather(url);
    // The callback writes low, "℃~", high, "℃", then the weather text. With low "5" and high "12"
    // the line begins "5℃~12℃".
    new OkhttpPost<>(sinaWeather).postRequest(new OkhttpPost.successResponse() {
      @Override
      public void success(Object o) {
        SinaWeatherBean.TodayBean todayBean = ((SinaWeatherBean) o).getToday();
        String low = OtherTools.printNumber(todayBean.getLow_temp());
        String heg = OtherTools.printNumber(todayBean.getHigh_temp());
        mCenterWeather.setText(low + "℃~" + heg + "℃" + todayBean.getWeather());
      }
    }, false);
    // The left text shows the string LunarCalendarUtil.check returns for the current moment. The
    // center text shows the month and day, each as two digits, with the characters of the pattern
    // between them.
    String check = LunarCalendarUtil.check(Calendar.getInstance());
    mLeftText.setText(check);
    String format = DateUtil.format(new Date(), "MM月dd号");
    mCenterTime.setText(format);
  }

  private void initFragment() {
    // placeholder for the content position id
    if (getSupportFragmentManager().findFragmentById(R.id.goverment_news) != null) {
      return;
    }
    Fragment fragment = new KsFragmentImp().getKsFragment(0L);
    getSupportFragmentManager().beginTransaction().add(R.id.goverment_news, fragment).commit();
  }

  private void initIcon() {
    // The menu list is requested under this key. When the callback delivers it, the list is
    // replaced in place and the grid is redrawn.
    AppShow.getInstance().dealMenuList("ZhengWuBianMin", new AppShow.CallBackList() {
      @Override
      public void back(List<HomeQhbBean.ResultBean> list) {
        mResultList.clear();
        mResultList.addAll(list);
        mResourceAdapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  public void click(int position, HomeQhbBean.ResultBean resultBean) {
    // When menu entries exist, the tapped position indexes mResultList and the entry's type
    // chooses the action. "1001" invokes a home action with the content, "1002" passes the menu
    // name and content to toWXPayWebview, and "1005" first requests the address from the server.
    // Any other type does nothing, and an empty list falls through to the fixed cases.
    if (mResultList.size() > 0){
      HomeQhbBean.ResultBean bean = mResultList.get(position);
      String type = bean.getType();
      String menuName = bean.getMenuName();
      if (type.equals("1001")){
        InvokeMethod.invokeHome(GovernmentActivity.this, bean.getContent());
      } else if (type.equals("1002")){
        OtherActivityUtil.toWXPayWebview(this, menuName, bean.getContent());
      } else if (type.equals("1005")){
        // The same timestamp goes into the map and into getOilHeader, so the header and payload
        // agree. The map carries the decrypted phone number, while the request arguments carry
        // getTelphone() as stored.
        long timestamp = System.currentTimeMillis();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", mUser.getId());
        hashMap.put("tel", DES.decrypt(mUser.getTelphone()));
        hashMap.put("timestamp", timestamp);
        Map<String, String> header = OtherTools.getOilHeader(hashMap, timestamp);
        Call<TestHe> needs = RequestManager.creatBC().needRequest(bean.getContent(), mUser.getId(), mUser.getTelphone(), header);
        new OkhttpPost<>(needs).postRequest(new OkhttpPost.successResponse() {
          @Override
          public void success(Object o) {
            TestHe testHe = (TestHe) o;
            // Only state 200 continues: the result's string form is passed with the menu name to
            // the web view. Any other state is ignored.
            if (testHe.getState() == 200){
              OtherActivityUtil.toWXPayWebview(GovernmentActivity.this, menuName, testHe.getResult().toString());
            }
          }
        }, false);
      }
    } else {
      // Fallback when no menu list has arrived. Positions follow the order of the sd2 labels, and
      // each logs its own event name before invoking its fixed key. Positions outside 0 to 7 do
      // nothing.
      switch (position) {
        case 0:
          CensusUtils.eventGs("government_01");
          InvokeMethod.invokeHome(GovernmentActivity.this, "govRZCX");
          break;
        case 1:
          CensusUtils.eventGs("government_02");
          InvokeMethod.invokeHome(GovernmentActivity.this, "govSBCX");
          break;
        case 2:
          CensusUtils.eventGs("government_03");
          InvokeMethod.invokeHome(GovernmentActivity.this, "govBTDJ");
          break;
        case 3:
          CensusUtils.eventGs("government_04");
          InvokeMethod.invokeHome(GovernmentActivity.this, "govSBJG");
          break;
        case 4:
          CensusUtils.eventGs("government_05");
          InvokeMethod.invokeHome(GovernmentActivity.this, "activityZZ");
          break;
        case 5:
          CensusUtils.eventGs("government_06");
          InvokeMethod.invokeHome(GovernmentActivity.this, "govJZRX");
          break;
        case 6:
          CensusUtils.eventGs("government_07");
          InvokeMethod.invokeHome(GovernmentActivity.this, "govYY");
          break;
        case 7:
          CensusUtils.eventGs("government_08");
          InvokeMethod.invokeHome(GovernmentActivity.this, "govYLY");
          break;
      }
    }
  }

  @OnClick({R.id.about_return, R.id.flipper_re_01, R.id.flipper_re_02})
  public void onViewClicked(View view) {
    // The back arrow closes the page. The first flipper area opens a calendar page in a web view,
    // and the second opens the gold sign screen.
    switch (view.getId()) {
      case R.id.about_return:
        finish();
        break;
      case R.id.flipper_re_01:
        OtherActivityUtil.toNormalWebview(this, "万年历", "https://h5.example/appH5/calendar/#/");
        break;
      case R.id.flipper_re_02:
        OtherActivityUtil.toGoldSign(this);
        break;
    }
  }
}
