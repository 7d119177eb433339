/*
 * Shows a paged list of free postings that the user can filter with a two-level category picker,
 * or switch to a recommended feed. On creation it records a usage count, puts a no-filter entry in
 * front of the top-level categories passed in the intent, sets up three list adapters and requests
 * page 1 of the unfiltered list. The fields page, categoryname and isRecommend are shared state.
 * The picker and the recommend tab set them, and pull-to-refresh and load-more reuse them to
 * repeat the last kind of request. Both request methods fill the same publishInformations list,
 * which backs the visible list and the item click that opens details.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.PublishClassListLayoutAdapter;
import com.zenratix.kankanlife.adapter.PublishListAdapter;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.PublishClass;
import com.zenratix.kankanlife.entity.PublishInformation;
import com.zenratix.kankanlife.service.PublishInformationService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PublishListActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.go_publish_img)
    ImageView goPublishImg;
    @BindView(R.id.publish_class_style)
    LinearLayout publishClassStyle;
    @BindView(R.id.publish_recommend)
    TextView publishRecommend;
    @BindView(R.id.publish_class_title)
    TextView publishClassTitle;
    @BindView(R.id.publish_class_img)
    ImageView publishClassImg;
    @BindView(R.id.publish_list)
    ListView publishList;
    @BindView(R.id.publish_class_super_list_layout)
    ListView publishClassSuperListLayout;
    @BindView(R.id.publish_class_sub_list_layout)
    ListView publishClassSubListLayout;
    @BindView(R.id.publish_class_list_layout)
    RelativeLayout publishClassListLayout;
    @BindView(R.id.publish_class_list_layout_outside)
    RelativeLayout publishClassListLayoutOutSide;
    @BindView(R.id.publish_list_refreshLayout)
    TwinklingRefreshLayout publishListRefreshLayout;
    @BindView(R.id.no_date_default_img)
    ImageView noDateDefaultImg;
    /**
     * Children of the selected top-level category. Refilled in place rather than replaced, because
     * the sub-list adapter was built around this exact list object.
     */
    private List<PublishClass> subClass_list = new ArrayList<>();
    private List<PublishInformation> publishInformations = new ArrayList<>();
    /**
     * Top-level categories from the intent, with a placeholder inserted at index 0 that stands for
     * "no filter".
     */
    private List<PublishClass> list;
    private PublishClassListLayoutAdapter publishClassListLayoutAdapter;
    private PublishClassListLayoutAdapter publishSubClassListLayoutAdapter;
    private PublishListAdapter publishListAdapter;
    /**
     * Whether the category panel is showing. Only defaultEnter, defaultExit and the recommend
     * click change it.
     */
    private boolean isOpen = false;
    private TranslateAnimation animEnter;
    private TranslateAnimation animExit;
    private Call<ClassInfo<List<PublishClass>>> call_publish_sub_class;
    private PublishInformationService publishInformationService;
    private Call<ClassInfo<List<PublishInformation>>> call_publish_information_list;
    /**
     * 1-based page number sent with both kinds of request. It is reset to 1 on refresh or on a
     * filter change, and incremented on load-more.
     */
    private int page = 1;
    /**
     * An empty string means no category filter, and the picker title then shows the default label.
     */
    private String categoryname = "";
    /**
     * Tells refresh and load-more which endpoint to repeat. Each request method sets it on entry.
     */
    private boolean isRecommend = false;
    private Gson gson = new Gson();
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_list);
        // Binding must happen before init, because init reads the annotated views at once.
        ButterKnife.bind(this);
        init();
        setListViewListener();
    }

    void init(){
        // The editor has to exist before count_function runs, since that method writes through it.
        preferences = getSharedPreferences("kankanshebao_guide", MODE_PRIVATE);
        editor = preferences.edit();
        count_function();
        titlebarName.setText(MyApplication.res.getString(R.string.publish_list_title));
        goPublishImg.setVisibility(View.VISIBLE);
        // Must run before the adapters are built, because it is what assigns list.
        initSuperClassDate();
        publishListRefreshLayout.setHeaderView(new SinaRefreshView(this));
        publishListRefreshLayout.setBottomView(new LoadingView(this));
        publishClassListLayoutAdapter = new PublishClassListLayoutAdapter(this,list,0,true);
        publishSubClassListLayoutAdapter = new PublishClassListLayoutAdapter(this,subClass_list,1,false);
        publishListAdapter = new PublishListAdapter(this,publishInformations);
        publishClassSuperListLayout.setAdapter(publishClassListLayoutAdapter);
        publishClassSubListLayout.setAdapter(publishSubClassListLayoutAdapter);
        publishList.setAdapter(publishListAdapter);
        // Each category column takes half the screen width; the panel takes half the screen
        // height. For example, a 1080x1920 screen gives 540 px per column and a 960 px tall panel.
        publishClassSuperListLayout.getLayoutParams().width = ScreenUtil.getScreenWidth(this) / 2;
        publishClassSubListLayout.getLayoutParams().width = ScreenUtil.getScreenWidth(this) / 2;
        publishClassListLayout.getLayoutParams().height = ScreenUtil.getScreenHeight(this)*5/10;
        // The panel slides in from one layout height above its place and slides back out, each
        // move lasting 50 ms. The height is read once, here, from the outside layout's params.
        animEnter = new TranslateAnimation(0,0,-publishClassListLayoutOutSide.getLayoutParams().height,0);
        animExit = new TranslateAnimation(0,0,0,-publishClassListLayoutOutSide.getLayoutParams().height);
        animEnter.setDuration(50);
        animExit.setDuration(50);

        publishInformationService = RetrofitManager.getInstance().create(PublishInformationService.class);
        // First load: page 1, no category, style 0, so the list is replaced rather than appended.
        requestPublishList(categoryname,0);

    }

    void count_function(){
        // Increments this feature's counter in the shared count map, starting it at 1 if the key
        // is absent. The whole map is then saved as JSON under "function_count" with a blocking
        // commit.
        Integer integer = KKConfig.function_count.get("免费发布");
        if (integer == null){
            KKConfig.function_count.put("免费发布",1);
        }else {
            KKConfig.function_count.put("免费发布",new Integer(integer + 1));
        }
        editor.putString("function_count",gson.toJson(KKConfig.function_count));
        editor.commit();
    }

    @OnClick({R.id.about_return,R.id.publish_class_style,R.id.publish_recommend,R.id.go_publish_img})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.about_return:
                finish();
                break;
            case R.id.go_publish_img:
                startActivity(new Intent(PublishListActivity.this,PublishSuperClassActivity.class));
                break;
            case R.id.publish_class_style:
                // Toggles the category panel.
                if (isOpen){
                    defaultExit();
                }else {
                    defaultEnter();
                }
                break;
            case R.id.publish_recommend:
                if (isOpen){
                    // Closes the panel directly instead of calling defaultExit, so that the
                    // category title is not re-highlighted. The lines after this then highlight
                    // the recommend tab instead.
                    publishClassListLayoutOutSide.setAnimation(animExit);
                    animExit.start();
                    publishClassListLayoutOutSide.setVisibility(View.GONE);
                    isOpen = false;
                }
                publishClassTitle.setTextColor(MyApplication.res.getColor(R.color.fast_mail_name));
                publishRecommend.setTextColor(MyApplication.res.getColor(R.color.background_titlebar));
                publishClassImg.setImageResource(R.drawable.publish_list_style_default);
                // Switching feeds always restarts at page 1 and replaces the list (style 0).
                page = 1;
                requestPublishListRecommend(0);
                break;
                default:

        }
    }

    void initSuperClassDate(){
        // Takes the top-level categories from the intent and inserts a placeholder carrying the
        // default "all" label at index 0. This shifts every real category up by one, which the
        // index-0 check in the super-list listener relies on.
        list = (List<PublishClass>) getIntent().getSerializableExtra("get_list");
        PublishClass publishClass = new PublishClass();
        publishClass.setCategoryname(MyApplication.res.getString(R.string.publish_class_style));
        list.add(0,publishClass);
    }

    void setListViewListener(){
        publishClassSuperListLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks the tapped row as selected and redraws the column.
                publishClassListLayoutAdapter.setSelectItem(i);
                publishClassListLayoutAdapter.notifyDataSetChanged();
                // Index 0 is the placeholder. It empties the sub-column, closes the panel and
                // reloads page 1 with no category.
                if (i == 0){
                    subClass_list.clear();
                    publishSubClassListLayoutAdapter.notifyDataSetChanged();
                    defaultExit();
                    page = 1;
                    categoryname = "";
                    requestPublishList(categoryname,0);
                }else {
                    // For a real category, fetches its children by id. The panel stays open and
                    // the posting list is not reloaded until a child is picked.
                    call_publish_sub_class = publishInformationService.getChildCatalog(list.get(i).getId());
                    new BaseTask<List<PublishClass>>(call_publish_sub_class)
                    .handleResponse(new BaseTask.ResponseListener<List<PublishClass>>() {
                        @Override
                        public void onSuccess(List<PublishClass> result) {
                            subClass_list.clear();
                            for (PublishClass publishClass:result){
                                subClass_list.add(publishClass);
                            }
                            // -1 clears any earlier selection, so no child shows as picked after
                            // the list is refilled.
                            publishSubClassListLayoutAdapter.setSelectItem(-1);
                            publishSubClassListLayoutAdapter.notifyDataSetChanged();
                        }
                    },null);
                }
            }
        });
        publishClassSubListLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                publishSubClassListLayoutAdapter.setSelectItem(i);
                publishSubClassListLayoutAdapter.notifyDataSetChanged();
                defaultExit();
                page = 1;
                // The filter is the child's name, not its id. The same string later becomes the
                // picker title.
                categoryname = subClass_list.get(i).getCategoryname();
                requestPublishList(categoryname,0);
            }
        });
        publishClassListLayoutOutSide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The outside layout covers the panel and the area below it. Lifting a finger
                // below the panel's bottom edge closes it.
                int bottom = publishClassListLayout.getBottom();
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    if (y > bottom){
                        defaultExit();
                    }
                }
                // Consumes every touch so that nothing under the open panel reacts.
                return true;
            }
        });

        publishList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PublishListActivity.this,PublishInformationDetailsActivity.class);
                // Positions match publishInformations because the list adapter was built on that
                // same list.
                intent.putExtra("publish_information",publishInformations.get(position));
                startActivity(intent);
            }
        });

        publishListRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and replaces the list, on whichever feed is active.
                page = 1;
                if (isRecommend){
                    requestPublishListRecommend(0);
                }else {
                    requestPublishList(categoryname,0);
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends (style 1). For example, from page 1
                // it requests page 2.
                page++;
                if (isRecommend){
                    requestPublishListRecommend(1);
                }else {
                    requestPublishList(categoryname,1);
                }

            }
        });

    }

    /**
     * Shows the panel with the slide-in animation, highlights the category title over the
     * recommend tab and shows the "up" arrow.
     */
    void defaultEnter(){
        publishClassListLayoutOutSide.setAnimation(animEnter);
        animEnter.start();
        publishClassListLayoutOutSide.setVisibility(View.VISIBLE);
        publishRecommend.setTextColor(MyApplication.res.getColor(R.color.fast_mail_name));
        publishClassTitle.setTextColor(MyApplication.res.getColor(R.color.background_titlebar));
        publishClassImg.setImageResource(R.drawable.publish_list_style_checked_up);
        isOpen = true;
    }

    /**
     * Hides the panel with the slide-out animation. It keeps the category title highlighted, since
     * a category choice is the active feed, and shows the "down" arrow.
     */
    void defaultExit(){
        publishClassListLayoutOutSide.setAnimation(animExit);
        animExit.start();
        publishClassListLayoutOutSide.setVisibility(View.GONE);
        publishRecommend.setTextColor(MyApplication.res.getColor(R.color.fast_mail_name));
        publishClassTitle.setTextColor(MyApplication.res.getColor(R.color.background_titlebar));
        publishClassImg.setImageResource(R.drawable.publish_list_style_checked_down);
        isOpen = false;
    }

    /**
     * Loads one page of category-filtered postings. requestStyle 0 replaces the list and 1 appends
     * to it. The parameter shadows the field of the same name, and the title is set from the
     * parameter.
     */
    void requestPublishList(String categoryname, final int requestStyle){
        isRecommend = false;
        // Only page and category vary; the other filters are sent as empty strings and zero
        // coordinates. The call field is overwritten on each request.
        call_publish_information_list = publishInformationService.freePublishInfo(page,"","","",
                "",categoryname,0.0,0.0);
        new BaseTask<List<PublishInformation>>(call_publish_information_list)
        .handleResponse(new BaseTask.ResponseListener<List<PublishInformation>>() {
            @Override
            public void onSuccess(List<PublishInformation> result) {
                noDateDefaultImg.setVisibility(View.GONE);
                publishListRefreshLayout.setVisibility(View.VISIBLE);
                List<PublishInformation> publishInformationList = result;
                // An empty page during load-more only ends the loading animation and returns,
                // leaving the list untouched. During a replace it shows the no-data image and then
                // goes on to clear the list below.
                if (publishInformationList == null || publishInformationList.size() == 0 ){
                    OtherTools.shortToast("已没有更多数据！");
                    if (requestStyle == 1){
                        publishListRefreshLayout.finishLoadmore();
                        return;
                    }else {
                        publishListRefreshLayout.setVisibility(View.GONE);
                        noDateDefaultImg.setVisibility(View.VISIBLE);
                    }
                }
                if (requestStyle == 0){
                    publishInformations.clear();
                }
                // Ends whichever gesture started the request: page 1 means a refresh or a fresh
                // load, and any later page means load-more.
                if (page == 1){
                    publishListRefreshLayout.finishRefreshing();
                }else {
                    publishListRefreshLayout.finishLoadmore();
                }
                if (publishInformationList != null){
                    for (PublishInformation publishInformation:publishInformationList){
                        String publish_images_str = publishInformation.getPublish_image();
                        // Splits the comma-separated image string into an array. For example,
                        // "a.jpg,b.jpg" gives two entries. A null or empty string leaves the array
                        // unset.
                        if (publish_images_str != null && !publish_images_str.equals("")){
                            publishInformation.setPublish_images(publish_images_str.split(","));
                        }
                        publishInformations.add(publishInformation);
                    }
                }
                // With no category, shows the default picker label; otherwise shows the chosen
                // name.
                if (categoryname == null || categoryname.equals("")){
                    publishClassTitle.setText(MyApplication.res.getString(R.string.publish_class_style));
                }else {
                    publishClassTitle.setText(categoryname);
                }
                publishListAdapter.notifyDataSetChanged();
            }
        },null);
    }

    /**
     * Same flow as requestPublishList but on the recommended endpoint. It leaves the picker title
     * unchanged.
     */
    void requestPublishListRecommend(final int requestStyle){
        isRecommend = true;
        call_publish_information_list = publishInformationService.recommendedInfo(page,"","","");
        new BaseTask<List<PublishInformation>>(call_publish_information_list)
        .handleResponse(new BaseTask.ResponseListener<List<PublishInformation>>() {
            @Override
            public void onSuccess(List<PublishInformation> result) {
                noDateDefaultImg.setVisibility(View.GONE);
                publishListRefreshLayout.setVisibility(View.VISIBLE);
                List<PublishInformation> publishInformationList = result;
                if (publishInformationList == null || publishInformationList.size() == 0 ){
                    OtherTools.shortToast("已没有更多数据！");
                    if (requestStyle == 1){
                        publishListRefreshLayout.finishLoadmore();
                        return;
                    }else {
                        publishListRefreshLayout.setVisibility(View.GONE);
                        noDateDefaultImg.setVisibility(View.VISIBLE);
                    }
                }
                if (requestStyle == 0){
                    publishInformations.clear();
                }
                if (page == 1){
                    publishListRefreshLayout.finishRefreshing();
                }else {
                    publishListRefreshLayout.finishLoadmore();
                }
                if (publishInformationList != null){
                    for (PublishInformation publishInformation:publishInformationList){
                        String publish_images_str = publishInformation.getPublish_image();
                        if (publish_images_str != null && !publish_images_str.equals("")){
                            publishInformation.setPublish_images(publish_images_str.split(","));
                        }
                        publishInformations.add(publishInformation);
                    }
                }

                // Refreshes the list after appending, which also covers the cleared-list case.
                publishListAdapter.notifyDataSetChanged();
            }
        },null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
