/*
 * Shows a two-level picker in a full-height popup: a root list of labels and, after a root row is
 * tapped, a second list filled from a string-array resource chosen by that row's position. Picking
 * a second-level item closes the popup and passes its text and a numeric code to the host
 * activity's getmenu. The code is a fixed starting number for the root position plus the
 * second-level index. The constructor inflates the layout and finds the root list once, and
 * showPopBtn must then be called to build the adapters and the window. The two click handlers
 * share the result and selectedPosition fields, so the inner handler sees the latest root choice.
 */
package com.zenratix.kankanlife.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.personal_collection.MyPersonal_collect_Activity;

import java.util.Arrays;
import java.util.List;

public class Two_Lv_Menu {
    private Context context;
    private LinearLayout popupLayout;
    private ListView rootListView ;
    private ListView subListView ;
    private FrameLayout subLayout;
    private PopupWindow mPopupWindow;
    /**
     * Root-level labels for the root adapter; their order must match positions 0 to 19, which pick
     * the sub-arrays and code bases below.
     */
    private List<String> list;
    /**
     * Second-level items for the most recent root click; the sub-list handler reads this again
     * when an item is picked.
     */
    private List<String> result;
    /**
     * Root position of the last click, kept so the sub-list handler can choose the code base after
     * the root handler has returned.
     */
    private int selectedPosition;
    private MyPersonal_collect_Activity personalActivity;
    private Enterprice_Collect_Activity enterpriseActivity;
    private EditText edit;


    /**
     * The Activity must be a MyPersonal_collect_Activity or an Enterprice_Collect_Activity,
     * because the sub-list click casts it to one of the two to deliver the choice.
     */
    public Two_Lv_Menu(Activity c, List<String> list, EditText edit) {
        this.context = c;
        this.list = list;
        this.edit=edit;
        // Inflated with no parent so it can become the popup's content view later; each showPopBtn
        // call reuses this same view instance.
        this.popupLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popupwindow_layout, null, false);
        this.rootListView = (ListView) popupLayout.findViewById(R.id.root_listview);


    }
    /**
     * Builds a new root adapter and PopupWindow on every call and shows the popup at the top-left
     * corner; w is the popup width in pixels, and its height fills the parent.
     */
    public void showPopBtn(int w, int x) {
        final RootListViewAdapter adapter = new RootListViewAdapter(context);
        adapter.setItems(list);
        rootListView.setAdapter(adapter);
        // The sub-list views come from the same inflated layout, so repeated lookups on later
        // calls return the same views.
        subLayout = (FrameLayout) popupLayout.findViewById(R.id.sub_popupwindow);
        subListView = (ListView) popupLayout.findViewById(R.id.sub_listview);
        // The sub-list panel stays hidden until a root row is clicked, so a reopened popup starts
        // with only the root list showing.
        subLayout.setVisibility(View.INVISIBLE);
        // The final true makes the popup focusable, so it takes key input such as back while
        // shown.
        mPopupWindow  = new PopupWindow(popupLayout,w,ViewGroup.LayoutParams.MATCH_PARENT,true);
        // A non-null background lets a PopupWindow close on outside touches and the back key on
        // older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(popupLayout,Gravity.LEFT|Gravity.TOP, 0, 0);
        mPopupWindow.update();
        //根目录列表点击监听
        rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //根目录列表定义中，默认的项目选择器会在选择后选中该项
                adapter.setSelectedPosition(position);
                // Redraws the root rows so the adapter's new selected position shows as
                // highlighted.
                adapter.notifyDataSetInvalidated();
                selectedPosition=position;
                // Each root position from 0 to 19 loads its own string-array resource, and
                // Arrays.asList wraps it as a fixed-size list. For any other position no branch
                // runs and result keeps its previous value.
                if (position==0) {
                    String[] su=MyApplication.res.getStringArray(R.array.Animal);
                    result= Arrays.asList(su);
                }else if (position==1){

                    String[] su=MyApplication.res.getStringArray(R.array.mining);
                    result= Arrays.asList(su);
                }else if (position==2){

                    String[] su=MyApplication.res.getStringArray(R.array.Manufacture);
                    result= Arrays.asList(su);
                }else if (position==3){

                    String[] su=MyApplication.res.getStringArray(R.array.machining);
                    result= Arrays.asList(su);
                }else if (position==4){

                    String[] su=MyApplication.res.getStringArray(R.array.Architecture);
                    result= Arrays.asList(su);
                }else if (position==5){

                    String[] su=MyApplication.res.getStringArray(R.array.transport);
                    result= Arrays.asList(su);
                }else if (position==6){

                    String[] su=MyApplication.res.getStringArray(R.array.Software);
                    result= Arrays.asList(su);
                }else if (position==7){

                    String[] su=MyApplication.res.getStringArray(R.array.pifa);
                    result= Arrays.asList(su);
                }else if (position==8){

                    String[] su=MyApplication.res.getStringArray(R.array.zhusu);
                    result= Arrays.asList(su);
                }else if (position==9){

                    String[] su=MyApplication.res.getStringArray(R.array.jinrong);
                    result= Arrays.asList(su);
                }else if (position==10){

                    String[] su=MyApplication.res.getStringArray(R.array.fangdichan);
                    result= Arrays.asList(su);
                }else if (position==11){

                    String[] su=MyApplication.res.getStringArray(R.array.zhunin);
                    result= Arrays.asList(su);
                }else if (position==12){

                    String[] su=MyApplication.res.getStringArray(R.array.kexue);
                    result= Arrays.asList(su);
                }else if (position==13){

                    String[] su=MyApplication.res.getStringArray(R.array.shuili);
                    result= Arrays.asList(su);
                }else if (position==14){

                    String[] su=MyApplication.res.getStringArray(R.array.fuwu);
                    result= Arrays.asList(su);
                }else if (position==15){

                    String[] su=MyApplication.res.getStringArray(R.array.jiaoyu);
                    result= Arrays.asList(su);
                }else if (position==16){

                    String[] su=MyApplication.res.getStringArray(R.array.weisheng);
                    result= Arrays.asList(su);
                }else if (position==17){

                    String[] su=MyApplication.res.getStringArray(R.array.wenhua);
                    result= Arrays.asList(su);
                }else if (position==18){

                    String[] su=MyApplication.res.getStringArray(R.array.gonggongzuzhi);
                    result= Arrays.asList(su);
                }else if (position==19){

                    String[] su=MyApplication.res.getStringArray(R.array.guoji);
                    result= Arrays.asList(su);
                }
                //根据选定的根目录设定数据源
                SubListViewAdapter subAdapter = new SubListViewAdapter(context, result);
                subListView.setAdapter(subAdapter);
                subLayout.setVisibility(View.VISIBLE);

                //子列表点击监听
                subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // Reads the result and selectedPosition fields at click time, so it uses the
                    // latest root click's data.
                    public void onItemClick(AdapterView<?> parent, View view, int sub_position,
                                            long id) {
                        // Closes the popup before handing the choice to the host activity.
                        mPopupWindow.dismiss();
                        //子列表项目加上根列表项目对应的起始编码，交给所属界面
                        String result1=result.get(sub_position);
                         // The code is the root position's starting number plus the sub index. For
                         // example, root 2 with sub item 3 gives 313 + 3 = 316. If
                         // selectedPosition is outside 0 to 19, the code stays 0.
                         int intt=0;
                        if(selectedPosition==0)
                          {
                              intt=101+sub_position;
                        }
                        else if(selectedPosition==1)
                        {
                            intt=206+sub_position;
                        }
                        else if(selectedPosition==2)
                        {
                            intt=313+sub_position;
                        }
                        else if(selectedPosition==3)
                        {
                            intt=444+sub_position;
                        }
                        else if(selectedPosition==4)
                        {
                            intt=547+sub_position;
                        }
                        else if(selectedPosition==5)
                        {
                            intt=651+sub_position;
                        }
                        else if(selectedPosition==6)
                        {
                            intt=760+sub_position;
                        }
                        else if(selectedPosition==7)
                        {
                            intt=863+sub_position;
                        }
                        else if(selectedPosition==8)
                        {
                            intt=966+sub_position;
                        }
                        else if(selectedPosition==9)
                        {
                            intt=1068+sub_position;
                        }
                        else if(selectedPosition==10)
                        {
                            intt=1172+sub_position;
                        }
                        else if(selectedPosition==11)
                        {
                            intt=1273+sub_position;
                        }
                        else if(selectedPosition==12)
                        {
                            intt=1375+sub_position;
                        }
                        else if(selectedPosition==13)
                        {
                            intt=1479+sub_position;
                        }
                        else if(selectedPosition==14)
                        {
                            intt=1582+sub_position;
                        }
                        else if(selectedPosition==15)
                        {
                            intt=1684+sub_position;
                        }
                        else if(selectedPosition==16)
                        {
                            intt=1785+sub_position;
                        }
                        else if(selectedPosition==17)
                        {
                            intt=1888+sub_position;
                        }
                      else if(selectedPosition==18)
                      {
                          intt=1993+sub_position;
                      }
                      else if(selectedPosition==19)
                      {
                          intt=2098+sub_position;
                      }
                        // Sends the item text and code to whichever host opened the menu. A
                        // context that is not a MyPersonal_collect_Activity reaches the else cast,
                        // which throws ClassCastException unless the context is an
                        // Enterprice_Collect_Activity.
                        if(context instanceof MyPersonal_collect_Activity){
                            personalActivity= (MyPersonal_collect_Activity) context;
                            personalActivity.getmenu(result1,intt);
                        }else{
                            enterpriseActivity= (Enterprice_Collect_Activity) context;
                            enterpriseActivity.getmenu(result1,intt);
                        }





                    }
                });
            }
        });

    }
}
