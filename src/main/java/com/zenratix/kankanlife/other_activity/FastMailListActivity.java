/*
 * Shows a courier picker as a sticky-header list. HEADS and BODIES are parallel arrays: BODIES[i]
 * holds the names listed under HEADS[i]. Both are handed to FastMailListAdapter, and the back
 * button finishes the screen.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.FastMailListAdapter;
import com.zenratix.kankanlife.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 选择快递公司: couriers grouped under their initial. A tap returns the name under "result_String"
 * with result code 1 (done by the adapter).
 */
public class FastMailListActivity extends BaseActivity {
    /**
     * Must stay the same length as BODIES, entry by entry. A name may appear under more than one
     * header, for example 顺丰速运 under both 常用快递 and S.
     */
    private static final String[] HEADS = new String[]{"常用快递", "B", "D", "E", "J", "S", "T", "Y", "Z"};
    /**
     * The names must match the keys of FastMailSearchActivity.MAIL_CODES exactly, or a search is
     * sent without a company code.
     */
    private static final String[][] BODIES = new String[][]{
            {"顺丰速运", "中通快递", "圆通速递", "申通快递", "韵达快递", "邮政EMS"},
            {"百世快递"},
            {"德邦快递"},
            {"邮政EMS"},
            {"京东物流", "极兔速递"},
            {"顺丰速运", "申通快递"},
            {"天天快递"},
            {"圆通速递", "韵达快递", "邮政快递包裹"},
            {"中通快递", "宅急送"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_mail_list);
        setWindows("#FF086cd6");
        ((TextView) findViewById(R.id.titlebar_name)).setText("选择快递公司");
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter takes a List of rows, so each row array is added to a list.
        List<String[]> bodyList = new ArrayList<>();
        for (String[] body : BODIES) {
            bodyList.add(body);
        }
        FastMailListAdapter adapter = new FastMailListAdapter(this);
        adapter.setBodyList(bodyList);
        adapter.setHeadList(HEADS);
        StickyListHeadersListView listView = findViewById(R.id.fast_mail_listview);
        listView.setAdapter(adapter);
    }
}
