/*
 * Shows a static screen by inflating the activity_already_success layout when the activity is
 * created; there is no other logic.
 */
package com.zenratix.kankanlife.activity;

import android.os.Bundle;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BasicActivity;

public class AlreadySuccessActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_success);
    }
}
