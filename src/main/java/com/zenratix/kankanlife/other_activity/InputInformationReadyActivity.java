/*
 * Shows the checklist screen before a collection, along with how many records are already waiting
 * in the offline database. Clicks are routed by id. One button starts
 * InputSimpleInformationActivity with no extras, the other passes collect_type 66666, and the back
 * arrow closes the screen.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * What to have ready before collecting a person's data. Next step collects online; the offline
 * button collects into the local database (collect_type 66666) for later upload.
 */
public class InputInformationReadyActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView haha;
    @BindView(R.id.txt_top)
    TextView txtTop;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_content2)
    TextView txtContent2;
    @BindView(R.id.linear_text)
    LinearLayout lineartext;
    @BindView(R.id.off_line_collect)
    Button offLineCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_information_ready);
        ButterKnife.bind(this);
        haha.setText(getString(R.string.socialsecurity_collect));
        txtTop.setText("采集前请准备好");
        txtContent.setText("1. 被采集人的二代身份证\n2. 被采集人的手机号和居住地址\n3. 光线充足的环境,被采集人本人在场");
        // openCollectDb creates the table if it is absent, so on a first run the count below works
        // and yields 0.
        SQLiteDatabase db = OffLineCollectActivity.openCollectDb();
        long stored = DatabaseUtils.queryNumEntries(db, "kktable");
        // The connection is closed right after the count, since nothing else on this screen uses
        // it.
        db.close();
        // The hint about stored offline records shows only when there are some.
        lineartext.setVisibility(stored > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the layout is hidden. With 0 stored it still reads a count of
        // 0, just inside a gone layout.
        txtContent2.setText("本地已保存" + stored + "人的离线采集信息");
    }

    @OnClick({R.id.about_return, R.id.input_go_step, R.id.off_line_collect})
    public void onClick(View view) {
        // All three ids are listed in the @OnClick above, so this switch covers every click
        // ButterKnife delivers here.
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.input_go_step:
                startActivity(new Intent(this, InputSimpleInformationActivity.class));
                break;
            case R.id.off_line_collect:
                Intent intent = new Intent(this, InputSimpleInformationActivity.class);
                // The two collection buttons differ only in this extra. The other one starts the
                // same activity without it.
                intent.putExtra("collect_type", 66666);
                startActivity(intent);
                break;
        }
    }
}
