/*
 * Lets the user pick photos from a three-column grid and returns the selection to the caller.
 * onCreate binds the views and sets up the adapter over mList. It then starts a background task
 * that loads all photos through ImageUtil.getAllPhoto and copies them into mList on the main
 * thread. The adapter reports its current selection into mChooseList. The done button hands that
 * list back as an extra under result code 121, or shows a toast when nothing is chosen.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.PhotoPickerAdapter;
import com.zenratix.kankanlife.entity.PhotoPickBean;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.ImageUtil;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends BaseActivity {
    private RecyclerView photo_view;
    private TextView photo_over;
    private View about_return;
    /**
     * Shared with the adapter by reference, so it is changed in place and the adapter is notified
     * rather than the list being replaced.
     */
    private List<PhotoPickBean> mList = new ArrayList<>();
    private List<PhotoPickBean> mChooseList = new ArrayList<>();
    private PhotoPickerAdapter pickerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        setWindows("#000000");
        photo_view = findViewById(R.id.photo_view);
        photo_over = findViewById(R.id.photo_over);
        about_return = findViewById(R.id.about_return);
        // The adapter must exist before the task starts, since onPostExecute only fills mList when
        // pickerAdapter is set.
        initView();
        new getPhotoList().execute();
    }


    private void initView() {
        pickerAdapter = new PhotoPickerAdapter(this, mList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photo_view.setLayoutManager(layoutManager);
        photo_view.setAdapter(pickerAdapter);
        pickerAdapter.setOnItemClickListener(new PhotoPickerAdapter.OnItemClickListener() {
            @Override
            public void back(List<PhotoPickBean> LLPath) {
                // The adapter's whole current selection replaces the choice; an empty one (all
                // unchosen again) clears it.
                if (LLPath != null) {
                    mChooseList.clear();
                    mChooseList.addAll(LLPath);
                }
            }
        });

        photo_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing needs at least one chosen photo; with zero chosen the activity stays
                // open.
                if (mChooseList != null && mChooseList.size() > 0) {
                    Intent intent = new Intent();
                    // The list is cast to Serializable so it travels under "photoList"; writing it
                    // requires every PhotoPickBean in it to be serializable too.
                    intent.putExtra("photoList", (Serializable) mChooseList);
                    // The caller has to check for this exact code, 121, not RESULT_OK.
                    setResult(121, intent);
                    finish();
                } else {
                    OtherTools.shortToast("请选择图片!");
                }

            }
        });
        about_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller the default canceled result, not an
                // empty list.
                finish();
            }
        });
    }

    class getPhotoList extends AsyncTask<String, Void, List<PhotoPickBean>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<PhotoPickBean> doInBackground(String... params) {
            // Runs off the main thread so that scanning for photos does not block the UI.
            return ImageUtil.getAllPhoto();
        }

        @Override
        protected void onPostExecute(List<PhotoPickBean> list) {
            super.onPostExecute(list);
            if (pickerAdapter != null) {
                // Runs on the main thread; clearing before adding keeps a repeated load from
                // duplicating entries.
                mList.clear();
                mList.addAll(list);
                pickerAdapter.notifyDataSetChanged();
            }
        }
    }
}
