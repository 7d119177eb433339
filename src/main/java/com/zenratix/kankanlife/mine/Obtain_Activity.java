/*
 * Screen with a return button and two image buttons. The return button closes the screen, and the
 * other two open CheckAddress or Enterprice_Address_check. onCreate binds the three views and
 * registers this activity as their single click listener, and onClick dispatches on the clicked
 * view's id.
 */
package com.zenratix.kankanlife.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

public class Obtain_Activity extends BaseActivity implements View.OnClickListener {

    private TextView obtain_return;
    private ImageView obtain_personal;
    private ImageView obtain_employer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obtain_activity);
        // The casts must match the view types in obtain_activity, or a ClassCastException is
        // thrown here.
        obtain_return = (TextView) findViewById(R.id.obtain_return);
        obtain_personal = (ImageView) findViewById(R.id.obtain_personal);
        obtain_employer = (ImageView) findViewById(R.id.obtain_employer);
        obtain_return.setOnClickListener(this);
        obtain_personal.setOnClickListener(this);
        obtain_employer.setOnClickListener(this);
        init();
    }

    private void init() {
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three cases fall through and do nothing.
        switch (v.getId()) {
            case R.id.obtain_return:
                this.finish();
                break;
            case R.id.obtain_personal:
                openActivity(CheckAddress.class);
                break;
            case R.id.obtain_employer:
                openActivity(Enterprice_Address_check.class);
                break;
        }
    }

    /**
     * Builds an explicit Intent from this activity to the given class and starts it.
     */
    void openActivity(Class pClass) {
        Intent intent = new Intent(this, pClass);
        startActivity(intent);
    }
}
