/*
 * Shows one bottom pager panel as either a list or a single image, chosen by the "type" and
 * "position" arguments. Both modes ask AppShow for the menu config named "LifeBottomPager0" plus
 * position+1, and fill the view from a 200-state result. Taps go to SuccessNative with a server
 * item when one exists, and otherwise to a fixed InvokeMethod target picked by index. In list mode
 * the adapter shares mList, so the response refills that same list in place.
 */
package com.zenratix.kankanlife.fragment.littilefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.LifeBottomFragmentAdapter;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.fragment.GroupBaseFragment;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeBottomFragment extends GroupBaseFragment {
    @BindView(R.id.bottom_recy)
    RecyclerView mBottomRecy;
    @BindView(R.id.bottom_image)
    ImageView mBottomImage;
    /**
     * The adapter in initRecy gets this same instance. It is cleared and refilled rather than
     * replaced, so the adapter sees the new items.
     */
    private List<HomeQhbBean.ResultBean> mList=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.life_bottom_fragment, container, false);
        // Fills mBottomRecy and mBottomImage from the inflated layout. initFragment reads both
        // views, so it must not run before this.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void isVisibleToUser() {
    }

    @Override
    protected void initFragment() {
        // With no arguments, neither view is configured and no request is sent. A missing
        // "position" reads as 0.
        Bundle arguments = getArguments();
        if(arguments!=null){
            String type = arguments.getString("type");
            int position = arguments.getInt("position");
            // Any type other than "list", including a missing one, falls through to image mode.
            if(type !=null&&type.equals("list")){
                mBottomRecy.setVisibility(View.VISIBLE);
                mBottomImage.setVisibility(View.GONE);
                initRecy(position);
            }else{
                mBottomRecy.setVisibility(View.GONE);
                mBottomImage.setVisibility(View.VISIBLE);
                initImage(position);
            }
        }
    }

    /**
     * Position 0 sets no local drawable and has no fallback tap action, so its picture and click
     * come only from the server item.
     */
    private void initImage(final int position) {
        switch (position){
            case 0:
                break;
            case 1:
                mBottomImage.setImageResource(R.drawable.life_bottom_image_02);
                break;
            case 2:
                mBottomImage.setImageResource(R.drawable.life_bottom_image_03);
                break;
        }

        // For position 1 the config name is "LifeBottomPager02". Only the first result item is
        // used. A non-200 state or an empty result leaves the local drawable and the fallback
        // click in place.
        AppShow.getInstance().dealMenu("LifeBottomPager0"+(position+1), new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                if(bean.getState() == 200){
                    List<HomeQhbBean.ResultBean> result = bean.getResult();
                    if (result != null&&result.size()>0) {
                        HomeQhbBean.ResultBean resultBean = result.get(0);
                        String menuIcon = resultBean.getMenuIcon();
                        String iconUrl="http://socialsecurity.oss-cn-beijing.aliyuncs.com/"+menuIcon;
                        GlideUtil.loadNormal(mContext,iconUrl,mBottomImage);
                        mBottomImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SuccessNative(mContext).getNative(resultBean);
                            }
                        });
                    }
                }
            }
        });
        // Fallback click: position 1 opens "mineEarnRank" and position 2 opens "mineGoldRank".
        // Whichever setOnClickListener call runs last wins, so a response that arrives after this
        // line replaces this listener with the server item's.
        mBottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position){
                    case 0:
                        break;
                    case 1:
                        InvokeMethod.invokeHome(mContext,"mineEarnRank");
                        break;
                    case 2:
                        InvokeMethod.invokeHome(mContext,"mineGoldRank");
                        break;
                }

            }
        });
    }

    private void initRecy(final int position) {
        mBottomRecy.setLayoutManager(new LinearLayoutManager(mContext));
        LifeBottomFragmentAdapter adapter=new LifeBottomFragmentAdapter(mContext,mList);
        mBottomRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new LifeBottomFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                if (bean != null) {
                    new SuccessNative(mContext).getNative(bean);
                } else{
                    switch (position){
                        case 0:
                            InvokeMethod.invokeHome(mContext,"goForum");
                            break;
                        case 1:
                            InvokeMethod.invokeHome(mContext,"freePublishH5");
                            break;
                        case 2:
                            InvokeMethod.invokeHome(mContext,"homeThree4");
                            break;
                    }
                }
            }
        });
        AppShow.getInstance().dealMenu("LifeBottomPager0"+(position+1), new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
               if(bean.getState() == 200){
                    List<HomeQhbBean.ResultBean> result = bean.getResult();
                    if (result != null&&result.size()>0) {
                        // Only a 200 state with a non-empty result replaces the rows. Otherwise
                        // the adapter keeps whatever mList already held.
                        mList.clear();
                        mList.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
