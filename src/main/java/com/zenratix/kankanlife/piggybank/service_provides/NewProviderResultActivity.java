/*
 * Shows the 申请结果 screen and sends the user to ActivityGroup whichever way they leave. The
 * title-bar return view, the page button and a first Back press all call toHome. toHome starts
 * ActivityGroup through OtherActivityUtil, then finishes this screen so it is not left on the
 * stack.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;

/**
 * 提交成功: the provider application has been sent; leaving goes back to the main screen, as the
 * application result screen does.
 */
public class NewProviderResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_provider_result);
        ((TextView) findViewById(R.id.titlebar_name)).setText("申请结果");
        // One listener serves both clickable views, so changing where they lead only means
        // changing toHome.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toHome();
            }
        };
        findViewById(R.id.about_return).setOnClickListener(back);
        findViewById(R.id.new_provider_result_button).setOnClickListener(back);
    }

    private void toHome() {
        OtherActivityUtil.toOtherActivity(this, ActivityGroup.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event (repeat count 0) is taken and consumed by returning true.
        // Held-key repeats and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            toHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
