/*
 * Gives each subclass two request interfaces, one from RequestManager.creat and one from
 * RequestManager.creatBC. Both are built when the fragment object is constructed.
 */
package com.zenratix.kankanlife.piggybank.fragment;

import com.zenratix.kankanlife.fragment.BaseWebViewFragment;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;

/**
 * 存钱罐页面的基类：记录是否对用户可见、处理返回键，并提供银行和比财两个接口
 */
public class BaseFragment extends BaseWebViewFragment {
    protected BankInterface mBankInterface = RequestManager.creat();
    protected BiCaiInterface mBiCaiInterface = RequestManager.creatBC();
}
