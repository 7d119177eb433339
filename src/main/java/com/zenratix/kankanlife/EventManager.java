/*
 * Static relay that lets one part of the app register a listener and another part push a value to
 * it. Each listener type has its own static slot: the get method stores the listener and replaces
 * any earlier one, and the matching set method forwards its argument to it or does nothing when
 * the slot is empty. Only the check-update slot is cleared after delivery, so the others keep
 * their listener until replaced. setEventListener and raiseEvent follow the same pattern under
 * different names.
 */
package com.zenratix.kankanlife;

import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.AppSDKInit;
import com.zenratix.kankanlife.inter_face.ChangLiangRealName;
import com.zenratix.kankanlife.inter_face.CheckBankZero;
import com.zenratix.kankanlife.inter_face.CheckUpDate;
import com.zenratix.kankanlife.inter_face.EssCardLisener;
import com.zenratix.kankanlife.inter_face.ForumFragmentListener;
import com.zenratix.kankanlife.inter_face.ForumUserListener;
import com.zenratix.kankanlife.inter_face.GetStepCount;
import com.zenratix.kankanlife.inter_face.HbState;
import com.zenratix.kankanlife.inter_face.IsRealName;
import com.zenratix.kankanlife.inter_face.OnGoldNumberChange;
import com.zenratix.kankanlife.inter_face.OnProgressState;
import com.zenratix.kankanlife.inter_face.SeeNewsGetGold;
import com.zenratix.kankanlife.inter_face.SetPagerItem;
import com.zenratix.kankanlife.inter_face.TodayListener;
import com.zenratix.kankanlife.inter_face.UpLoadStepListener;
import com.zenratix.kankanlife.inter_face.UpdateProgress;

public class EventManager {


    private static UpdateProgress sUpdateProgress;

    /**
     * Despite the get prefix this registers, and passing null clears the slot.
     */
    public static void getUpdate(UpdateProgress updateProgress) {
        sUpdateProgress = updateProgress;
    }

    /**
     * Progress values sent before a listener is registered are lost, not queued.
     */
    public static void setUpdate(int progress) {
        if (sUpdateProgress != null) {
            sUpdateProgress.progress(progress);
        }
    }


    private static CheckUpDate sCheckUpDate;

    /**
     * One-shot: the listener receives a single value and is then dropped, so a second call does
     * nothing until getCheckUpDate registers again.
     */
    public static void setCheckUpDate(String b) {
        if (sCheckUpDate != null) {
            sCheckUpDate.check(b);
            sCheckUpDate = null;
        }
    }

    public static void getCheckUpDate(CheckUpDate checkUpDate) {
        sCheckUpDate = checkUpDate;
    }


    private static IsRealName sIsRealName;

    public static void setIsRealName(String b) {
        if (sIsRealName != null) {
            sIsRealName.isInit(b);
        }
    }

    /**
     * Registering replaces any previous IsRealName listener, so only the last caller gets
     * setIsRealName values.
     */
    public static void getIsRealName(IsRealName isRealName) {
        sIsRealName = isRealName;
    }


    private static ChangLiangRealName sChangLiangRealName;


    public static void setChangLiangRealName(boolean b) {
        if (sChangLiangRealName != null) {
            sChangLiangRealName.cLRealName(b);
        }
    }

    public static void getChangLiangRealName(ChangLiangRealName changLiangRealName) {
        sChangLiangRealName = changLiangRealName;
    }


    private static AppSDKInit sAppSDKInit;

    /**
     * Reports a boolean init result; with no listener registered the result is discarded.
     */
    public static void setAppSDKInit(boolean b) {
        if (sAppSDKInit != null) {
            sAppSDKInit.isInit(b);
        }
    }

    public static void getAppSDKInit(AppSDKInit init) {
        sAppSDKInit = init;
    }


    private static SetPagerItem sSetPagerItem;

    public static void getPagerItem(SetPagerItem setPagerItem) {
        sSetPagerItem = setPagerItem;
    }

    /**
     * Forwards the page index as given, with no range check here.
     */
    public static void setPagerItem(int i) {
        if (sSetPagerItem != null) {
            sSetPagerItem.pagerItem(i);
        }
    }

    private static CheckBankZero sCheckBankZero;

    public static void getCheckBankZero(CheckBankZero checkBankZero) {
        sCheckBankZero = checkBankZero;
    }

    /**
     * Forwards the isZero flag unchanged; nothing is recorded when no listener is set.
     */
    public static void setCheckBankZero(boolean isZero) {
        if (sCheckBankZero != null) {
            sCheckBankZero.isBankZero(isZero);
        }
    }

    /**
     * Registered through setEventListener rather than a get method, unlike the other slots.
     */
    private static OnProgressState onProgressState;

    //设置监听
    public static void setEventListener(OnProgressState Listener) {
        onProgressState = Listener;
    }

    public static void raiseEvent(int ProgressStar) {
        if (onProgressState != null) {
            onProgressState.setOnProgressState(ProgressStar);
        }
    }

    /**
     * 钱数
     */
    private static OnGoldNumberChange onGoldNumberChange;

    /**
     * The amount travels as a String and is passed through unparsed.
     */
    public static void setGoldNumber(String gold) {
        if (onGoldNumberChange != null) {
            onGoldNumberChange.setOnGoldNumberChange(gold);
        }
    }

    public static void getGoldNumber(OnGoldNumberChange goldNumberChange) {
        onGoldNumberChange = goldNumberChange;
    }


    /**
     * 点击红包之后的状态
     */
    private static HbState sHbState;

    /**
     * The flag is not stored, so a listener registered later never sees earlier states.
     */
    public static void setHbState(boolean isSure) {
        if (sHbState != null) {
            sHbState.hbState(isSure);
        }
    }

    public static void getHbState(HbState hbState) {
        sHbState = hbState;
    }

    /**
     * 上传计步
     */
    private static UpLoadStepListener sUpLoadStepListener;

    /**
     * Upload results reach only the currently registered step listener.
     */
    public static void setStepUpLoad(boolean flag) {
        if (sUpLoadStepListener != null) {
            sUpLoadStepListener.loadListener(flag);
        }
    }

    public static void getStepUpLoad(UpLoadStepListener upLoadStepListener) {
        sUpLoadStepListener = upLoadStepListener;
    }


    /**
     * 获取步数
     */
    private static TodayListener sTodayListener;

    public static void getStep(TodayListener todayListener) {
        sTodayListener = todayListener;
    }

    /**
     * Unlike the other setters this forwards an object rather than a plain value, and the listener
     * receives the same GetStepCount reference.
     */
    public static void setStep(GetStepCount getStepCount) {
        if (sTodayListener != null) {
            sTodayListener.initStep(getStepCount);
        }
    }

    /**
     * 万能卡
     */
    private static EssCardLisener sEssCardLisener;

    public static void setEssCardLisener(boolean b) {
        if (sEssCardLisener != null) {
            sEssCardLisener.essCard(b);
        }
    }

    public static void getEssCardLisener(EssCardLisener cardLisener) {
        sEssCardLisener = cardLisener;
    }

    /**
     * 看新闻获取金币话
     */
    private static SeeNewsGetGold sSeeNewsGetGold;

    /**
     * The score string reaches only the listener registered last through getSeeNewsGetGold.
     */
    public static void setSeeNewsGetGold(String score) {
        if (sSeeNewsGetGold != null) {
            sSeeNewsGetGold.getGoldScore(score);
        }
    }

    public static void getSeeNewsGetGold(SeeNewsGetGold seeNewsGetGold) {
        sSeeNewsGetGold = seeNewsGetGold;
    }

    /**
     * 论坛登录之后回到fragment
     */
    private static ForumFragmentListener sForumFragmentListener;

    public static void getForumFragmentListener(ForumFragmentListener forumFragmentListener) {
        sForumFragmentListener = forumFragmentListener;
    }

    /**
     * The flag string is forwarded unchanged to whichever fragment listener registered last.
     */
    public static void setForumFragmentListener(String flag) {
        if (sForumFragmentListener != null) {
            sForumFragmentListener.forumListener(flag);
        }
    }


    /**
     * 论坛论坛用户
     */
    private static ForumUserListener sForumUserListener;

    public static void getForumUserListener(ForumUserListener forumUserListener) {
        sForumUserListener = forumUserListener;
    }

    /**
     * A null user is forwarded as is; only a missing listener stops the call.
     */
    public static void setForumUserListener(User user) {
        if (sForumUserListener != null) {
            sForumUserListener.userListener(user);
        }
    }
}
