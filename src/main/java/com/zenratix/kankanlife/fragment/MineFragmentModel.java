/*
 * Declares ten void operations for the mine fragment model; two take a view to work on, and the
 * rest take no arguments.
 */
package com.zenratix.kankanlife.fragment;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

public interface MineFragmentModel {

    void checkBank();

    void getAlreadyCount(ImageView imageView);

    void BcActiActivityInfo();

    void bindAlias();//绑定别名

    void h5OpenAppClass();//h5打开native页面接口

    void mineCenterBanner(ViewPager pagerView);//中心Banner

    void reFlash();//刷新操作

    void checkNotify();//检测开启推到消息设置

    void getQhb();

    void checkAuthSuccessState(); //查看实名认证

}
