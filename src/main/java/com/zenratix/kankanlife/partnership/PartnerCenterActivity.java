/*
 * Shows the partner center for a partner whose details arrive as a serialized PartnerDetailBean
 * extra, and sends clicks on the bound views through one switch. Tapping the first center image
 * decrypts the stored name and phone, joins them with the plain address into a query string and
 * opens that page in a web view. The second center image starts an outside-access flow for the
 * current user, and the return button closes the screen.
 */
package com.zenratix.kankanlife.partnership;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherActivityUtil;

public class PartnerCenterActivity extends BaseActivity {
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.all_can_cash)
    TextView mAllCanCash;
    @BindView(R.id.all_prifit_money)
    TextView mAllPrifitMoney;
    @BindView(R.id.last_mouth_prifit_money)
    TextView mLastMouthPrifitMoney;
    @BindView(R.id.expect_prifit_money)
    TextView mExpectPrifitMoney;
    private PartnerDetailBean mPartnerDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_center);
        ButterKnife.bind(this);
        mTitlebarName.setText("合伙人中心");
        // PartnerModelImp.queryPartner puts this extra under the same key when the server reports
        // state 200. The name and tel inside it are still encrypted at this point.
        mPartnerDetail = (PartnerDetailBean) getIntent().getSerializableExtra("partnerDetail");
    }

    @OnClick({R.id.about_return, R.id.cash_to_wx_button, R.id.center_imange01, R.id.center_imange02, R.id.center_button_tg, R.id.mine_hh_image01, R.id.mine_hh_image02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.center_imange01:
                try {
                    // The name is decoded with AES and a fixed key, while tel uses DES. If either
                    // decryption fails, control jumps to the catch, the stack trace is printed and
                    // no page opens.
                    String name = AES.Decrypt(mPartnerDetail.name, "YOUR_AES_KEY_16B");
                    String tel = DES.decrypt(mPartnerDetail.tel);
                    String address = mPartnerDetail.address;
                    OtherActivityUtil.toPayWebview(this, "贷款增信", "https://nginx.lifeservice.example/appH5/loan/index.html?partnerName=" + name + "&partnerTel=" + tel + "&address=" + address);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.center_imange02:
                // KKConfig.user supplies the current user, and a new ForeignAccessImp is made on
                // every tap.
                ForeignAccessImp foreignAccessImp = new ForeignAccessImp(this, KKConfig.user);
                foreignAccessImp.getXMYB();
                break;
        }
    }
}
