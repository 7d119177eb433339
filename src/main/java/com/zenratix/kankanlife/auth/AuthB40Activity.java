/*
 * Shows a successful authentication using only values from the starting intent. These are a
 * picture Glide loads from the auth_result extra, the name, a masked ID number, the description
 * and a record number. The return link, the done button and the back key all lead to toAuthEntry.
 */
package com.zenratix.kankanlife.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * Result of the new authentication: the face that passed, the person, the authentication type and
 * the record number the server gave. Done leads back to the authentication entry.
 */
public class AuthB40Activity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.auth_b40_img)
    ImageView authImg;
    @BindView(R.id.auth_b40_name)
    TextView authName;
    @BindView(R.id.auth_b40_id)
    TextView authId;
    @BindView(R.id.auth_b40_des)
    TextView authDes;
    @BindView(R.id.auth_b40_sq)
    TextView authSq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_b_40);
        // Binding must follow setContentView, because the fields are looked up in the layout that
        // call sets.
        ButterKnife.bind(this);
        titlebarName.setText("认证成功");
        Intent intent = getIntent();
        Glide.with(this).load(intent.getStringExtra("auth_result")).into(authImg);
        authName.setText(intent.getStringExtra("auth_name"));
        String id = intent.getStringExtra("auth_id");
        // Shows the first six and the last four characters of the ID number.
        if (id != null && id.length() > 10)
            id = id.substring(0, 6) + "********" + id.substring(id.length() - 4);
        // A null ID, or one of ten characters or fewer, is shown unchanged. The mask always
        // inserts eight stars, so an 18-character number stays 18 characters long, while an
        // 11-character one grows to 18.
        authId.setText(id);
        authDes.setText(intent.getStringExtra("auth_des"));
        // A missing auth_sq extra appears as the text null after the label, because string
        // concatenation turns null into "null".
        authSq.setText("认证编号:" + intent.getStringExtra("auth_sq"));
    }

    @OnClick({R.id.about_return, R.id.auth_b40_button})
    public void onViewClicked(View view) {
        toAuthEntry();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is handled, so holding back does not start the entry
        // screen again and again. Other keys keep the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            toAuthEntry();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toAuthEntry() {
        Intent intent = new Intent(this, AuthB1Activity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an AuthB1Activity already in the task and closes the
        // screens above it instead of stacking a new one. finish then also removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
