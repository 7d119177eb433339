/*
 * Lets the user edit their channel selection. initRV loads the chosen channels from the server and
 * shows them in one flow-laid-out list. The channels from the channel_list resource that are not
 * chosen go in a second list. While edit mode is on, a tap moves a channel from one list to the
 * other. The edit button toggles the mode through the EditListener that XmlyChannelAdapter
 * registers, and leaving edit mode posts the chosen channels as one comma-joined string. result
 * and list are the same objects the two adapters display, so each move only needs
 * notifyDataSetChanged.
 */
package com.zenratix.kankanlife.xmly;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.xmly.bean.UserChannelListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XmlyAddMoreActivity extends BaseActivity implements  XmlyChannelAdapter.AddMoreListener, XmlyChannelAdapter1.AddMoreListener1{

    @BindView(R.id.about_return)
    TextView aboutReturn;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.xmly_more_titlebar)
    RelativeLayout xmlyMoreTitlebar;
    @BindView(R.id.channel_now)
    TextView channelNow;
    @BindView(R.id.channel_now_rv)
    RecyclerView channelNowRv;
    @BindView(R.id.channel_container)
    RelativeLayout channelContainer;
    @BindView(R.id.channel_no_add)
    TextView channelNoAdd;
    @BindView(R.id.channel_no_add_rv)
    RecyclerView channelNoAddRv;
    @BindView(R.id.channel_edit)
    TextView channelEdit;
    /**
     * Chosen channels from the server and the backing list of xmlyChannelAdapter; null until a
     * response with state 200 arrives.
     */
    private List<String> result;
    /**
     * Resource channels not in result, in resource order; the backing list of xmlyChannelAdapter1.
     */
    private List<String> list;
    private XmlyChannelAdapter xmlyChannelAdapter;
    private XmlyChannelAdapter1 xmlyChannelAdapter1;
    private List<String> strings;
    /**
     * Gates both move handlers, so taps outside edit mode change nothing.
     */
    private boolean isEdit = false;
    /**
     * Set by the XmlyChannelAdapter constructor, so it stays null until a successful load creates
     * that adapter.
     */
    private EditListener editlistener;
    private int code = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmly_add_more_layout);
        ButterKnife.bind(this);
        // strings must be filled before initRV's response handler filters against it.
        initList();
        initIntent();
        initRV();
    }

    private void initList() {
        String[] array = getApplication().getResources().getStringArray(R.array.channel_list);
        strings = Arrays.asList(array);
    }

    private void initRV() {
        // The adapters and the EditListener are created only when the body's state is 200, so on
        // failure both lists stay empty and the edit button does nothing.
        RetrofitManager.getXMLYRequest().create(Request.class).getUserChannelList(KKConfig.user.getId()).enqueue(new Callback<UserChannelListBean>() {
            @Override
            public void onResponse(Call<UserChannelListBean> call, Response<UserChannelListBean> response) {
                if (response.isSuccessful() && response != null) {
                    UserChannelListBean body = response.body();
                    if (body.getState() == 200) {
                        result = body.getResult();
                        list = new ArrayList<>();
                        // Example: strings [A,B,C,D] with result [B,D] gives list [A,C].
                        for (int i=0; i<strings.size(); i++) {
                            if (!result.contains(strings.get(i))) {
                                list.add(strings.get(i));
                            }
                        }
                        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                        channelNowRv.setLayoutManager(flowLayoutManager);
                        channelNowRv.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(XmlyAddMoreActivity.this, 6)));
                        // This constructor also registers the adapter's EditListener on this
                        // activity through setIsEdite.
                        xmlyChannelAdapter = new XmlyChannelAdapter(XmlyAddMoreActivity.this, result);
                        xmlyChannelAdapter.addListener(XmlyAddMoreActivity.this);
                        channelNowRv.setAdapter(xmlyChannelAdapter);

                        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
                        channelNoAddRv.setLayoutManager(flowLayoutManager1);
                        channelNoAddRv.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(XmlyAddMoreActivity.this, 6)));
                        xmlyChannelAdapter1 = new XmlyChannelAdapter1(XmlyAddMoreActivity.this, list);
                        channelNoAddRv.setAdapter(xmlyChannelAdapter1);
                        xmlyChannelAdapter1.addListener(XmlyAddMoreActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserChannelListBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void addMorelistener(int position) {
        // Example: result [B,D], list [A,C], tap at position 0 gives result [D] and list [A,C,B];
        // a moved channel is always appended at the end.
        if (isEdit) {
            String txt = result.get(position);
            list.add(txt);
            result.remove(position);
            xmlyChannelAdapter.notifyDataSetChanged();
            xmlyChannelAdapter1.notifyDataSetChanged();
        }
    }

    private void initIntent() {
        getIntent().getStringExtra("");
    }

    @OnClick({R.id.about_return, R.id.channel_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.channel_edit:
                // Ignored until the first successful load has registered the listener.
                if (editlistener == null) {
                    break;
                }
                // The flag sent to the adapter is the inverse of isEdit, because the adapter shows
                // its remove icons when its flag is false.
                if (!isEdit) {
                    isEdit = true;
                    channelEdit.setText("完成");
                    editlistener.isedit(false);
                } else {
                    editlistener.isedit(true);
                    channelEdit.setText("编辑");
                    isEdit = false;
                    // Saving happens only when leaving edit mode, after all moves are done.
                    saveChannelList();
                }
                break;
        }
    }

    private void saveChannelList() {
        // 1000 becomes the activity result, which tells the caller a save was
        // attempted. Otherwise the result stays 0.
        code = 1000;
        setResult(code);
        Integer uid = KKConfig.user.getId();
        Request request = RetrofitManager.getXMLYRequest().create(Request.class);
        String ci = "";
        // Joins with commas and no trailing comma: [B,D] gives "B,D", [B] gives "B", and an empty
        // list sends "".
        if (result.size() != 0) {
            for (int i=0; i<result.size(); i++) {
                if (i != result.size()-1) {
                    ci += result.get(i) + ",";
                } else {
                    ci += result.get(i);
                }
            }
        }
        // Only a transport failure shows the failure toast; the response body is read and its
        // content ignored.
        request.saveUserChannelList(uid, ci).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response != null) {
                    try {
                        response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(XmlyAddMoreActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void addMorelistener1(int position) {
        if (isEdit) {
            String txt = list.get(position);
            result.add(txt);
            list.remove(position);
            xmlyChannelAdapter.notifyDataSetChanged();
            xmlyChannelAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Receives false when edit mode starts and true when it ends.
     */
    public interface EditListener {
        void isedit(boolean isedit);
    }
    public void setIsEdite(EditListener editListener) {
        editlistener = editListener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the result again with code, which is 0 unless saveChannelList ran, in which case it
        // is 1000.
        setResult(code);
    }
}
