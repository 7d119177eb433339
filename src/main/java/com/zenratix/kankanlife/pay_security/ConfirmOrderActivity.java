/*
 * Shows the activity_confirm_order layout with no further setup, binding or click handling.
 */
package com.zenratix.kankanlife.pay_security;

import android.os.Bundle;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

public class ConfirmOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);

    }
}
