/*
 * Static callback registry in which each event kind has exactly one listener slot. Each get*
 * method registers a listener by overwriting its slot, and the matching set* method fires that
 * listener if one is present, otherwise the event is dropped. Events sent before registration are
 * never stored or replayed. The slots are plain static fields with no synchronization, so a
 * listener stays reachable until it is replaced.
 */
package com.zenratix.kankanlife.piggybank.util;

import com.zenratix.kankanlife.piggybank.bankinterface.AccountCardNo;
import com.zenratix.kankanlife.piggybank.bankinterface.BcOpenBankCallBack;
import com.zenratix.kankanlife.piggybank.bankinterface.CheckAccount;
import com.zenratix.kankanlife.piggybank.bankinterface.ToMyPropertyBack;
import com.zenratix.kankanlife.piggybank.bankinterface.WuDangBankMoney;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;

import java.util.List;

public class PigBankEvent {

    /**
     * Holds at most one listener, and passing null to getAccountCardNo empties the slot.
     */
    private static AccountCardNo sAccountCardNo;

    /**
     * Does nothing when no listener is registered.
     */
    public static void setAccountCardNo(AccountDetailBean myCardNode) {
        if (sAccountCardNo != null) {
            sAccountCardNo.cardNo(myCardNode);
        }
    }

    /**
     * Despite the get prefix, this registers the listener and replaces any earlier one.
     */
    public static void getAccountCardNo(AccountCardNo accountCardNo) {
        sAccountCardNo = accountCardNo;
    }

    private static CheckAccount sCheckAccount;

    public static void setCheckAccount(boolean isOpended) {
        if (sCheckAccount != null) {
            sCheckAccount.isOpened(isOpended);
        }

    }

    public static void getCheckAccount(CheckAccount checkAccount) {
        sCheckAccount = checkAccount;
    }

    /**
     * Shares the CheckAccount type with sCheckAccount but is a separate slot: setRefreshList
     * reaches only the listener given to getRefreshList.
     */
    private static CheckAccount sCheckAccountRefresh;

    public static void setRefreshList(boolean isOpended) {
        if (sCheckAccountRefresh != null) {
            sCheckAccountRefresh.isOpened(isOpended);
        }
    }

    public static void getRefreshList(CheckAccount checkAccount) {
        sCheckAccountRefresh = checkAccount;
    }

    /**
     * A third, independent CheckAccount slot, fired only by setIsOpened.
     */
    private static CheckAccount sIsOpened;

    public static void setIsOpened(boolean isOpended) {
        if (sIsOpened != null) {
            sIsOpened.isOpened(isOpended);
        }

    }

    public static void getIsOpened(CheckAccount checkAccount) {
        sIsOpened = checkAccount;
    }

    private static WuDangBankMoney sWuDangBankMoney;

    public static void setWuDangMoney(String wudangBankMoney) {
        if (sWuDangBankMoney != null) {
            sWuDangBankMoney.bankMoney(wudangBankMoney);
        }
    }

    public static void getWuDangMoney(WuDangBankMoney wuDangBankMoney) {
        sWuDangBankMoney = wuDangBankMoney;
    }

    private static BcOpenBankCallBack sBcOpenBankCallBack;

    /**
     * Passes the list reference through unchanged, so the listener sees the caller's list.
     */
    public static void setBcOpenBankCallBack(List<BCAlreadyOpenBean.ResultBean.BanksBean> list) {
        if (sBcOpenBankCallBack != null) {
            sBcOpenBankCallBack.callBack(list);
        }
    }

    public static void getBcOpenBankCall(BcOpenBankCallBack bcOpenBankCallBack) {
        sBcOpenBankCallBack = bcOpenBankCallBack;
    }

    private static ToMyPropertyBack sToMyPropertyBack;

    public static void setToMyProperty(boolean isToMy) {
        if (sToMyPropertyBack != null) {
            sToMyPropertyBack.myPropertyBack(isToMy);
        }
    }

    /**
     * Replaces any earlier listener, because only one can be held at a time.
     */
    public static void getToMyProperty(ToMyPropertyBack toMyPropertyBack) {
        sToMyPropertyBack = toMyPropertyBack;
    }


}
