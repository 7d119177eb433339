/*
 * Builds the main screen's list of previously verified people and its bottom shortcut bar. Each of
 * the two record methods reads a JSON list from preferences under a key ending in the user id and
 * shows it in a one-row grid. A tap runs a same-day check and then a confirm dialog that passes
 * name, card and channel to the MainActivityAuthSuccessPeople callback. A long press opens a
 * delete dialog that writes the shorter list back under the same key. Each loaded list is kept in
 * a field so the adapter and later listener calls work on that same list, while the bottom bar
 * starts with fixed entries and is refreshed when AppShow returns menu items.
 */
package com.zenratix.kankanlife.inter_face;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.adapter.AuthBottomViewAdapter;
import com.zenratix.kankanlife.adapter.AuthNewSuccessRecyclerAdapter;
import com.zenratix.kankanlife.adapter.AuthSuccessRecyclerAdapter;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.entity.AuthSuccessPeople;
import com.zenratix.kankanlife.entity.GpsBean;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivityModelImp implements MainActivityModel {
    /**
     * Used for preferences, layout managers, adapters and dialogs; bottomNewView casts it to
     * Activity, so it must be one when the third shortcut is tapped.
     */
    private Context mContext;
    /**
     * Records loaded by showAuthAlready; the adapter, the tap listener and the delete listener all
     * read this same list, and a deletion removes from it and then serializes it back to
     * preferences.
     */
    private List<AuthSuccessPeople> peopleList;
    /**
     * Plays the same role as peopleList for the records that showNewAuthAlready reads under the
     * new_b key.
     */
    private List<AuthSuccessPeople> newLocalList;

    public MainActivityModelImp (Context context) {
        mContext = context;
    }

    /**
     * Shows stored records whose names are decrypted for display. When the stored string is empty
     * or parses to null or an empty list, nothing is changed, so the container keeps whatever
     * visibility it had; any exception from parsing or view setup is printed by the outer catch
     * and the method returns quietly.
     */
    @Override
    public void showAuthAlready(final int uId, final RecyclerView mRecyclerView, final RelativeLayout mRlAuthSuccessPeople, final MainActivityAuthSuccessPeople mainActivityAuthSuccessPeople, final ImageView reAuthSuccessNormal) {
        try {
            String auth_success_people = (String) SPUtil.getParam(mContext, "auth_success_people" + uId, "");
            peopleList = GsonUtil.parseJsonToList(auth_success_people, new TypeToken<List<AuthSuccessPeople>>() {
            }.getType());
            // Only a non-empty list swaps the placeholder image for the record container.
            if (peopleList != null && peopleList.size() > 0) {
                mRlAuthSuccessPeople.setVisibility(View.VISIBLE);
                reAuthSuccessNormal.setVisibility(View.GONE);
                int size = peopleList.size();
                // Span count equals the number of records, so every record sits side by side in
                // one row: three stored people give three columns.
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, size, GridLayoutManager.VERTICAL, false));
                final AuthSuccessRecyclerAdapter adapter = new AuthSuccessRecyclerAdapter(mContext, peopleList);
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new AuthSuccessRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        final AuthSuccessPeople authSuccessPeople = peopleList.get(position);
                        // Both the record time and today are compared as yyyyMMdd strings, so a
                        // record stamped today matches and only a notice dialog is shown instead
                        // of verifying again; a null time always falls through to the confirm
                        // dialog.
                        String currentTime = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
                        String time = authSuccessPeople.time;
                        if (time != null && time.equals(currentTime)) {
                            OtherTools.showDialog(mContext, "该用户当天已经认证成功了!", "确定");
                        } else {
                            String dialogMessage = "";
                            // If decryption throws, the stack trace is printed, the message stays
                            // an empty string and the dialog still opens.
                            try {
                                dialogMessage = "是否快速认证【" + AES.Decrypt(authSuccessPeople.idname, "YOUR_AES_KEY_16B") + "】";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            new Dialog_Exit_Current_Account(mContext, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                @Override
                                public void sure(int position) {

                                }

                                @Override
                                public void sure() {
                                    // Passes idname exactly as stored, not the decrypted text
                                    // shown in the dialog, and uses 0 as the last argument for
                                    // every record.
                                    mainActivityAuthSuccessPeople.authSuccess(authSuccessPeople.idname, authSuccessPeople.idcard, true, 0);
                                }

                                @Override
                                public void cancle() {

                                }
                            }, dialogMessage, "确定").show();
                        }
                    }
                });
                // Deletion is confirmed first; cancelling the dialog leaves the list, the view and
                // preferences untouched.
                adapter.setOnItemLongClickListener(new AuthSuccessRecyclerAdapter.OnItemLongClickListener() {
                    @Override
                    public void onLongClick(final int position) {
                        new Dialog_Exit_Current_Account(mContext, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                            @Override
                            public void sure(int position) {

                            }

                            @Override
                            public void sure() {
                                // With one record or fewer, the preference value is reset to an
                                // empty string and the view returns to the placeholder image; the
                                // in-memory list and adapter are not changed on this path.
                                if (peopleList.size() <= 1) {
                                    mRlAuthSuccessPeople.setVisibility(View.GONE);
                                    reAuthSuccessNormal.setVisibility(View.VISIBLE);
                                    SPUtil.setParam(mContext, "auth_success_people" + uId, "");
                                } else {
                                    // Uses the position captured when the long press started to
                                    // pick the record to drop.
                                    peopleList.remove(position);
                                    // The span is rebuilt from the new size before redrawing, so
                                    // three records become two columns and the row stays full
                                    // width.
                                    mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, peopleList.size(), GridLayoutManager.VERTICAL, false));
                                    adapter.notifyDataSetChanged();
                                    // Saves the remaining list as JSON, so the next call to this
                                    // method loads the shortened list.
                                    SPUtil.setParam(mContext, "auth_success_people" + uId, GsonUtil.parseListToJson(peopleList));
                                }
                            }

                            @Override
                            public void cancle() {

                            }
                        }, "确定删除当前已认证人?", "确定", "取消").show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示新版 b 认证记录
     */
    @Override
    public void showNewAuthAlready(final int uId, final RecyclerView mRecyclerView, final RelativeLayout mRlAuthSuccessPeople, final MainActivityAuthSuccessPeople mainActivityAuthSuccessPeople, final ImageView reAuthSuccessNormal) {
        // Follows the same flow as showAuthAlready but reads the new_b key, shows idname without
        // decryption and forwards each record's own channel to authSuccess.
        try {
            String auth_success_people = (String) SPUtil.getParam(mContext, "new_b_auth_success_people" + uId, "");
            newLocalList = GsonUtil.parseJsonToList(auth_success_people, new TypeToken<List<AuthSuccessPeople>>() {
            }.getType());
            if (newLocalList != null && newLocalList.size() > 0) {
                mRlAuthSuccessPeople.setVisibility(View.VISIBLE);
                reAuthSuccessNormal.setVisibility(View.GONE);
                int size = newLocalList.size();

                // As with the older records, one column per record keeps them all in a single row.
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, size, GridLayoutManager.VERTICAL, false));
                final AuthNewSuccessRecyclerAdapter adapter = new AuthNewSuccessRecyclerAdapter(mContext, newLocalList,100);
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new AuthNewSuccessRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        final AuthSuccessPeople authSuccessPeople = newLocalList.get(position);
                        String currentTime = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
                        String time = authSuccessPeople.time;
                        // Same same-day rule as the older records: a match shows only the notice.
                        if (time != null && time.equals(currentTime)) {
                            OtherTools.showDialog(mContext, "该用户当天已经认证成功了!", "确定");
                        } else {
                            String dialogMessage = "是否快速认证【" + authSuccessPeople.idname + "】";
                            new Dialog_Exit_Current_Account(mContext, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                @Override
                                public void sure(int position) {

                                }

                                @Override
                                public void sure() {
                                    // Unlike the older records, the record's stored channel is
                                    // passed instead of a fixed 0.
                                    mainActivityAuthSuccessPeople.authSuccess(authSuccessPeople.idname, authSuccessPeople.idcard, true, authSuccessPeople.channel);
                                }

                                @Override
                                public void cancle() {

                                }
                            }, dialogMessage, "确定").show();
                        }
                    }
                });
                adapter.setOnItemLongClickListener(new AuthNewSuccessRecyclerAdapter.OnItemLongClickListener() {
                    @Override
                    public void onLongClick(final int position) {
                        new Dialog_Exit_Current_Account(mContext, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                            @Override
                            public void sure(int position) {

                            }

                            @Override
                            public void sure() {
                                // Mirrors the older deletion: the last remaining record clears the
                                // new_b key instead of being removed from the list.
                                if (newLocalList.size() <= 1) {
                                    mRlAuthSuccessPeople.setVisibility(View.GONE);
                                    reAuthSuccessNormal.setVisibility(View.VISIBLE);
                                    SPUtil.setParam(mContext, "new_b_auth_success_people" + uId, "");
                                } else {
                                    newLocalList.remove(position);
                                    mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, newLocalList.size(), GridLayoutManager.VERTICAL, false));
                                    adapter.notifyDataSetChanged();

                                    // Persists the shortened list under the new_b key so it
                                    // survives the next load.
                                    SPUtil.setParam(mContext, "new_b_auth_success_people" + uId, GsonUtil.parseListToJson(newLocalList));
                                }
                            }

                            @Override
                            public void cancle() {
                            }
                        }, "确定删除当前已认证人?", "确定", "取消").show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a three-column grid with three fixed shortcuts. sjList starts empty and is handed to
     * the adapter, so menu items delivered later can appear without building a new adapter.
     */
    @Override
    public void bottomNewView(final RecyclerView bottomRecyclerView) {
        List sjList = new ArrayList();
        String[] shebao = {"认证查询", "社保机构", "我的生活"};
        int[] authSbImg = {R.drawable.bottom_shebaoka, R.drawable.bottom_jigou, R.drawable.bottom_mylife};
        final AuthBottomViewAdapter adapter = new AuthBottomViewAdapter(mContext, shebao, authSbImg, sjList);
        bottomRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        bottomRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AuthBottomViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                // A non-null item comes from the list filled by AppShow and is handled by
                // SuccessNative; null means one of the fixed shortcuts at that position.
                if (null != resultBean) {
                    SuccessNative successNative = new SuccessNative(mContext);
                    successNative.getNative(resultBean);
                } else {
                    switch (position) {
                        case 0:
                            InvokeMethod.invokeHome(mContext, "homeNewAuthRecord");
                            break;
                        case 1:
                            // When GPS info or its city is missing, a literal default city is
                            // used, so the query parameter is never null.
                            GpsBean gpsInfo = GpsUtil.getGpsInfo();
                            String location = null;
                            if (null != gpsInfo) {
                                location = gpsInfo.getCity();
                            }
                            if (location == null) {
                                location = "北京市";
                            }
                            OtherActivityUtil.toNormalWebview(mContext, "社保机构", "http://h5.example/appH5/government/lib/ssi.html?city=" + location);
                            break;
                        // Casts the context to Activity and finishes it before opening
                        // ActivityGroup, then asks EventManager to select pager item 2.
                        case 2:
                            ((Activity) mContext).finish();
                            OtherActivityUtil.toOtherActivity(mContext, ActivityGroup.class);
                            EventManager.setPagerItem(2);
                            break;
                    }
                }
            }
        });

        // The callback clears and refills sjList in place because the adapter holds that same list
        // object; notifyDataSetChanged then redraws the grid with the new items.
        AppShow.getInstance().dealMenuList("authBottomSbNew", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> resultBeanList) {
                sjList.clear();
                sjList.addAll(resultBeanList);
                adapter.notifyDataSetChanged();
            }
        });

    }
    @Override
    public void getSdkSign(News2Money service, int id, String realName, String idCard, String telphone,
            String channelId, String advId, boolean isRegister) {

    }
}
