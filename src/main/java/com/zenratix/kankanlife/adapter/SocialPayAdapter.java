/*
 * Builds menu rows in a RecyclerView, each with a title, a description and a clickable action
 * label. When the supplied list has entries, rows come from those entries, with the description
 * and label parsed from each entry's JSON menuTag. Otherwise two built-in rows from the title, des
 * and click arrays are shown. getItemCount and onBindViewHolder make the same choice, which keeps
 * indexes into the built-in arrays within their length. Taps on the action label pass the listener
 * the row position and the entry, or null for built-in rows.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialPayAdapter extends RecyclerView.Adapter<SocialPayAdapter.ViewHolder>{

    /**
     * These are parallel arrays for the built-in rows. Index i of title, des and click describes
     * the same row, and getItemCount uses title.length, so all three must keep the same length.
     */
    private String[] title = {"缴纳记录", "养老金测算"};
    private String[] des = {"查询新农合缴纳记录", "测一测您能拿到多少养老金"};
    private String[] click ={"立即查看", "立即测算"};
    private List<HomeQhbBean.ResultBean> mList;
    private Context context;

    public SocialPayAdapter(Context _context, List<HomeQhbBean.ResultBean> _List){
        mList = _List;
        context = _context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.social_pay_item_view, parent, false);
            return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mList != null && mList.size() > 0) {

                // getAdapterPosition is used here and in the click handler so the entry matches
                // the holder's current place in the adapter.
                HomeQhbBean.ResultBean resultBean = mList.get(holder.getAdapterPosition());

                String menuName = resultBean.getMenuName();
                holder.title.setText(menuName);

                String menuTag = resultBean.getMenuTag();
                JSONObject json = null;
                try {
                    // menuTag must be JSON with "des" and "click" strings; if parsing fails the
                    // stack trace is printed and both texts are cleared so nothing from a
                    // recycled row is shown.
                    json = new JSONObject(menuTag);
                    String des1 = json.getString("des");
                    String click1 = json.getString("click");
                    holder.des.setText(des1);
                    holder.click.setText(click1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    holder.des.setText("");
                    holder.click.setText("");
                }

                // A new click listener replaces the old one on every bind, so a recycled holder
                // never reports the entry it showed before. The listener field is read at click
                // time, so it may be set after binding.
                holder.click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null){
                            listener.onClick(holder.getAdapterPosition(), resultBean);
                        }
                    }
                });

        } else{
            // With a null or empty list, getItemCount returns title.length, so positions 0 and 1
            // index the built-in arrays; position 0 shows "缴纳记录".
            holder.title.setText(title[holder.getAdapterPosition()]);
            holder.des.setText(des[holder.getAdapterPosition()]);
            holder.click.setText(click[holder.getAdapterPosition()]);

            holder.click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        // Built-in rows pass null as the bean, so the listener must tell them
                        // apart by position alone.
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Must match the branch in onBindViewHolder. An empty list gives 2 built-in rows, and a
        // list of 5 entries gives 5 rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }else {
            return title.length;
        }

    }

    /**
     * Looks up the title, description and action text views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        TextView des;
        TextView click;
        public ViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.text_title);
            des = view.findViewById(R.id.text_descrip);
            click = view.findViewById(R.id.text_click);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }
    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
