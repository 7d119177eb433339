/*
 * Shows the activity_hb_info layout and nothing more; it binds no views and handles no clicks.
 */
package com.zenratix.kankanlife.card_collection;

import android.os.Bundle;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

public class HbInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb_info);
    }
}
