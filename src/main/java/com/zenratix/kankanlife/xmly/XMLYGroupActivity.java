package com.zenratix.kankanlife.xmly;

import android.os.Bundle;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;

/**
 * 听书: hosts the audio home page (NewXmlyFragmen), which loads the user's channels; a user who is
 * not logged in is sent to log in.
 */
public class XMLYGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!OtherTools.isLoginSuccess(this)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_xmly_group);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.xmly_group_container, new NewXmlyFragmen())
                    .commit();
        }
    }
}
