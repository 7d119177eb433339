/*
 * Shows a list of nearby gas stations followed by one footer row that asks for more data whenever
 * it is bound. Rows 0 to size-1 are stations and the row at index size is the footer, so
 * getItemCount, getItemViewType and onCreateViewHolder all depend on that layout. A tap on a
 * station row goes to OnItemClickListener with its bean. A tap on the distance text goes to
 * onNavigationClick with the station's latitude and longitude as strings. The list is kept by
 * reference and not copied, so changes the owner makes to it show after a notify call.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.OilNearBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class OilStationViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by the constructor; when it is null or empty the adapter shows no rows at all, not even
     * the footer.
     */
    private List<OilNearBean.ResultBean.GasInfoListBean> mGasInfoList;
    private Context mContext;
    private OnItemClickListener listener;
    private onNavigationClick mOnNavigationClick;
    /**
     * View type codes are 1 for a station row and 2 for the footer; onCreateViewHolder treats any
     * code other than 1 as the footer.
     */
    private static final int viewTypeData = 1;
    private static final int viewTypeMore = 2;
    /**
     * Public and also set through setOnLoadMore; onBindViewHolder calls it whenever the footer row
     * is bound.
     */
    public OnLoadMore mOnLoadMore;

    public OilStationViewAdapter(Context context, List<OilNearBean.ResultBean.GasInfoListBean> gasInfoList) {
        this.mContext = context;
        this.mGasInfoList = gasInfoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeData) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.oil_station_item_view, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.oil_station_load_more_item_view, parent, false);
            BottomLoadMoreHolder loadMoreHolder = new BottomLoadMoreHolder(view);
            return loadMoreHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Station rows index straight into the list; the footer sits at position size, so it never
        // reaches get() here.
        if (holder instanceof ViewHolder) {
            ViewHolder oilHolder = (ViewHolder) holder;
            if (mGasInfoList != null && mGasInfoList.size() > 0) {
                final OilNearBean.ResultBean.GasInfoListBean bean = mGasInfoList.get(position);
                //加载图片
                GlideUtil.load(mContext, bean.getGasLogoSmall(), oilHolder.oilIcon);
                //加载名字
                oilHolder.oilName.setText(bean.getGasName());
                //加载地址
                oilHolder.oilAddress.setText(bean.getGasAddress());
                //加载优惠价格
                oilHolder.oilPrize.setText(bean.getPrice());
                //原价加中划线
                oilHolder.oilPrizeOther.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                oilHolder.oilPrizeOther.setText("油站价¥" + bean.getPriceGun());
                // The distance is shown as the raw value followed by "km".
                oilHolder.oilDistance.setText(bean.getDistance() + "km");
                // The listener field is read at click time, so a listener set after binding still
                // gets taps; bean is captured at each bind, so a recycled row reports its current
                // station.
                oilHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    //回调传值
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(bean);
                        }
                    }
                });

                oilHolder.oilDistance.setOnClickListener(new View.OnClickListener() {
                    //回调传值
                    @Override
                    public void onClick(View v) {
                        if (mOnNavigationClick != null) {
                            // The coordinates become strings through String.valueOf before they
                            // reach the navigation callback.
                            mOnNavigationClick.navigation(String.valueOf(bean.getGasAddressLatitude()),
                                    String.valueOf(bean.getGasAddressLongitude()));
                        }
                    }
                });
            }
        } else {
            // Binding the footer is the load-more trigger, so it fires each time RecyclerView
            // binds this row, for example when it scrolls back into view, and the callback can run
            // more than once for the same page.
            if (holder instanceof BottomLoadMoreHolder) {
                if (mOnLoadMore != null) {
                    mOnLoadMore.loadMore();
                }
            }
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 stations, positions 0 to 9 return 1 and position 10 returns 2; with no
        // stations the count is 0, so no shown row reaches the super fallback.
        if (mGasInfoList != null && mGasInfoList.size() > 0) {
            if (position == mGasInfoList.size()) {
                return viewTypeMore;
            } else {
                return viewTypeData;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer when there is data, so 10 stations give 11 rows and a null
        // or empty list gives 0.
        return mGasInfoList != null && mGasInfoList.size() > 0 ? mGasInfoList.size() + 1 : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView oilIcon;
        TextView oilName, oilAddress, oilPrize, oilPrizeOther, oilDistance;

        public ViewHolder(View view) {
            super(view);
            oilIcon = view.findViewById(R.id.oil_item_icon);
            oilName = view.findViewById(R.id.oil_item_name);
            oilAddress = view.findViewById(R.id.oil_item_address);
            oilPrize = view.findViewById(R.id.oil_item_prize);
            oilPrizeOther = view.findViewById(R.id.oil_item_prize_other);
            oilDistance = view.findViewById(R.id.oil_item_distance);
        }
    }

    static class BottomLoadMoreHolder extends RecyclerView.ViewHolder {
        public BottomLoadMoreHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener {
        void onClick(OilNearBean.ResultBean.GasInfoListBean bean);
    }

    public interface OnLoadMore {
        void loadMore();
    }

    public void setOnNavigationClick(onNavigationClick onNavigationClick) {
        mOnNavigationClick = onNavigationClick;
    }

    public interface onNavigationClick {
        void navigation(String latitude, String longitude);
    }

    public void setOnLoadMore(OnLoadMore onLoadMore) {
        mOnLoadMore = onLoadMore;
    }
}
