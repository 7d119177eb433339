/*
 * Loads the child categories of the parent category passed in the intent into a list. When a row
 * is tapped, it hands on the parent and child pair in one of two ways, chosen once from the
 * launching intent's flags. The fetched list is shared by reference between this activity and its
 * adapter. The request to PUBLISH and onActivityResult work together so that a successful publish
 * closes this screen as well.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.PublishClassListLayoutAdapter;
import com.zenratix.kankanlife.entity.PublishClass;
import com.zenratix.kankanlife.service.PublishInformationService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择子类别: the sub categories of "publish_super_class". Opened for the publish form (flags
 * 2002), the pair goes to PublishInformationActivity.observer; otherwise the form opens with the
 * pair. RESULT_OK comes back once the choice is taken or the post is published.
 */
public class PublishSubClassActivity extends BaseActivity {
    /**
     * The request code for the publish form started from this screen. onActivityResult reacts only
     * to this code.
     */
    private static final int PUBLISH = 3002;
    /**
     * Shared with the adapter by reference, so it is refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<PublishClass> mSubClasses = new ArrayList<>();
    private PublishClass mSuperClass;
    private PublishClassListLayoutAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_class);
        setWindows("#FF20A9E0");
        // The publish form marks its intent with 2002 (2000 plus the sub-class bit).
        final boolean fromPublishForm = (getIntent().getFlags() & 2000) == 2000;
        mSuperClass = (PublishClass) getIntent().getSerializableExtra("publish_super_class");
        ((TextView) findViewById(R.id.titlebar_name)).setText(mSuperClass == null ? "选择类别" : mSuperClass.getCategoryname());
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.publish_class_listview);
        mAdapter = new PublishClassListLayoutAdapter(this, mSubClasses, 1, false);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mSubClasses directly, which matches the adapter because both
                // share this list.
                PublishClass subClass = mSubClasses.get(position);
                if (fromPublishForm) {
                    // The receiver gets the pair in a fixed order: parent first, then child.
                    List<PublishClass> classes = new ArrayList<>();
                    classes.add(mSuperClass);
                    classes.add(subClass);
                    // The observer is static and may be unset. In that case the choice is not
                    // delivered, but RESULT_OK is still returned.
                    if (PublishInformationActivity.observer != null) {
                        PublishInformationActivity.observer.onNext(classes);
                    }
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    Intent intent = new Intent(PublishSubClassActivity.this, PublishInformationActivity.class);
                    intent.putExtra("publish_super_class", mSuperClass);
                    intent.putExtra("publish_sub_class", subClass);
                    // Started for a result, so a successful publish can close this screen too, via
                    // onActivityResult.
                    startActivityForResult(intent, PUBLISH);
                }
            }
        });
        if (mSuperClass == null) {
            return;
        }

        PublishInformationService service = RetrofitManager.getInstance().create(PublishInformationService.class);
        // onSuccess replaces the whole list. A null result empties it rather than keeping old
        // entries, and null is passed as BaseTask's second argument.
        new BaseTask<List<PublishClass>>(service.getChildCatalog(mSuperClass.getId())).handleResponse(new BaseTask.ResponseListener<List<PublishClass>>() {
            @Override
            public void onSuccess(List<PublishClass> result) {
                mSubClasses.clear();
                if (result != null) {
                    mSubClasses.addAll(result);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of the form, leaves this screen open to
        // pick again.
        if (requestCode == PUBLISH && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
