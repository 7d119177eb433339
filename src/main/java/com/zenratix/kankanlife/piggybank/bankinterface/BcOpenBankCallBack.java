/*
 * Callback that hands a list of BCAlreadyOpenBean bank entries to its implementer in a single
 * call.
 */
package com.zenratix.kankanlife.piggybank.bankinterface;

import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;

import java.util.List;

/**
 * 定一个回调接口
 */
public interface BcOpenBankCallBack {
    void callBack(List<BCAlreadyOpenBean.ResultBean.BanksBean> mdata);
}
