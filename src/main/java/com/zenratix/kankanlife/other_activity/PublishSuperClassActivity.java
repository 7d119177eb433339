/*
 * Loads the top publish categories from the server into a list that the adapter displays. A tap
 * opens the sub-category screen for that row and waits for its result. The fetch callback refills
 * the same list object in place and then notifies the adapter, so row positions stay in step with
 * mSuperClasses. When the sub-category screen returns RESULT_OK, that result is passed on to this
 * screen's caller and this screen closes.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.PublishSuperListAdapter;
import com.zenratix.kankanlife.entity.PublishClass;
import com.zenratix.kankanlife.service.PublishInformationService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择发布类别: the top categories; a tap opens their sub categories. Opened from the publish form
 * (flags 2001), the choice goes back to that form; otherwise the form opens next. RESULT_OK comes
 * back once a post has been published or the form has taken the choice.
 */
public class PublishSuperClassActivity extends BaseActivity {
    /**
     * Request code for the sub-category screen; onActivityResult only acts on results that carry
     * it.
     */
    private static final int SUB_CLASS = 3001;
    /**
     * Handed to the adapter once. The fetch callback clears and refills this same object rather
     * than assigning a new list.
     */
    private List<PublishClass> mSuperClasses = new ArrayList<>();
    private PublishSuperListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_class);
        setWindows("#FF20A9E0");
        // The publish form marks its intent with 2001 (2000 plus the super-class bit).
        final boolean fromPublishForm = (getIntent().getFlags() & 2000) == 2000;
        ((TextView) findViewById(R.id.titlebar_name)).setText("选择类别");
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.publish_class_listview);
        mAdapter = new PublishSuperListAdapter(this, mSuperClasses);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PublishSuperClassActivity.this, PublishSubClassActivity.class);
                // position indexes mSuperClasses directly, which holds because the adapter is
                // built on this list and is notified after every refill.
                intent.putExtra("publish_super_class", mSuperClasses.get(position));
                if (fromPublishForm) {
                    // addFlags ORs 2002 into the sub-category intent, but only when this screen's
                    // own intent carried the 2000 bits.
                    intent.addFlags(2002);
                }
                // Started for a result so that onActivityResult learns whether a choice was made
                // down the chain.
                startActivityForResult(intent, SUB_CLASS);
            }
        });

        PublishInformationService service = RetrofitManager.getInstance().create(PublishInformationService.class);
        // Only a success listener is supplied here; the second argument is null.
        new BaseTask<List<PublishClass>>(service.getSuperCatalog()).handleResponse(new BaseTask.ResponseListener<List<PublishClass>>() {
            @Override
            public void onSuccess(List<PublishClass> result) {
                // Clearing first means a repeated load replaces the rows instead of appending
                // duplicates; a null result leaves the list empty.
                mSuperClasses.clear();
                if (result != null) {
                    mSuperClasses.addAll(result);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or a result for any other request, leaves this screen open so the user can
        // pick another category.
        if (requestCode == SUB_CLASS && resultCode == RESULT_OK) {
            // Forwards the success to whoever opened this screen.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
