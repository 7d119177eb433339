/*
 * Builds a parcel-tracking query. Tapping the courier row opens FastMailListActivity, and
 * onActivityResult puts the chosen name into fastMailName. The search button reads the number and
 * the name, maps the name through MAIL_CODES and opens KKConfig.FAST_MAIL_SEARCH_URL with postid
 * and, when known, type, through OtherActivityUtil.toWXPayWebview.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 快递查询: pick the courier from FastMailListActivity, enter the waybill number, and the tracking
 * page opens with both.
 */
public class FastMailSearchActivity extends BaseActivity {
    /**
     * Request code for the courier picker; onActivityResult accepts a reply only with this code
     * and result code 1.
     */
    private static final int FAST_MAIL_LIST = 1;
    /**
     * Courier name (as FastMailListActivity lists it) to the tracking site's company code.
     */
    private static final Map<String, String> MAIL_CODES = new HashMap<>();

    static {
        MAIL_CODES.put("顺丰速运", "shunfeng");
        MAIL_CODES.put("中通快递", "zhongtong");
        MAIL_CODES.put("圆通速递", "yuantong");
        MAIL_CODES.put("申通快递", "shentong");
        MAIL_CODES.put("韵达快递", "yunda");
        MAIL_CODES.put("邮政EMS", "ems");
        MAIL_CODES.put("百世快递", "huitongkuaidi");
        MAIL_CODES.put("德邦快递", "debangwuliu");
        MAIL_CODES.put("京东物流", "jd");
        MAIL_CODES.put("极兔速递", "jtexpress");
        MAIL_CODES.put("天天快递", "tiantian");
        MAIL_CODES.put("邮政快递包裹", "youzhengguonei");
        MAIL_CODES.put("宅急送", "zhaijisong");
    }

    /**
     * View fields filled by ButterKnife.bind in onCreate.
     */
    TextView titlebarName;
    TextView fastMailName;
    EditText fastMailNumberEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_mail_search);
        ButterKnife.bind(this);
        setWindows("#FF086cd6");
        titlebarName.setText("快递查询");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.go_fast_mail_list:
                startActivityForResult(new Intent(this, FastMailListActivity.class), FAST_MAIL_LIST);
                break;
            case R.id.btn_search:
                // Trimming makes a number made only of spaces count as empty, so it is rejected
                // with a toast.
                String number = fastMailNumberEdit.getText().toString().trim();
                if (number.equals("")) {
                    OtherTools.shortToast("请输入快递单号!");
                    return;
                }
                // An unchosen or unknown name maps to null, and the query is then sent without
                // type. For example, number 123 with 顺丰速运 gives "?postid=123&type=shunfeng", while
                // with no courier chosen it gives "?postid=123".
                String code = MAIL_CODES.get(fastMailName.getText().toString());
                String url = KKConfig.FAST_MAIL_SEARCH_URL + "?postid=" + number;
                if (code != null) {
                    url = url + "&type=" + code;
                }
                OtherActivityUtil.toWXPayWebview(this, "快递查询", url);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other result leaves the shown courier as it was.
        if (requestCode == FAST_MAIL_LIST && resultCode == 1 && data != null) {
            fastMailName.setText(data.getStringExtra("result_String"));
        }
    }
}
