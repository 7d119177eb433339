/*
 * Shows the signed-in user's own published posts in a paged pull-to-refresh list, and lets each
 * entry be viewed or deleted through dialogs. init() creates the service and dialogs and loads the
 * first page. Refresh resets page to 1 and replaces the list; load-more increments page and
 * appends. page is shared state: requestPublishList reads it both to build the call and to choose
 * which refresh indicator to close, so callers set it first. Tapping an entry opens the select
 * dialog, and its delete choice opens a confirmation whose sure(position) performs the server
 * delete.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.PublishListAdapter;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.Dialog_Select_My_Publish;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.PublishInformation;
import com.zenratix.kankanlife.service.PublishInformationService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的发布
 */
public class MyPublishActivity extends BaseActivity implements Dialog_Select_My_Publish.OnClickBtnListener, Dialog_Exit_Current_Account.OnClickBtnListener {
    @BindView(R.id.my_publish_list)
    ListView myPublishList;
    @BindView(R.id.my_publish_list_refreshLayout)
    TwinklingRefreshLayout myPublishListRefreshLayout;
    @BindView(R.id.my_no_date_default_img)
    ImageView myNoDateDefaultImg;
    private PublishInformationService publishInformationService;
    /**
     * Backing list shared with the adapter. It is only cleared, added to or trimmed in place and
     * never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<PublishInformation> publishInformations = new ArrayList<>();
    private PublishListAdapter publishListAdapter;
    private int page = 1;//请求第几页的数据
    private Dialog_Select_My_Publish dialog_select_my_publish;
    private Dialog_Exit_Current_Account dialog_exit_current_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    void init() {
        publishInformationService = RetrofitManager.getInstance()
                .create(PublishInformationService.class);
        myPublishListRefreshLayout.setHeaderView(new SinaRefreshView(this));
        myPublishListRefreshLayout.setBottomView(new LoadingView(this));
        dialog_select_my_publish = new Dialog_Select_My_Publish(this, this);
        // This dialog serves as the delete confirmation. Its message asks the user to confirm
        // deletion, and its position-taking confirm callback is sure(int).
        dialog_exit_current_account = new Dialog_Exit_Current_Account(this, this, MyApplication.res.getString(R.string.sure_delete_this_my_publish), MyApplication.res.getString(R.string.sure));
        publishListAdapter = new PublishListAdapter(this, publishInformations);
        myPublishList.setAdapter(publishListAdapter);
        // The initial load uses style 0, so an empty first page shows the no-data image instead of
        // the list.
        requestPublishList(0);
    }

    @OnClick({R.id.my_publish_return, R.id.my_go_publish_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_publish_return:
                this.finish();
                break;
            case R.id.my_go_publish_img:
                // 2999 is the request code that onActivityResult matches. A RESULT_OK return from
                // the publish screen reloads the list from page 1.
                startActivityForResult(new Intent(this, PublishSuperClassActivity.class), 2999);
                break;
        }
    }

    private Call<ClassInfo<List<PublishInformation>>> call_my_publish_list;

    /**
     * 请求发布的信息
     *
     * @param requestStyle 刷新的方式；分：加载更多和下拉刷新
     *                     <p>
     *                     0：下拉刷新；1：加载更多
     */
    void requestPublishList(int requestStyle) {
        // page is read at this point rather than passed in, so it must already hold the page to
        // fetch.
        call_my_publish_list = publishInformationService.findMyPublishInfo(KKConfig.user.getId(), page, 0);
        new BaseTask<List<PublishInformation>>(call_my_publish_list).handleResponse(new BaseTask.ResponseListener<List<PublishInformation>>() {
            @Override
            public void onSuccess(List<PublishInformation> result) {
                myNoDateDefaultImg.setVisibility(View.GONE);
                myPublishListRefreshLayout.setVisibility(View.VISIBLE);
                // On an empty or null result with load-more (style 1), only the indicator is
                // closed and the list stays as it is, unless the list was already empty, in which
                // case the no-data image replaces it. With refresh (style 0), the no-data image is
                // shown and execution continues with an empty list, so the old entries are cleared
                // below.
                if (result == null || result.size() == 0) {
                    OtherTools.shortToast("已没有更多数据！");
                    if (requestStyle == 1) {
                        myPublishListRefreshLayout.finishLoadmore();
                        if (publishInformations.size() == 0) {//第一页就没有数据
                            myPublishListRefreshLayout.setVisibility(View.GONE);
                            myNoDateDefaultImg.setVisibility(View.VISIBLE);
                            publishListAdapter.notifyDataSetChanged();
                        }
                        return;
                    } else {
                        myPublishListRefreshLayout.setVisibility(View.GONE);
                        myNoDateDefaultImg.setVisibility(View.VISIBLE);
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                    }
                }
                if (requestStyle == 0) {
                    publishInformations.clear();
                }
                // The indicator to close is chosen by page, not by requestStyle. For example,
                // deleting one of the first ten entries sets page to 1 and requests style 1, so
                // finishRefreshing is called here.
                if (page == 1) {
                    myPublishListRefreshLayout.finishRefreshing();
                } else {
                    myPublishListRefreshLayout.finishLoadmore();
                }
                for (PublishInformation temporaryPublishInformation : result) {
                    String temporaryImageStr = temporaryPublishInformation.getPublish_image();
                    // publish_image holds comma-separated entries, so "a,b" becomes ["a","b"] in
                    // publish_images. A null or empty string leaves publish_images untouched.
                    if (temporaryImageStr != null && !temporaryImageStr.equals("")) {
                        temporaryPublishInformation.setPublish_images(temporaryImageStr.split(","));
                    }
                    publishInformations.add(temporaryPublishInformation);
                }
                publishListAdapter.notifyDataSetChanged();
            }
        }, null);
    }

    void setListener() {
        myPublishListRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                requestPublishList(0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                requestPublishList(1);
            }
        });
        myPublishList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callbacks below use the position they receive as an index into
                // publishInformations.
                dialog_select_my_publish.show(position);
            }
        });
    }

    @Override
    public void cancle() {

    }

    @Override
    public void updatePublish(int position) {
    }

    @Override
    public void deletePublish(final int position) {
        dialog_exit_current_account.show(position);
    }

    @Override
    public void lookPublish(int position) {
        Intent intent = new Intent(this, PublishInformationDetailsActivity.class);
        // The entry itself is passed as an extra, which compiles only because PublishInformation
        // is Serializable or Parcelable.
        intent.putExtra("publish_information", publishInformations.get(position));
        startActivity(intent);
    }

    private Call<ClassInfo<String>> call_deleteMyPublish;

    @Override
    public void sure() {

    }

    @Override
    public void sure(final int position) {
        // The entry is looked up by position when the user confirms. The local list is changed
        // only after the server reports success.
        call_deleteMyPublish = publishInformationService.deleteToDustbin(KKConfig.user.getId(), "" + publishInformations.get(position).getId());
        new BaseTask<String>(call_deleteMyPublish).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                // After a successful delete, the list is cut back to the start of the ten-entry
                // page that held the deleted item, and that page is fetched again and appended.
                // Example: position 23 gives temporaryPage 3 and temporaryStart 20, so entries
                // from index 20 on are removed and page 3 is requested. Position 7 gives page 1
                // and start 0, which empties the list.
                int temporaryPage = position / 10 + 1;
                int temporaryStart = (temporaryPage - 1) * 10;
                // n is captured once, so the loop runs size minus start times, each time removing
                // whatever now sits at temporaryStart.
                for (int i = temporaryStart, n = publishInformations.size(); i < n; i++) {
                    publishInformations.remove(temporaryStart);
                }
                page = temporaryPage;
                requestPublishList(1);
                OtherTools.shortToast("删除成功！");
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2999) {
            page = 1;
            requestPublishList(0);
        }
    }
}
