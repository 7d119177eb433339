/*
 * Shows the propertydetaillayout screen and nothing else: it binds no views and reads no intent
 * extras.
 */
package com.zenratix.kankanlife.piggybank;

import android.os.Bundle;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

public class PropertyDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.propertydetaillayout);
    }
}
