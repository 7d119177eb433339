/*
 * Shows the screen that confirms a card was bound, with a title and a masked card number built
 * from the last four characters of Config.cardNum. The return view closes the screen, and the
 * complete button opens WalletActivity.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

public class InfoCompleteActivity extends BaseActivity{


    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;
    @BindView(R.id.complete_img)
    ImageView mCompleteImg;
    @BindView(R.id.complete_tips)
    TextView mCompleteTips;
    @BindView(R.id.complete_id)
    TextView mCompleteId;
    @BindView(R.id.complete_button)
    Button mCompleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_complete);
        // Must follow setContentView, because the views are looked up in the layout just set, and
        // must come before init, which writes into the bound fields.
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        mTitleName.setText("绑卡完成");

        // Config.cardNum needs at least four characters, or substring gets a negative start and
        // throws; for "1234567890" the suffix is "7890" and the text reads 绑定卡号(****7890).
        String cardSuffix = Config.cardNum.substring(Config.cardNum.length()-4);
        mCompleteId.setText("绑定卡号(****"+cardSuffix+")");
    }

    @OnClick({R.id.complete_button, R.id.card_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.complete_button:
                startActivity(new Intent(this, WalletActivity.class));
                break;
        }
    }
}
