/*
 * Shows a full-height popup with a two-level work type picker: a root list of categories and, once
 * a category is tapped, a sub list of job names loaded from string array resources. Tapping a root
 * row stores its index in selectedPosition and fills result with that category's names. Tapping a
 * sub row dismisses the popup and reads the name from result. It then derives a code, either from
 * a code array kept in step with the names or by arithmetic on the row index, and hands name and
 * code to the hosting activity through getworktype. The constructor inflates the view tree once;
 * each showPopBtn call builds fresh adapters, a fresh window and both click listeners on top of
 * it.
 */
package com.zenratix.kankanlife.personal_collection;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.mine.Enterprice_Collect_Activity;
import com.zenratix.kankanlife.mine.RootListViewAdapter;
import com.zenratix.kankanlife.mine.SubListViewAdapter;

import java.util.Arrays;
import java.util.List;

public class Two_Lv_Menu_WorkType {
    private Context context;
    private ListView rootListView;// 一级菜单的ListView
    private FrameLayout subLayout;// 二级菜单的FrameLayout
    private ListView subListView;// 二级菜单的ListView
    /**
     * Root category labels for the first list. Index i here must be the category that branch i of
     * the root click handler loads, because the handler maps by position alone.
     */
    private List<String> list;
    /**
     * Job names of the category tapped last. The root click handler writes it and the sub click
     * handler reads it, so a sub click always resolves against the same list the sub adapter was
     * built from.
     */
    private List<String> result;
    /**
     * Index of the last tapped root row. It is kept in a field because the sub click handler's own
     * position parameter hides the root handler's position.
     */
    private int selectedPosition;
    private PopupWindow mPopupWindow;
    private LinearLayout popupLayout;
    private MyPersonal_collect_Activity personalCollectActivity;
    private Enterprice_Collect_Activity enterpriseCollectActivity;

    /**
     * Inflates the popup layout with no parent. The same view tree is reused by every later
     * showPopBtn call.
     */
    public Two_Lv_Menu_WorkType(Activity activity, List<String> list) {
        this.context = activity;
        this.list = list;
        LayoutInflater inflater = LayoutInflater.from(context);
        popupLayout = (LinearLayout) inflater.inflate(R.layout.popupwindow_layout, null, false);
        // Only the root list is looked up here; the sub panel and sub list are looked up in
        // showPopBtn.
        rootListView = popupLayout.findViewById(R.id.root_listview);

    }

    /**
     * Builds and shows the popup at the given width and full parent height. It wires the two-level
     * click flow that ends in getworktype on the host activity.
     */
    public void showPopBtn(int with, int hight) {
        RootListViewAdapter adapter = new RootListViewAdapter(context);
        adapter.setItems(list);
        rootListView.setAdapter(adapter);

        subLayout = popupLayout.findViewById(R.id.sub_popupwindow);
        subListView = popupLayout.findViewById(R.id.sub_listview);
        // The sub panel starts INVISIBLE rather than GONE, so it keeps its layout space until a
        // root row is tapped and it is made visible.
        subLayout.setVisibility(View.INVISIBLE);

        // The final true makes the popup focusable, so it takes touch and key focus while it is
        // shown.
        mPopupWindow = new PopupWindow(popupLayout, with, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // An empty drawable gives the window a background, which PopupWindow needs before an
        // outside touch or the back key can dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        mPopupWindow.showAtLocation(popupLayout, Gravity.TOP | Gravity.LEFT, 0, 0);
        // Pushes the parameters set above onto the window that is already showing.
        mPopupWindow.update();

        // This listener captures this call's root adapter, so a later showPopBtn call replaces
        // both the adapter and the listener.
        rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row in the adapter and invalidates it, so every row redraws and
                // the highlight moves to the new row.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetInvalidated();

                // Each branch below loads one category's names, and the position-to-array order is
                // fixed here. Reordering the root list without reordering these branches would
                // show the wrong names under a category.
                selectedPosition = position;
                if (position == 0) {
                    String[] Administr = MyApplication.res.getStringArray(R.array.Administr);
                    result = Arrays.asList(Administr);
                } else if (position == 1){
                    String[] fangzhiyaopingyancao = MyApplication.res.getStringArray(R.array.fangzhiyaopingyancao);
                    result = Arrays.asList(fangzhiyaopingyancao);
                } else if (position == 2){
                    String[] Engineer = MyApplication.res.getStringArray(R.array.Engineer);
                    result = Arrays.asList(Engineer);
                } else if (position == 3){
                    String[] Mechanical = MyApplication.res.getStringArray(R.array.Mechanical);
                    result = Arrays.asList(Mechanical);
                } else if (position == 4){
                    String[] electromechanical = MyApplication.res.getStringArray(R.array.electromechanical);
                    result = Arrays.asList(electromechanical);
                } else if (position == 5){
                    String[] General = MyApplication.res.getStringArray(R.array.General);
                    result = Arrays.asList(General);
                } else if (position == 6){
                    String[] Vice = MyApplication.res.getStringArray(R.array.Vice);
                    result = Arrays.asList(Vice);
                } else if (position == 7){
                    String[] translate = MyApplication.res.getStringArray(R.array.translate);
                    result = Arrays.asList(translate);
                } else if (position == 8){
                    String[] jingjiyewuyuan = MyApplication.res.getStringArray(R.array.jingjiyewuyuan);
                    result = Arrays.asList(jingjiyewuyuan);
                } else if (position == 9){
                    String[] Homeappliance = MyApplication.res.getStringArray(R.array.Homeappliance);
                    result = Arrays.asList(Homeappliance);
                } else if (position == 10){
                    String[] teacher = MyApplication.res.getStringArray(R.array.teacher);
                    result = Arrays.asList(teacher);
                } else if (position == 11){
                    String[] FinancialLaw = MyApplication.res.getStringArray(R.array.FinancialLaw);
                    result = Arrays.asList(FinancialLaw);
                }else if (position == 12){
                    String[] Literature = MyApplication.res.getStringArray(R.array.Literature);
                    result = Arrays.asList(Literature);
                }else if (position == 13){
                    String[] Artisan = MyApplication.res.getStringArray(R.array.Artisan);
                    result = Arrays.asList(Artisan);
                }else if (position == 14){
                    String[] Architecture_people = MyApplication.res.getStringArray(R.array.Architecture_people);
                    result = Arrays.asList(Architecture_people);
                }else if (position == 15){
                    String[] Electrician = MyApplication.res.getStringArray(R.array.Electrician);
                    result = Arrays.asList(Electrician);
                }else if (position == 16){
                    String[] transportationServices = MyApplication.res.getStringArray(R.array.transportationServices);
                    result = Arrays.asList(transportationServices);
                }else if (position == 17){
                    String[] Electroniccomponentmanufacturing = MyApplication.res.getStringArray(R.array.Electroniccomponentmanufacturing);
                    result = Arrays.asList(Electroniccomponentmanufacturing);
                }else if (position == 18){
                    String[] Restaurant = MyApplication.res.getStringArray(R.array.Restaurant);
                    result = Arrays.asList(Restaurant);
                }else if (position == 19){
                    String[] Socialservice = MyApplication.res.getStringArray(R.array.Socialservice);
                    result = Arrays.asList(Socialservice);
                }else if (position == 20){
                    String[] Doctor = MyApplication.res.getStringArray(R.array.Doctor);
                    result = Arrays.asList(Doctor);
                }else if (position == 21){
                    String[] operation = MyApplication.res.getStringArray(R.array.operation);
                    result = Arrays.asList(operation);
                }else if (position == 22){
                    String[] exploration = MyApplication.res.getStringArray(R.array.exploration);
                    result = Arrays.asList(exploration);
                }else if (position == 23){
                    String[] Renovation = MyApplication.res.getStringArray(R.array.Renovation);
                    result = Arrays.asList(Renovation);
                }else if (position == 24){
                    String[] shangyeService = MyApplication.res.getStringArray(R.array.shangyeService);
                    result = Arrays.asList(shangyeService);
                }else if (position == 25){
                    String[] youdian = MyApplication.res.getStringArray(R.array.youdian);
                    result = Arrays.asList(youdian);
                }else if (position == 26){
                    // This is the last category. A root position above 26 matches no branch and
                    // leaves result as it was.
                    String[] worktype_other = MyApplication.res.getStringArray(R.array.worktype_other);
                    result = Arrays.asList(worktype_other);
                }

                // A new sub adapter is built on every root tap, so the sub list always shows the
                // current result.
                SubListViewAdapter adapter1 = new SubListViewAdapter(context, result);
                subListView.setAdapter(adapter1);
                subLayout.setVisibility(View.VISIBLE);

                // The sub listener is replaced on each root tap. It reads selectedPosition and
                // result when the click happens, not when it is set.
                subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Closes the popup first; the code lookup and the callback below still run
                        // afterwards.
                        mPopupWindow.dismiss();
                        // The sub row index picks the name from result and, below, the code at the
                        // same index. Each names array and its code array must therefore have the
                        // same length and order.
                        String  work_type_name = result.get(position);
                        // It stays empty only when selectedPosition matches none of the branches
                        // below.
                        String  work_type_code = "";


                        if (selectedPosition == 0) {
                            // Category 0 counts up by one from 1050100: row 0 gives "1050100" and
                            // row 3 gives "1050103".
                            work_type_code = (1050100 + position) + "";
                        } else if (selectedPosition == 1){
                            // Category 1 takes its code from a resource array that runs parallel
                            // to its names array.
                            List<String> fangzhiyaopingyancaoCode = Arrays.asList(MyApplication.res.getStringArray(R.array.fangzhiyaopingyancaoCode));
                            work_type_code = fangzhiyaopingyancaoCode.get(position);
                        } else if (selectedPosition == 2){
                            // Category 2 steps by 100 per row: row 3 gives 2020000 + 300, which is
                            // "2020300".
                            work_type_code = (2020000 + position * 100) + "";
                        } else if (selectedPosition == 3){
                            List<String> Mechanical_code = Arrays.asList(MyApplication.res.getStringArray(R.array.Mechanical_code));
                            work_type_code = Mechanical_code.get(position);
                        } else if (selectedPosition == 4){
                            List<String> electromechanical_code = Arrays.asList(MyApplication.res.getStringArray(R.array.electromechanical_code));
                            work_type_code = electromechanical_code.get(position);
                        } else if (selectedPosition == 5){
                            List<String> GeneralCode = Arrays.asList(MyApplication.res.getStringArray(R.array.GeneralCode));
                            work_type_code = GeneralCode.get(position);
                        } else if (selectedPosition == 6){
                            List<String> ViceCode = Arrays.asList(MyApplication.res.getStringArray(R.array.ViceCode));
                            work_type_code = ViceCode.get(position);
                        } else if (selectedPosition == 7){
                            // Category 7 counts up by one from 2120501: row 0 gives "2120501" and
                            // row 4 gives "2120505".
                            work_type_code = (2120501 + position) + "";
                        } else if (selectedPosition == 8){
                            List<String> jingjiyewuyuanCode = Arrays.asList(MyApplication.res.getStringArray(R.array.jingjiyewuyuanCode));
                            work_type_code = jingjiyewuyuanCode.get(position);
                        } else if (selectedPosition == 9){
                            // Category 9 counts up by one from 4071001, so row 2 gives "4071003".
                            work_type_code = (4071001 + position) + "";
                        } else if (selectedPosition == 10){
                            List<String> teacherCode = Arrays.asList(MyApplication.res.getStringArray(R.array.teacherCode));
                            work_type_code = teacherCode.get(position);
                        } else if (selectedPosition == 11){
                            List<String> FinancialLawCode = Arrays.asList(MyApplication.res.getStringArray(R.array.FinancialLawCode));
                            work_type_code = FinancialLawCode.get(position);
                        }else if (selectedPosition == 12){
                            List<String> LiteratureCode = Arrays.asList(MyApplication.res.getStringArray(R.array.LiteratureCode));
                            work_type_code = LiteratureCode.get(position);
                        }else if (selectedPosition == 13){
                            List<String> ArtisanCode = Arrays.asList(MyApplication.res.getStringArray(R.array.ArtisanCode));
                            work_type_code = ArtisanCode.get(position);
                        }else if (selectedPosition == 14){
                            List<String> Architecture_peopleCode = Arrays.asList(MyApplication.res.getStringArray(R.array.Architecture_peopleCode));
                            work_type_code = Architecture_peopleCode.get(position);
                        }else if (selectedPosition == 15){
                            List<String> ElectricianCode = Arrays.asList(MyApplication.res.getStringArray(R.array.ElectricianCode));
                            work_type_code = ElectricianCode.get(position);
                        }else if (selectedPosition == 16){
                            List<String> transportationServicesCode = Arrays.asList(MyApplication.res.getStringArray(R.array.transportationServicesCode));
                            work_type_code = transportationServicesCode.get(position);
                        }else if (selectedPosition == 17){
                            List<String> ElectroniccomponentmanufacturingCode = Arrays.asList(MyApplication.res.getStringArray(R.array.ElectroniccomponentmanufacturingCode));
                            work_type_code = ElectroniccomponentmanufacturingCode.get(position);
                        }else if (selectedPosition == 18){
                            List<String> RestaurantCode = Arrays.asList(MyApplication.res.getStringArray(R.array.RestaurantCode));
                            work_type_code = RestaurantCode.get(position);
                        }else if (selectedPosition == 19){
                            List<String> SocialserviceCode = Arrays.asList(MyApplication.res.getStringArray(R.array.SocialserviceCode));
                            work_type_code = SocialserviceCode.get(position);
                        }else if (selectedPosition == 20){
                            List<String> DoctorCode = Arrays.asList(MyApplication.res.getStringArray(R.array.DoctorCode));
                            work_type_code = DoctorCode.get(position);
                        }else if (selectedPosition == 21){
                            // Category 21 counts up by one from 6040101, so row 1 gives "6040102".
                            work_type_code = (6040101 + position) + "";
                        }else if (selectedPosition == 22){
                            List<String> explorationCode = Arrays.asList(MyApplication.res.getStringArray(R.array.explorationCode));
                            work_type_code = explorationCode.get(position);
                        }else if (selectedPosition == 23){
                            // Category 23 counts up by one from 6231001, so row 0 gives "6231001".
                            work_type_code = (6231001 + position) + "";
                        }else if (selectedPosition == 24){
                            List<String> shangyeServiceCode = Arrays.asList(MyApplication.res.getStringArray(R.array.shangyeServiceCode));
                            work_type_code = shangyeServiceCode.get(position);
                        }else if (selectedPosition == 25){
                            List<String> youdianCode = Arrays.asList(MyApplication.res.getStringArray(R.array.youdianCode));
                            work_type_code = youdianCode.get(position);
                        }else if (selectedPosition == 26){
                            List<String> worktype_othercode = Arrays.asList(MyApplication.res.getStringArray(R.array.worktype_othercode));
                            work_type_code = worktype_othercode.get(position);
                        }

                        // The Activity passed to the constructor must be a
                        // MyPersonal_collect_Activity. Otherwise this cast throws
                        // ClassCastException after the popup has already closed.
                        personalCollectActivity= (MyPersonal_collect_Activity) context;
                        // Hands the chosen name and its code back to the host activity.
                        personalCollectActivity.getworktype(work_type_name, work_type_code);

                    }
                });
            }
        });
    }
}
