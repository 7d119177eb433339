/*
 * Builds a pager of up to three wallet pages, chosen from the launching intent, and keeps a row of
 * radio buttons in step with the visible page. If no user is stored, it sends the user to login
 * instead. onCreate picks the fragments from the "result" and "bc_param" extras, hides the buttons
 * that have no page and records the page count in mSize. onPageSelected, onViewClicked and the two
 * PigBankEvent callbacks all map between page indexes and buttons using mSize, mYbResult and
 * mBc_param, so those values must match the list built in onCreate. initAccount also fetches the
 * bank organisation list and caches it as JSON, and key presses go to the visible
 * ProdunctsYbFragment or ChangLiangFragment before the activity.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.MainFragmentPagerAdapter;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.CheckAccount;
import com.zenratix.kankanlife.piggybank.bankinterface.ToMyPropertyBack;
import com.zenratix.kankanlife.piggybank.bicai.BCBankOrgListBean;
import com.zenratix.kankanlife.piggybank.fragment.ChangLiangFragment;
import com.zenratix.kankanlife.piggybank.fragment.MyPropertyFragment;
import com.zenratix.kankanlife.piggybank.fragment.ProdunctsYbFragment;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.PigBankEvent;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;

public class PiggyBankActivity extends BaseActivity {

    /**
     * Pager whose adapter is set in onCreate; its page count equals mSize.
     */
    @BindView(R.id.piggybank_container)
    CustomViewPager piggybankContainer;
    @BindView(R.id.produncts_second)
    RadioButton mProdunctsSecond;
    @BindView(R.id.mine_produncts)
    RadioButton mMineProduncts;
    @BindView(R.id.produncts_first)
    RadioButton mProdunctsFirst;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    private User mUser;
    /**
     * Value of the "result" extra; only whether it is null is used, which decides whether
     * ProdunctsYbFragment takes page 0.
     */
    private String mYbResult;
    /**
     * From the "bc_param" extra, default false; when true MyPropertyFragment is added as the last
     * page, otherwise its button or the whole radio group is hidden.
     */
    private boolean mBc_param;
    private int mSize;//总个数
    /**
     * Both fragment references are kept only so onKeyDown can offer key events to them;
     * mProdunctsYbFragment stays null when no "result" extra was given.
     */
    private ChangLiangFragment mChangLiangFragment;
    private ProdunctsYbFragment mProdunctsYbFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piggybanklayout);
        // Must run right after setContentView so the @BindView fields are filled before the
        // visibility calls below use them.
        ButterKnife.bind(this);
        CensusUtils.eventGs("wallet_home");
        setWindows("#096CD4");
        Intent intent = getIntent();
        ArrayList<Fragment> mFragmentsList = new ArrayList<>();
        mYbResult = intent.getStringExtra("result");
        mBc_param = intent.getBooleanExtra("bc_param", false);
        // Four layouts can result. With result and bc_param the pages are [ProdunctsYb,
        // ChangLiang, MyProperty], size 3. With result alone they are [ProdunctsYb, ChangLiang],
        // and with bc_param alone [ChangLiang, MyProperty]. With neither there is only
        // [ChangLiang] and the radio group is hidden.
        if (mYbResult != null) {
            mFragmentsList.add(mProdunctsYbFragment = new ProdunctsYbFragment());
            mFragmentsList.add(mChangLiangFragment = new ChangLiangFragment());
            if (mBc_param) {
                mFragmentsList.add(new MyPropertyFragment());
            } else {
                mMineProduncts.setVisibility(View.GONE);
            }
        } else {
            mProdunctsFirst.setVisibility(View.GONE);
            mFragmentsList.add(mChangLiangFragment = new ChangLiangFragment());
            if (mBc_param) {
                mFragmentsList.add(new MyPropertyFragment());
            } else {
                mRadioGroup.setVisibility(View.GONE);
            }
        }
        mSize = mFragmentsList.size();
        // In the [ChangLiang, MyProperty] layout, page 0 belongs to mProdunctsSecond. It is
        // checked here because the page listener below is not yet attached when the pager first
        // shows page 0.
        if (mSize == 2 && mYbResult == null) {
            mProdunctsSecond.setChecked(true);
        }
        // Runs before the pager is set up; if no user is stored it starts login and calls
        // finish(), but the rest of onCreate still executes.
        initAccount();
        FragmentManager fragmentManager = getSupportFragmentManager();
        MainFragmentPagerAdapter mainFragmentPagerAdapter = new MainFragmentPagerAdapter(
                fragmentManager, mFragmentsList);
        piggybankContainer.setAdapter(mainFragmentPagerAdapter);
        // A limit equal to the page count keeps every fragment alive while swiping, since there
        // are at most three pages.
        piggybankContainer.setOffscreenPageLimit(mSize);
        //ViewPager的监听事件
        piggybankContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Sets each button explicitly for every page. In the three-page case, showing page
                // 1 also writes 0 to SPUtil under this activity's local class name.
                if (mSize == 3) {
                    switch (i) {
                        case 0:
                            mProdunctsSecond.setChecked(false);
                            mMineProduncts.setChecked(false);
                            mProdunctsFirst.setChecked(true);
                            break;
                        case 1:
                            mProdunctsSecond.setChecked(true);
                            mMineProduncts.setChecked(false);
                            mProdunctsFirst.setChecked(false);
                            SPUtil.setParam(PiggyBankActivity.this, getLocalClassName(), 0);
                            break;
                        case 2:
                            mProdunctsSecond.setChecked(false);
                            mMineProduncts.setChecked(true);
                            mProdunctsFirst.setChecked(false);
                            break;

                    }
                } else if (mSize == 2 && mYbResult == null) {
                    switch (i) {
                        case 0:
                            mProdunctsSecond.setChecked(true);
                            mMineProduncts.setChecked(false);
                            break;
                        case 1:
                            mProdunctsSecond.setChecked(false);
                            mMineProduncts.setChecked(true);
                            break;
                    }
                } else if (mSize == 2 && !mBc_param) {
                    switch (i) {
                        case 0:
                            mProdunctsSecond.setChecked(false);
                            mProdunctsFirst.setChecked(true);
                            break;
                        case 1:
                            mProdunctsSecond.setChecked(true);
                            mProdunctsFirst.setChecked(false);
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Page 1 is ChangLiangFragment when a "result" extra was given and MyPropertyFragment
        // otherwise; a false value returns to page 0.
        PigBankEvent.getCheckAccount(new CheckAccount() {
            @Override
            public void isOpened(boolean isOpened) {
                LogUtils.info("pigactivity");
                if (isOpened) {
                    piggybankContainer.setCurrentItem(1);
                } else {
                    piggybankContainer.setCurrentItem(0);
                }
            }
        });
        // Unlike the check-account callback, a false value leaves the current page unchanged.
        PigBankEvent.getToMyProperty(new ToMyPropertyBack() {
            @Override
            public void myPropertyBack(boolean isOpened) {
                if (isOpened) {
                    piggybankContainer.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * 未登录时跳转登录页，否则获取银行机构列表并缓存
     */
    private void initAccount() {
        mUser = SPUtil.getUserInfo(this);
        // No stored user: open login, show a toast and close this activity; no network request is
        // made.
        if (mUser == null) {
            startActivity(new Intent(this, LoginActivity.class));
            OtherTools.shortToast("请登录账号!");
            finish();
            return;
        }
        // The request body comes from BCUtils.getBody with a null argument. The reply reaches
        // callListener as a plain Object that is cast to BCBankOrgListBean.
        RequestManager.requestBcPost(RequestManager.creatBC().BCBankOrgList(
                BCUtils.getBody(PiggyBankActivity.this, null)),
                null,
                new BCCallBackListener() {
                    @Override
                    public void callListener(Object obj) {
                        BCBankOrgListBean bcBankOrgListBean = (BCBankOrgListBean) obj;
                        // The JSON under "orgListData" is overwritten only for state 200 with a
                        // non-empty org list; any other reply leaves the earlier cached value as
                        // it was.
                        if (bcBankOrgListBean.getState() == 200) {
                            BCBankOrgListBean.ResultBean result = bcBankOrgListBean.getResult();
                            if (result != null) {
                                if (result.getOrgList() != null && result.getOrgList()
                                        .size() > 0) {
                                    SPUtil.setParam(PiggyBankActivity.this, "orgListData",
                                            GsonUtil.getBeanToJson(result));
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.produncts_second, R.id.mine_produncts, R.id.produncts_first})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.produncts_second: {
                // Selects ChangLiangFragment's page: index 0 when it is the first page (no
                // "result", bc_param set), otherwise index 1.
                if (mSize == 2 && mYbResult == null) {
                    piggybankContainer.setCurrentItem(0);
                } else {
                    piggybankContainer.setCurrentItem(1);
                }
                CensusUtils.eventGs("jingdong_bank");
            }
            break;
            case R.id.mine_produncts: {
                // MyPropertyFragment, when present, is the last page: index 1 of two or index 2 of
                // three. In the two-page layout without it, this button is hidden.
                if (mSize == 2) {
                    piggybankContainer.setCurrentItem(1);
                } else {
                    piggybankContainer.setCurrentItem(2);
                }
                CensusUtils.eventGs("other_bank");
            }
            break;
            case R.id.produncts_first: {
                // mProdunctsFirst is visible only when ProdunctsYbFragment exists, and that
                // fragment is then always page 0.
                piggybankContainer.setCurrentItem(0);
                CensusUtils.eventGs("changliang_bank");
            }
            break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ProdunctsYbFragment gets the first chance, then ChangLiangFragment. Each is asked only
        // while its isVisibleToUser flag is set, and a true return from either ends handling
        // there.
        if (mProdunctsYbFragment != null && mProdunctsYbFragment.isVisibleToUser && mProdunctsYbFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        if (mChangLiangFragment != null && mChangLiangFragment.isVisibleToUser && mChangLiangFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        //如果页面都没消耗掉这次事件，判断activity自己是否要处理该事件
        return super.onKeyDown(keyCode, event);
    }
}
