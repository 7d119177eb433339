/*
 * Runs a filter popup for record queries: an ID-number field, verification-type chips built from a
 * dictionary request, and result chips from RecordResultAdapter. Chip taps update
 * selectedTypeCodes and matchState; the confirm button joins the selected type codes, AES-encrypts
 * the ID number when one is entered, sends getRecordResult, and fills the host activity's
 * record_query_show list or shows nodataimg. The type chips exist only after getRecordType's
 * callback has built list and typemap. The host activity must contain filter_query, nodataimg and
 * record_query_show, which show and the query callback look up.
 */
package com.zenratix.kankanlife.civil.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.adapter.RecordQueryAdapter;
import com.zenratix.kankanlife.civil.adapter.RecordTypeAdapter;
import com.zenratix.kankanlife.civil.bean.CollectionTypeBean;
import com.zenratix.kankanlife.civil.bean.RecordResultBean;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.thirdclass.AbstractTextWatcher;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordTypeMenu implements View.OnTouchListener, View.OnClickListener, RecordTypeAdapter.OnRecordTypeItemClickListener,RecordResultAdapter.OnRecordResultItemClickListener {
    private final PopupWindow popupWindow;
    private final View view;
    @BindView(R.id.filter_idnum)
    EditText filterIdnum;
    @BindView(R.id.filter_recordtype)
    EditText filterRecordtype;
    @BindView(R.id.filter_recordresult)
    EditText filterRecordresult;
    @BindView(R.id.filter_no)
    Button filterNo;
    @BindView(R.id.filter_yes)
    Button filterYes;
    private  EditText idnum;
    private  EditText type;
    private  EditText result;
    private  Button yes;
    private  Button no;
    /**
     * Comma-joined type codes, rebuilt from selectedTypeCodes on each confirm and "" when none are
     * selected.
     */
    private String code="";
    /**
     * Result filter code set by onResultItemClick or by a pick from the result field's menu; ""
     * means all results.
     */
    private String matchState="";
    private RecordTypeAdapter recordTypeAdapter;
    private Activity  context;
    /**
     * Maps each displayed type label to its server code; rebuilt together with list on each
     * successful dictionary load.
     */
    private  HashMap<String, Integer> typemap;
    /**
     * Type labels in chip order, so a chip position indexes this list and, through typemap, its
     * code.
     */
    private  ArrayList<String> list;
    /**
     * Selected type chips keyed by chip position with the type code as value, so a second tap on
     * the same position removes the entry.
     */
    private final HashMap<Integer, Integer> selectedTypeCodes;
    private final RecordResultAdapter recordResultAdapter;
    private String encrypt;
    /**
     * Result label to result code, created on the first tap of the result field; until then it is
     * null and the text watcher ignores edits.
     */
    private HashMap<String, Integer> map;
    /**
     * Picks which dictionary types are kept: 1 keeps values not starting with "(军)", any other
     * value keeps those containing it; it is unboxed in that test, so it must not be null.
     */
    private final Integer fromtype;

    /**
     * Inflates the layout, wires listeners and starts the type request before the popup exists;
     * the reply arrives later, so list and typemap stay null until it does. The popup is as wide
     * as the display and as tall as the display less ScreenUtil.dp2px(Context, 80).
     */
    public RecordTypeMenu(Activity Context, Integer fromtype) {
        this.fromtype=fromtype;
        this.context=Context;
        view = LayoutInflater.from(Context).inflate(R.layout.recordmenu, null);
        idnum = view.findViewById(R.id.filter_idnum);
        type = view.findViewById(R.id.filter_recordtype);
        result = view.findViewById(R.id.filter_recordresult);
        result.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A result picked from the result field's menu sets the code sent on confirm.
                if (map != null && map.containsKey(s.toString())) {
                    // For example, picking "失败" stores "2", the same code the third result chip
                    // sets in onResultItemClick.
                    matchState = map.get(s.toString()) + "";
                }
            }
        });
        yes = view.findViewById(R.id.filter_yes);
        no = view.findViewById(R.id.filter_no);
        selectedTypeCodes = new HashMap<>();
        RecyclerView recordResultRv = view.findViewById(R.id.record_result_rv);
        recordResultRv.setLayoutManager(new LinearLayoutManager(Context, RecyclerView.HORIZONTAL, false));
        recordResultAdapter = new RecordResultAdapter(Context);
        recordResultAdapter.setResultItemClickListener(this);
        recordResultRv.setAdapter(recordResultAdapter);
        getRecordType();
        type.setOnClickListener(this);
        result.setOnClickListener(this);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        popupWindow = new MyPopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Context.getResources().getColor(R.color.trans)));
        WindowManager wm = Context.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        popupWindow.setWidth(width);
        popupWindow.setHeight(height - ScreenUtil.dp2px(Context, 80));
        view.setOnTouchListener(this);

    }

    public void show(){
        LinearLayout filterLayout=(LinearLayout)context.findViewById(R.id.filter_query);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This four-argument showAsDropDown needs API 19, so on older releases show does
            // nothing; the popup drops below filter_query shifted 80 pixels right.
            popupWindow.showAsDropDown(filterLayout,80,0,0);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_no:
                popupWindow.dismiss();
                break;
            case R.id.filter_recordtype:
                // Re-requests the dictionary; a successful reply replaces the chips and resets the
                // selection to the first type only.
                getRecordType();
                break;
            case  R.id.filter_recordresult:
                // Rebuilt on every tap; its codes 0, 2 and 3 match those of result chips 1 to 3.
                map = new HashMap<>();
                map.put("成功", 0);
                map.put("失败", 2);
                map.put("审核中", 3);
                final ArrayList<String> result = new ArrayList<>();
                result.add("成功");
                result.add("失败");
                result.add("审核中");
                // this.result is the result EditText field, not the local label list that shadows
                // its name.
                new LeftMenu(context, result, this.result, "认证结果").show();
                break;
            case R.id.filter_yes:
                // Builds the query in order: type codes, then the encrypted ID, then the request;
                // the popup closes right after sending, before any reply comes.
                String idNum = OtherUtils.getEdittext(idnum);
                if (OtherUtils.isEmpty(selectedTypeCodes)) {
                    code = "";
                } else {
                    // Reset before joining so codes from an earlier confirm are not kept. HashMap
                    // gives no order, so selections {0=5, 3=9} can yield "5,9" or "9,5".
                    code = "";
                    for (Integer type : selectedTypeCodes.values()) {
                        if (code.equals("")) {
                            code = type + "";
                        } else {
                            code = code + "," + type;
                        }
                    }
                }
                // AES.Encrypt runs inside the try; if anything here throws, the stack trace is
                // printed, no request is sent, and the popup still closes below.
                try {
                    if (OtherUtils.isEmpty(idNum)) {
                        encrypt = "";
                    } else {
                        encrypt = AES.Encrypt(idNum);
                    }

                    if (code.endsWith(",")) {
                        code = code.substring(code.length() - 1, code.length());

                    }

                    // encrypt is "" when no ID number was entered. Retrofit on Android runs these
                    // callbacks on the main thread, so they may touch the activity's views.
                    NetWorkManager.getRequestLiu().getRecordResult(encrypt, code, matchState + "", Constans.TOKEN).enqueue(new Callback<RecordResultBean>() {
                        @Override
                        public void onResponse(Call<RecordResultBean> call, Response<RecordResultBean> response) {
                            if (response.isSuccessful() && response != null) {
                                // The body's state picks the outcome: 200 shows the results, 700
                                // hands off to OtherUtils.notLogin, and any other value shows the
                                // body's describe text.
                                int state = response.body().getState();
                                if (state == 200) {
                                    List<RecordResultBean.ResultBean> result = response.body().getResult();
                                    // A null or empty result list hides record_query_show and
                                    // shows nodataimg; a non-empty one does the reverse.
                                    if (result == null || result.size() == 0) {
                                        context.findViewById(R.id.nodataimg).setVisibility(View.VISIBLE);
                                        context.findViewById(R.id.record_query_show).setVisibility(View.GONE);
                                        ToastUtil.showToast("无数据");
                                    } else {
                                        context.findViewById(R.id.nodataimg).setVisibility(View.GONE);
                                        context.findViewById(R.id.record_query_show).setVisibility(View.VISIBLE);
                                        RecyclerView showData = (RecyclerView) context.findViewById(R.id.record_query_show);
                                        // Each successful query installs a new layout manager and
                                        // a fresh RecordQueryAdapter over the returned list.
                                        showData.setLayoutManager(new LinearLayoutManager(context));
                                        RecordQueryAdapter recordQueryAdapter = new RecordQueryAdapter(context, result);
                                        showData.setAdapter(recordQueryAdapter);


                                    }
                                } else if (state == 700) {
                                    OtherUtils.notLogin(context);
                                } else {
                                    ToastUtil.showToast(response.body().getDescribe());
                                }
                            }
                        }

                        // Network failures show the error message; the previous results stay.
                        @Override
                        public void onFailure(Call<RecordResultBean> call, Throwable t) {
                            ToastUtil.showToast(t.getMessage());
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the request was sent.
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Loads the verification type dictionary. On state 200 it rebuilds list and typemap filtered
     * by fromtype and selects the first type only.
     */
    private void getRecordType() {
        // Requests the same verify dictionary whatever fromtype is; fromtype only filters the
        // reply.
        NetWorkManager.getRequestLiu().gettype("http://h5.example/renshe/dic?dictype=verify").enqueue(new Callback<CollectionTypeBean>() {
            @Override
            public void onResponse(Call<CollectionTypeBean> call, Response<CollectionTypeBean> response) {
                if (response.isSuccessful() && response != null) {
                    int state = response.body().getState();
                    if (state == 200) {
                        list = new ArrayList<>();
                            typemap = new HashMap<>();
                            List<CollectionTypeBean.ResultBean> result = response.body().getResult();
                            for (int i = 0; i < result.size(); i++) {
                                String value = result.get(i).getValue();
                                // Example: "(军)A" is kept only when fromtype is not 1; that branch
                                // uses contains, so a value with the marker anywhere, not just at
                                // its start, also passes.
                                if(fromtype==1){
                                    if(!value.startsWith("(军)")){
                                        list.add(value);
                                        typemap.put(value, result.get(i).getCode());
                                    }
                                }else{
                                    if(value.contains("(军)")){
                                        list.add(value);
                                        typemap.put(value, result.get(i).getCode());
                                    }
                                }
                            }





                        // Preselects position 0 by default, as the new adapter draws it; an
                        // earlier selection goes with the old chips. At least one type must
                        // survive filtering, or list.get(0) throws.
                        selectedTypeCodes.clear();
                        selectedTypeCodes.put(0, typemap.get(list.get(0)));
                        RecyclerView record_type_rv = (RecyclerView) view.findViewById(R.id.record_type_rv);
                        // Lays the type chips out in two rows that scroll horizontally.
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
                        record_type_rv.setLayoutManager(layoutManager);
                        // The new adapter replaces the old one, and with it any chips checked
                        // before the reload.
                        recordTypeAdapter = new RecordTypeAdapter(context, list);
                        recordTypeAdapter.setItemClickListener(RecordTypeMenu.this);
                        record_type_rv.setAdapter(recordTypeAdapter);
                    } else if (state == 700) {
                        OtherUtils.notLogin(context);
                    } else {
                        ToastUtil.showToast(response.body().getDescribe());
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionTypeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Toggles a type chip: with {0=a} selected, tapping 2 gives {0=a, 2=c}, and tapping 0 then
     * leaves {2=c}. Deselecting every chip makes confirm send "" as the type code.
     */
    @Override
    public void onItemClick(int Mposition) {
        recordTypeAdapter.setItemChecked(Mposition);
        recordTypeAdapter.notifyDataSetChanged();
        if (selectedTypeCodes.containsKey(Mposition)) {
            selectedTypeCodes.remove(Mposition);
        } else {
            selectedTypeCodes.put(Mposition, typemap.get(list.get(Mposition)));
        }
    }

    @Override
    public void onResultItemClick(int position) {
        recordResultAdapter.setMposition(position);
        recordResultAdapter.notifyDataSetChanged();
        // Chip positions map to result codes: 0 gives "", 1 gives "0", 2 gives "2", 3 gives "3";
        // any other position also gives "".
        switch (position){
            case 0:
                matchState="";
                break;
            case 1:
                matchState="0";
                break;
            case 2:
                matchState="2";
                break;
            case 3:
                matchState="3";
                break;
            default:
                matchState="";
                break;
        }

    }

    /**
     * Returning false leaves each touch on the popup's root view unconsumed, so normal handling
     * continues.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
