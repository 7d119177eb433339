package com.zenratix.kankanlife.xmly;

import android.os.Bundle;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * 听书: hosts the audio home page (NewXmlyFragmen).
 */
public class XMLYGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmly_group);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.xmly_group_container, new NewXmlyFragmen())
                    .commit();
        }
    }
}
