package com.zenratix.kankanlife.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * Shows the verified real name and ID number from the "name" and "id" extras, the ID masked.
 */
public class RealNameResultActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.real_result_name)
    TextView mRealResultName;
    @BindView(R.id.real_result_id)
    TextView mRealResultId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_result);
        ButterKnife.bind(this);
        mTitlebarName.setText("实名认证");
        String name = decrypt(getIntent().getStringExtra("name"));
        String id = decrypt(getIntent().getStringExtra("id"));
        mRealResultName.setText(name);
        // Keeps the first and last four characters, e.g. 1101**********1234.
        if (id.length() > 8) {
            StringBuilder masked = new StringBuilder(id.substring(0, 4));
            for (int i = 8; i < id.length(); i++) masked.append('*');
            id = masked.append(id.substring(id.length() - 4)).toString();
        }
        mRealResultId.setText(id);
        setWindows("#086DD7");
    }

    /**
     * The server keeps the values AES-encrypted; a value that is not is shown as it came.
     */
    private String decrypt(String value) {
        if (value == null) return "";
        String plain = null;
        try {
            plain = AES.Decrypt(value, KKConfig.AES_key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plain != null && !plain.isEmpty() ? plain : value;
    }

    @OnClick(R.id.about_return)
    public void onViewClicked(View view) {
        finish();
    }
}
