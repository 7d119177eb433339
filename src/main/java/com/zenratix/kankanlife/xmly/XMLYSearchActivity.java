/*
 * Runs an album search screen on the Ximalaya open SDK. A hot word, a history entry, the search
 * button or the keyboard's search key all lead to searchVoice, which reads the box (or its hint),
 * calls CommonRequest.getSearchedAlbums and then switches which panels are visible. The layout
 * holds three states: hot-word and history panels before a search, a result list after a hit, and
 * a no-result scroll filled with guess-like albums after an empty reply. History is a JSON string
 * list in shared preferences under "account"/"searchhistory". searchVoice writes it on each
 * successful reply, and initSearchHistory and the history click handler read it back.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.MyLoading;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.xmly.bean.XMLYSelfAlbumsBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both chip adapters report clicks back here through xmlyItemClickListener, tagged with the type
 * they were built with.
 */
public class XMLYSearchActivity extends BaseActivity implements XMLYtjAdapter.XmlyItemClick {

    @BindView(R.id.xmly_search_back)
    ImageView xmlySearchBack;
    @BindView(R.id.xmly_search)
    RelativeLayout xmlySearch;
    @BindView(R.id.search_tj)
    TextView searchTj;
    @BindView(R.id.xmly_tj_rv)
    RecyclerView xmlyTjRv;
    @BindView(R.id.xmly_search_rv)
    RecyclerView xmlySearchRv;
    @BindView(R.id.search_xmly_bt)
    TextView searchXmlyBt;
    @BindView(R.id.xmly_search_et)
    EditText xmlySearchEt;
    @BindView(R.id.tj_container)
    RelativeLayout tjContainer;
    @BindView(R.id.search_history_rv)
    RecyclerView searchHistoryRv;
    @BindView(R.id.search_history_container)
    RelativeLayout searchHistoryContainer;
    @BindView(R.id.input_delet)
    ImageView inputDelet;
    @BindView(R.id.search_txt)
    TextView searchTxt;
    @BindView(R.id.wntj_rv)
    RecyclerView wntjRv;
    @BindView(R.id.nodata_scroll)
    NestedScrollView nodataScroll;
    /**
     * The order must match the list handed to the hot-word adapter, because a click indexes this
     * array by adapter position.
     */
    private String[] hotWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmlysearchlayout);
        // Must run after setContentView and before any bound field is used; it fills every
        // @BindView field and wires onViewClicked.
        ButterKnife.bind(this);
        // The hint set here is the fallback query when the box is submitted empty.
        initIntent();
        hotWords = new String[]{"大力史", "易中天品三国", "乱世枭雄杜月笙", "河南豫剧名家名段", "于魁智", "米小圈上学记",
                "宝宝巴士", "白眉大侠", "岳飞传", "童林传", "《夜色钢琴曲》", "李峙的不老歌", "话说宋朝", "话说明朝",
                "三十六计的故事"};
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        xmlyTjRv.setLayoutManager(flowLayoutManager);
        // Adds 8dp spacing between the hot-word chips, converted to pixels for the screen density.
        xmlyTjRv.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(this, 8.0F)));
        xmlyTjRv.setLayoutManager(flowLayoutManager);
        // Type 1 marks hot-word clicks, so xmlyItemClickListener resolves the position against
        // hotWords.
        XMLYtjAdapter xmLYtjAdapter = new XMLYtjAdapter(this, Arrays.asList(hotWords), 1);
        xmLYtjAdapter.setXmlyItemClickListener(this);
        xmlyTjRv.setAdapter(xmLYtjAdapter);
        // The decoration is added here rather than in initSearchHistory, because that method runs
        // again after the clear icon is tapped and would otherwise stack the spacing each time.
        searchHistoryRv.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(this, 8.0F)));
        initSearchHistory();
        xmlySearchEt.setInputType(InputType.TYPE_CLASS_TEXT);
        xmlySearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //控制搜索按钮属性  意义：当搜索按钮在键盘上出现时，点击搜索按钮触发自己的具体逻辑
        xmlySearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon as soon as the box holds one character. setText calls in
                // this class also pass through here, so setting a query shows the icon and
                // clearing it hides it.
                if (OtherUtils.getEdittext(xmlySearchEt).length() >= 1) {
                    inputDelet.setVisibility(View.VISIBLE);
                } else {
                    inputDelet.setVisibility(View.GONE);
                }
            }
        });
        xmlySearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed (true) even when the input method is inactive and
                // no search runs. Any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().
                            getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        //关闭键盘
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        //插入要做的内容（当键盘搜索按钮按下后 要做的操作）
                        searchVoice();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initIntent() {
        Intent intent = getIntent();
        // If the extra is absent the hint is null, and an empty-box search then only shows the
        // "enter something" toast.
        String searchtxt = intent.getStringExtra("searchtxt");
        xmlySearchEt.setHint(searchtxt);
    }

    private void initSearchHistory() {
        // Returns null when nothing has been saved yet or after the history delete button removed
        // the key.
        String searchhistory = SharedPreferencesUtil.getString("account", this, "searchhistory");
        if (searchhistory != null) {
            // The parsed list is newest-first, in the order searchVoice writes it.
            ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(searchhistory);
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
            searchHistoryRv.setLayoutManager(flowLayoutManager);
            searchHistoryRv.setLayoutManager(flowLayoutManager);
            // Type 2 marks history clicks, which xmlyItemClickListener resolves by reading the
            // stored list again.
            XMLYtjAdapter xmLYtjAdapter = new XMLYtjAdapter(this, accountList, 2);
            xmLYtjAdapter.setXmlyItemClickListener(this);
            searchHistoryRv.setAdapter(xmLYtjAdapter);
        } else {
            searchHistoryContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.xmly_search_back, R.id.input_delet, R.id.search_xmly_bt, R.id.search_history_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xmly_search_back:
                finish();
                break;
            case R.id.search_xmly_bt:
                searchVoice();
                break;
            case R.id.input_delet:
                // Clearing the text also fires afterTextChanged, which hides the clear icon again.
                xmlySearchEt.setText(null);
                xmlySearchRv.setVisibility(View.GONE);
                tjContainer.setVisibility(View.VISIBLE);
                searchHistoryContainer.setVisibility(View.VISIBLE);
                nodataScroll.setVisibility(View.GONE);
                // Rebuilds the history adapter so searches made since the last load appear in it.
                initSearchHistory();
                break;
            case R.id.search_history_del:
                // Once the key is gone, initSearchHistory hides the panel and the next successful
                // search starts a new single-entry list.
                SharedPreferencesUtil.remove("account", this, "searchhistory");
                searchHistoryContainer.setVisibility(View.GONE);
                break;

        }
    }

    private void searchVoice() {
        // peekDecorView can return null before the window exists; the keyboard is then left alone.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        String edittext = OtherUtils.getEdittext(xmlySearchEt);
        //如果为空的话
        if (edittext == null || edittext.length() == 0) {
            CharSequence hint = xmlySearchEt.getHint();
            // With an empty box, the hint is used as the query only if it has content; otherwise
            // the user gets a toast.
            if (hint != null && !OtherUtils.isEmpty(hint.toString())) {
                // Writes the hint into the box so the searched text is visible and the clear icon
                // appears.
                xmlySearchEt.setText(hint.toString());
                // 使用搜索框hint内容进行搜索
                String searchText = xmlySearchEt.getText().toString();
                // The loading dialog is dismissed in both the success and error callbacks.
                final MyLoading myLoading = new MyLoading(this, "音频查找中。。");
                myLoading.showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("q", searchText);
                map.put("category_id", "0");
                CommonRequest.getSearchedAlbums(map, new IDataCallBack<SearchAlbumList>() {
                    @Override
                    public void onSuccess(SearchAlbumList searchAlbumList) {
                        myLoading.dismiss();
                        //在此方法中更新UI。它在回调中返回已获取到的数据
                        tjContainer.setVisibility(View.GONE);
                        searchHistoryContainer.setVisibility(View.GONE);
                        xmlySearchRv.setVisibility(View.VISIBLE);
                        //现在来看看其历史记录是否已经存在了
                        String vltxt = SharedPreferencesUtil.getString("account", XMLYSearchActivity.this, "searchhistory");
                        if (vltxt != null) {
                            ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(vltxt);
                            // A new term goes to the front, and the list is trimmed to seven
                            // first. Seven entries [a..g] plus "h" lose g and become
                            // [h,a,b,c,d,e,f]. A term already present keeps its place.
                            if (!accountList.contains(searchText)) {
                                if (accountList.size() >= 7) {
                                    // This removes by value, so it takes out the first entry equal
                                    // to the one at index 6.
                                    accountList.remove(accountList.get(6));
                                }
                                accountList.add(0, searchText);
                            }
                            // The list is written back even when unchanged, so a repeated term
                            // still rewrites the same JSON.
                            SharedPreferencesUtil.putAccount("searchhistory", new Gson().toJson(accountList));
                        } else {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(searchText);
                            SharedPreferencesUtil.putAccount("searchhistory", new Gson().toJson(list));
                        }
                        List<Album> albums = searchAlbumList.getAlbums();
                        // An empty reply switches to the no-result scroll and loads guess-like
                        // albums to fill it.
                        if (albums.size() == 0) {
                            searchTxt.getPaint().setFakeBoldText(true);
                            searchTxt.setTextColor(Color.parseColor("#4c4c4c"));
                            // Shows the query wrapped in full-width quotation marks, in bold grey.
                            searchTxt.setText(("“" + searchText + "”"));
                            xmlySearchRv.setVisibility(View.GONE);
                            tjContainer.setVisibility(View.GONE);
                            searchHistoryContainer.setVisibility(View.GONE);
                            nodataScroll.setVisibility(View.VISIBLE);
                            Map<String, String> guessmap = new HashMap<>();
                            // Asks for 50 guess-like albums.
                            guessmap.put("like_count", "50");
                            CommonRequest.getGuessLikeAlbum(guessmap, new IDataCallBack<GussLikeAlbumList>() {
                                @Override
                                public void onSuccess(GussLikeAlbumList guessLikeAlbumList) {
                                    List<Album> albumList = guessLikeAlbumList.getAlbumList();
                                    List<XMLYSelfAlbumsBean.AlbumsBean> aa = new ArrayList<>();
                                    // Copies each SDK Album into the bean TjAdapter takes. The
                                    // play count becomes a string, and the long id is narrowed to
                                    // an int through intValue.
                                    for (int i = 0; i < albumList.size(); i++) {
                                        Album album = albumList.get(i);
                                        XMLYSelfAlbumsBean.AlbumsBean albumsBean = new XMLYSelfAlbumsBean.AlbumsBean();
                                        albumsBean.setAlbum_title(album.getAlbumTitle());
                                        albumsBean.setCover_url_large(album.getCoverUrlLarge());
                                        albumsBean.setPlay_count(album.getPlayCount() + "");
                                        albumsBean.setId(new Long(album.getId()).intValue());
                                        aa.add(albumsBean);
                                    }
                                    // Lays the suggestions out in two vertical staggered columns.
                                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    wntjRv.setLayoutManager(staggeredGridLayoutManager);
                                    TjAdapter tjAdapter = new TjAdapter(XMLYSearchActivity.this, aa);
                                    wntjRv.setAdapter(tjAdapter);
                                    // The grid survives later empty searches, so spacing is added
                                    // only on the first one rather than stacking.
                                    if (wntjRv.getItemDecorationCount() == 0) {
                                        wntjRv.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(XMLYSearchActivity.this, 4.0F)));
                                    }
                                }

                                // A failed suggestion call leaves the grid as it was, with no
                                // message.
                                @Override
                                public void onError(int i, String s) {

                                }
                            });
                        } else {
                            // Hides any no-result panel left over from an earlier empty search.
                            nodataScroll.setVisibility(View.GONE);
                            // A new LinearLayoutManager and adapter are set on every hit,
                            // replacing the previous results.
                            xmlySearchRv.setLayoutManager(new LinearLayoutManager(XMLYSearchActivity.this));
                            AlbumListAdapter albumListAdapter = new AlbumListAdapter(XMLYSearchActivity.this, albums);
                            xmlySearchRv.setAdapter(albumListAdapter);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        myLoading.dismiss();
                        ToastUtil.showToast("搜索失败，请稍后重试");
                    }
                });
            } else {
                // Reached only when both the box and its hint are empty.
                ToastUtil.showToast("请输入想要搜索的内容");
            }
        } else {
            // The typed query follows the same request, history and panel flow as the hint branch
            // above.
            String searchText = edittext;
            final MyLoading myLoading = new MyLoading(this, "音频查找中。。");
            myLoading.showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("q", searchText);
            map.put("category_id", "0");
            CommonRequest.getSearchedAlbums(map, new IDataCallBack<SearchAlbumList>() {
                @Override
                public void onSuccess(SearchAlbumList searchAlbumList) {
                    myLoading.dismiss();
                    //在此方法中更新UI。它在回调中返回已获取到的数据
                    tjContainer.setVisibility(View.GONE);
                    searchHistoryContainer.setVisibility(View.GONE);
                    xmlySearchRv.setVisibility(View.VISIBLE);
                    //现在来看看其历史记录是否已经存在了
                    String vltxt = SharedPreferencesUtil.getString("account", XMLYSearchActivity.this, "searchhistory");
                    if (vltxt != null) {
                        ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(vltxt);
                        // Same seven-entry history rule: a new term is inserted at index 0 after
                        // dropping the seventh entry.
                        if (!accountList.contains(searchText)) {
                            if (accountList.size() >= 7) {
                                accountList.remove(accountList.get(6));
                            }
                            accountList.add(0, searchText);
                        }
                        SharedPreferencesUtil.putAccount("searchhistory", new Gson().toJson(accountList));
                    } else {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(searchText);
                        SharedPreferencesUtil.putAccount("searchhistory", new Gson().toJson(list));
                    }
                    List<Album> albums = searchAlbumList.getAlbums();
                    // An empty result here also swaps to the no-result scroll and requests 50
                    // guess-like albums.
                    if (albums.size() == 0) {
                        searchTxt.getPaint().setFakeBoldText(true);
                        searchTxt.setTextColor(Color.parseColor("#4c4c4c"));
                        searchTxt.setText(("“" + searchText + "”"));
                        xmlySearchRv.setVisibility(View.GONE);
                        tjContainer.setVisibility(View.GONE);
                        searchHistoryContainer.setVisibility(View.GONE);
                        nodataScroll.setVisibility(View.VISIBLE);
                        Map<String, String> guessmap = new HashMap<>();
                        guessmap.put("like_count", "50");
                        CommonRequest.getGuessLikeAlbum(guessmap, new IDataCallBack<GussLikeAlbumList>() {
                            @Override
                            public void onSuccess(GussLikeAlbumList guessLikeAlbumList) {
                                List<Album> albumList = guessLikeAlbumList.getAlbumList();
                                List<XMLYSelfAlbumsBean.AlbumsBean> aa = new ArrayList<>();
                                for (int i = 0; i < albumList.size(); i++) {
                                    Album album = albumList.get(i);
                                    XMLYSelfAlbumsBean.AlbumsBean albumsBean = new XMLYSelfAlbumsBean.AlbumsBean();
                                    albumsBean.setAlbum_title(album.getAlbumTitle());
                                    albumsBean.setCover_url_large(album.getCoverUrlLarge());
                                    albumsBean.setPlay_count(album.getPlayCount() + "");
                                    albumsBean.setId(new Long(album.getId()).intValue());
                                    aa.add(albumsBean);
                                }
                                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                wntjRv.setLayoutManager(staggeredGridLayoutManager);
                                TjAdapter tjAdapter = new TjAdapter(XMLYSearchActivity.this, aa);
                                wntjRv.setAdapter(tjAdapter);
                                // The check keeps the 4dp spacing from piling up on repeated empty
                                // searches.
                                if (wntjRv.getItemDecorationCount() == 0) {
                                    wntjRv.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(XMLYSearchActivity.this, 4.0F)));
                                }
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                    } else {
                        // With results, the stale no-result panel is hidden and the list adapter
                        // is replaced.
                        nodataScroll.setVisibility(View.GONE);
                        xmlySearchRv.setLayoutManager(new LinearLayoutManager(XMLYSearchActivity.this));
                        final AlbumListAdapter albumListAdapter = new AlbumListAdapter(XMLYSearchActivity.this, albums);
                        xmlySearchRv.setAdapter(albumListAdapter);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    myLoading.dismiss();
                    ToastUtil.showToast("搜索失败，请稍后重试");
                }
            });
        }
    }

    @Override
    public void xmlyItemClickListener(int position, int type) {
        // Type 1 comes from the hot-word adapter, so the position indexes hotWords directly.
        if (type == 1) {
            String s = hotWords[position];
            xmlySearchEt.setText(s);
            searchVoice();
        } else if (type == 2) {
            // The position indexes the freshly parsed stored list. It matches the clicked chip
            // only while that list keeps the order the history adapter was built from.
            String searchhistory = SharedPreferencesUtil.getString("account", this, "searchhistory");
            ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(searchhistory);
            xmlySearchEt.setText(accountList.get(position));
            searchVoice();
        }
    }
}
