/*
 * Contract LifeFragment uses to fill its list views and hand over the first computed step total.
 */
package com.zenratix.kankanlife.fragment;

import androidx.recyclerview.widget.RecyclerView;

public interface LifeFragmentModel {
    void initSplashView(RecyclerView splashRecyclerView);

    void initRecyclerView(RecyclerView firstRecview, RecyclerView secondRecview);

    void initStepCount(int stepCount);

    void creatBottomView(RecyclerView lifeBottomView);
}
