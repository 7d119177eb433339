/*
 * Shows the user's gold balance and its rough cash value, plus six exchange tiers priced as
 * multiples of an exchange rate, and lets the user pick a tier and request an exchange. onCreate
 * binds the views first. initData then reads goldNum and exchangeRate from the launching intent's
 * "bundle" extra and builds the index-aligned image and relative lists. initView then writes each
 * tier's gold price. Tapping a tier marks it through setCurruntView and stores its price in
 * needNum. The exchange button compares goldNum with needNum and, when the balance is enough,
 * sends canExchangeMoney and only logs the reply.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoldToMoneyActivity extends BaseActivity {
    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.gold2money_button)
    Button mGold2moneyButton;
    @BindView(R.id.my_gold)
    TextView mMyGold;
    @BindView(R.id.obout_money)
    TextView mOboutMoney;
    @BindView(R.id.image_one)
    ImageView mImageOne;
    @BindView(R.id.gold_one_need)
    TextView mGoldOneNeed;
    @BindView(R.id.gold_one)
    RelativeLayout mGoldOne;
    @BindView(R.id.image_two)
    ImageView mImageTwo;
    @BindView(R.id.gold_two_need)
    TextView mGoldTwoNeed;
    @BindView(R.id.gold_two)
    RelativeLayout mGoldTwo;
    @BindView(R.id.image_five)
    ImageView mImageFive;
    @BindView(R.id.gold_five_need)
    TextView mGoldFiveNeed;
    @BindView(R.id.gold_five)
    RelativeLayout mGoldFive;
    @BindView(R.id.image_ten)
    ImageView mImageTen;
    @BindView(R.id.gold_ten_need)
    TextView mGoldTenNeed;
    @BindView(R.id.gold_ten)
    RelativeLayout mGoldTen;
    @BindView(R.id.image_fifteen)
    ImageView mImageFifteen;
    @BindView(R.id.gold_fifteen_need)
    TextView mGoldFifteenNeed;
    @BindView(R.id.gold_fifteen)
    RelativeLayout mGoldFifteen;
    @BindView(R.id.image_twenty)
    ImageView mImageTwenty;
    @BindView(R.id.gold_twenty_need)
    TextView mGoldTwentyNeed;
    @BindView(R.id.gold_twenty)
    RelativeLayout mGoldTwenty;

    /**
     * Gold balance from the bundle. It stays 0 when no bundle is passed, so the exchange button
     * then only shows the insufficient-gold toast.
     */
    private int goldNum;
    /**
     * image and relative hold the six tiers in the same order (one, two, five, ten, fifteen,
     * twenty), so index i in both lists is the same tier; setCurruntView relies on this pairing.
     */
    private ArrayList<ImageView> image;
    private ArrayList<RelativeLayout> relative;
    /**
     * Gold price of the selected tier. It starts at 10000 and is recomputed from exchangeRate only
     * when a tier is tapped, so pressing the exchange button before choosing a tier compares
     * against 10000 whatever rate the bundle gave.
     */
    private int needNum = 10000;
    /**
     * Gold per one yuan, and the price of the first tier; initData replaces it with the bundle's
     * value and keeps 10000 when that key is absent.
     */
    private int exchangeRate = 10000;//金币对RMB的兑换比例


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData writes mMyGold, and initData must run before
        // initView because the tier labels use the exchangeRate it reads.
        setContentView(R.layout.activity_gold_to_money);
        ButterKnife.bind(this);
        setWindows("#fa9504");
        initData();
        initView();
    }

    private void initData() {
        //得到金币数量
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (null != bundle) {
            goldNum = bundle.getInt("goldNum", 0);
            bundle.getString("caculationMoney", "0");
            //得到金币对于金额的汇率
            exchangeRate = bundle.getInt("exchangeRate", 10000);
            mMyGold.setText(goldNum + "");
            // The count is passed as text because goldToMoney parses it; for example, goldNum
            // 25000 at rate 10000 shows "(约2.5元)".
            mOboutMoney.setText("(约" + goldToMoney(goldNum + "", exchangeRate) + "元)");
        }

        image = new ArrayList<>();
        image.add(mImageOne);
        image.add(mImageTwo);
        image.add(mImageFive);
        image.add(mImageTen);
        image.add(mImageFifteen);
        image.add(mImageTwenty);

        relative = new ArrayList<>();
        relative.add(mGoldOne);
        relative.add(mGoldTwo);
        relative.add(mGoldFive);
        relative.add(mGoldTen);
        relative.add(mGoldFifteen);
        relative.add(mGoldTwenty);
    }

    private void initView() {
        mTitleName.setText("金币兑换");

        // Each label is the tier's multiple of exchangeRate followed by the gold_string resource,
        // so with rate 10000 the twenty tier reads 200000. The products use int arithmetic and
        // wrap once exchangeRate exceeds 107374182.
        mGoldOneNeed.setText(exchangeRate + getString(R.string.gold_string));
        mGoldTwoNeed.setText(exchangeRate * 2 + getString(R.string.gold_string));
        mGoldFiveNeed.setText(exchangeRate * 5 + getString(R.string.gold_string));
        mGoldTenNeed.setText(exchangeRate * 10 + getString(R.string.gold_string));
        mGoldFifteenNeed.setText(exchangeRate * 15 + getString(R.string.gold_string));
        mGoldTwentyNeed.setText(exchangeRate * 20 + getString(R.string.gold_string));
    }

    @OnClick({R.id.card_return, R.id.gold_one, R.id.gold_ten, R.id.gold_fifteen, R.id.gold_twenty,
            R.id.gold_five, R.id.gold_two, R.id.gold2money_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return://返回
                this.finish();
                break;
            case R.id.gold_one:
                setCurruntView(mImageOne);
                // needNum uses the same multiplier initView shows on the tapped tier's label, so
                // the check at the exchange button matches the price the user saw.
                needNum = exchangeRate * 1;
                break;
            case R.id.gold_two:
                setCurruntView(mImageTwo);
                needNum = exchangeRate * 2;
                break;
            case R.id.gold_five:
                setCurruntView(mImageFive);
                needNum = exchangeRate * 5;
                break;
            case R.id.gold_ten:
                setCurruntView(mImageTen);
                needNum = exchangeRate * 10;
                break;
            case R.id.gold_fifteen:
                setCurruntView(mImageFifteen);
                needNum = exchangeRate * 15;
                break;
            case R.id.gold_twenty:
                setCurruntView(mImageTwenty);
                needNum = exchangeRate * 20;
                break;
            case R.id.gold2money_button:
                // needNum only decides whether the request is sent; the request itself carries the
                // user's id and the full goldNum.
                if (goldNum < needNum) {
                    OtherTools.shortToast("您的金币不足以兑换,请阅读更多的新闻!");
                } else {
                    OtherTools.shortToast("功能内测中,敬请期待!");
                    //兑换
                    news2Money.canExchangeMoney(KKConfig.user.getId(), goldNum).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                //能兑换之后的操作
                                String result = response.isSuccessful() ? response.body().string() : response.errorBody().string();
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    LogUtils.info(result);
                                } else {
                                    LogUtils.info("error:" + result);
                                }
                            } catch (Exception e) {
                                LogUtils.info("解析catch:" + e.getMessage());
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network-level failure is only logged; no message reaches the user.
                            LogUtils.info("兑换错误:" + t.getMessage());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Marks only the tapped tier: its image is shown and its panel gets gold_checked, while the
     * other five images are hidden and their panels get gold_unchecked. View equality here is
     * identity, so image1 must be one of the six ImageViews in the image list.
     */
    private void setCurruntView(ImageView image1) {
        for (int i = 0; i < image.size(); i++) {
            if (image.get(i).equals(image1)) {
                image.get(i).setVisibility(View.VISIBLE);
                relative.get(i).setBackgroundResource(R.drawable.gold_checked);
            } else {
                image.get(i).setVisibility(View.GONE);
                relative.get(i).setBackgroundResource(R.drawable.gold_unchecked);
            }
        }
    }

    /**
     * Divides the gold count by exchangeRate, using the default-locale NumberFormat both to parse
     * the input and to format the result with no grouping and at most two fraction digits. For
     * example, "12345" at 10000 is 1.2345, shown as 1.23. If parsing fails, the input string is
     * returned unchanged.
     */
    private String goldToMoney(String goldNum, double exchangeRate) {
        String money = goldNum;
        NumberFormat numObj = NumberFormat.getInstance();
        try {
            double amount = numObj.parse(goldNum).doubleValue() / exchangeRate;
            numObj.setGroupingUsed(false);// 不显示千位分隔符
            numObj.setMaximumFractionDigits(2);// 小数位数
            money = numObj.format(amount);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return money;
    }

    /**
     * Only calls super, so the balance read at creation is not refreshed when the screen is shown
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
