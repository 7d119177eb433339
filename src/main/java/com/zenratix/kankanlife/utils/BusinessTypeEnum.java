/*
 * Business type tags, each carrying a string read through getValue; some are text labels, others
 * numeric codes. RewardVideoScoreType and PlayGameScoreType share "1017", so the value alone
 * cannot tell them apart.
 */
package com.zenratix.kankanlife.utils;

public enum BusinessTypeEnum {
    Collection("采集"),
    Authentication("认证"),
    LoginGoldNewUser("新人登录成功"),
    LoginGoldEveryWeek("每周登录成功"),
    RewardVideoHomeWB("看完激励视频转微保"),
    RewardVideo2001("2001"),
    RewardVideo2002("2002"),
    RewardVideo2003("2003"),
    RewardVideo2004("2004"),
    AuthSuccessScoreType("1003"),
    ActivityScoreType("1016"),
    RewardVideoScoreType("1017"),
    PlayGameScoreType("1017"),
    RewardVideoCashType("1018");

    String value;

    BusinessTypeEnum(String s) {
        this.value = s;
    }

    public String getValue(){
        return value;
    }
}
