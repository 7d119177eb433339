/*
 * Turns ShenLingBean results into expandable rows, each showing a name, a masked ID number, a
 * review state and a nested list of progress steps. Each bind builds a new ShenlingitemAdapter for
 * that record's progresses and decrypts the name and ID with Constans.AES_key. It also collapses
 * the nested list; tapping the row header toggles it and swaps the arrow image.
 */
package com.zenratix.kankanlife.allowance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.bean.ShenLingBean;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.utils.Constans;

import java.util.List;

public class ShenlingRvAdapter extends RecyclerView.Adapter<ShenlingRvAdapter.ShenlingHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Holds the caller's list reference, and getItemCount reads its size on every call.
     */
    private List<ShenLingBean.ResultBean> list;

    public ShenlingRvAdapter(Context context, List<ShenLingBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ShenlingHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.shenlingitemlayout, viewGroup, false);
        return new ShenlingHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShenlingHolder holder, int position) {
        ShenLingBean.ResultBean resultBean = list.get(position);
        String identityNumber = resultBean.getIdentityNumber();
        String personName = resultBean.getPersonName();
        List<ShenLingBean.ResultBean.ProgressesBean> progresses = resultBean.getProgresses();
        resultBean.getVerifyType();//认证结果
        String dataState = resultBean.getDataState();//审核结果
        holder.shenling_datastate.setText(dataState);


        holder.itemrv.setLayoutManager(new LinearLayoutManager(context));
        ShenlingitemAdapter adapter = new ShenlingitemAdapter(context, progresses);
        holder.itemrv.setAdapter(adapter);

        // If either decryption throws, the trace is printed and neither the name nor the ID text
        // is set for this row.
        try {
            String name = AES.Decrypt(personName, Constans.AES_key);
            String id = AES.Decrypt(identityNumber, Constans.AES_key);
            holder.name.setText(name);
            // Only the masked form returned by OtherUtils.hideId is displayed.
            holder.id.setText(OtherUtils.hideId(id));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every bind starts collapsed with the default image, so a recycled holder does not carry
        // another row's expanded state.
        holder.itemrv.setVisibility(View.GONE);
        holder.img.setImageResource(R.drawable.this_id_img_default);

        // Reads the visibility at click time to choose the direction: GONE opens the list with the
        // open image, and anything else closes it with the default image.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView itemrv = holder.itemrv;
                if (itemrv.getVisibility() == View.GONE) {
                    itemrv.setVisibility(View.VISIBLE);
                    holder.img.setImageResource(R.drawable.this_id_img_open);
                } else {
                    itemrv.setVisibility(View.GONE);
                    holder.img.setImageResource(R.drawable.this_id_img_default);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Finds the row's views once, when the item layout is inflated.
     */
    static class ShenlingHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout;
        private TextView name;
        private TextView id;
        private ImageView img;
        private RecyclerView itemrv;
        private TextView shenling_datastate;

        public ShenlingHolder(View itemView) {
            super(itemView);
            initView(itemView);

        }

        private void initView(View view) {
            layout = view.findViewById(R.id.default_line);
            name = view.findViewById(R.id.this_name);
            img = view.findViewById(R.id.this_img);
            id = view.findViewById(R.id.this_id);
            itemrv = view.findViewById(R.id.shengling_item_rv);
            shenling_datastate = view.findViewById(R.id.shenling_datastate);
        }
    }

}
