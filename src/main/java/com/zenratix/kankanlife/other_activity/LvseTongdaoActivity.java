/*
 * Shows a fixed layout; init runs after setContentView but has no body.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

public class LvseTongdaoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lvse_tongdao);
        init();
    }

    void init() {

    }
}
