/*
 * Shows one row per allowance payment record from a caller-supplied list. Each row decrypts the
 * person's name and ID number with AES and a shared key, and shows the ID masked by
 * OtherUtils.hideId. It shows a year and four amounts, gq1 to gq4, each paired with an issued or
 * not-issued label. A header line toggles a collapsible details panel and its icon. Holders look
 * up their views once, and each bind refills every text and resets the panel.
 */
package com.zenratix.kankanlife.allowance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.utils.Constans;

import java.util.List;

public class JinTieFaFangAdapter extends RecyclerView.Adapter<JinTieFaFangAdapter.JinTieViewHolder>{
    /**
     * Kept by reference; the caller's later changes appear only after the adapter is notified.
     */
    private final List<JinTieFaFangBean.ResultBean> result;
    private final Context context;

    public JinTieFaFangAdapter(Context context, List<JinTieFaFangBean.ResultBean> mResult) {
        this.context = context;
        this.result = mResult;
    }

    @Override
    public JinTieFaFangAdapter.JinTieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jintiefafangitem, parent, false);
        return new JinTieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JinTieFaFangAdapter.JinTieViewHolder holder, int position) {
        JinTieFaFangBean.ResultBean resultBean = result.get(position);
        try {
            // Both values must decrypt before either is shown. If either Decrypt call throws,
            // neither the name nor the ID text is set on this bind and the error is only printed.
            String jinTie_personName = AES.Decrypt(resultBean.getPersonName(), Constans.AES_key);
            String jinTie_personId = AES.Decrypt(resultBean.getIdentityNumber(), Constans.AES_key);
            holder.bt_query_name.setText(jinTie_personName);
            holder.bt_query_id.setText(OtherUtils.hideId(jinTie_personId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.bt_query_year.setText(resultBean.getYear());
        String gq1 = resultBean.getGq1();
        holder.bt_first.setText(gq1);
        // A period counts as issued unless its value is null or exactly "0": "0" shows 未发放 and
        // "1200" shows 已发放. Only string equality is tested, so "0.00" also shows 已发放.
        if (gq1 != null && !gq1.equals("0")) {
            holder.bt_first_ff.setText("已发放");
        } else {
            holder.bt_first_ff.setText("未发放");
        }
        String gq2 = resultBean.getGq2();
        holder.bt_second.setText(gq2);
        if (gq2 != null && !gq2.equals("0")) {
            holder.bt_second_ff.setText("已发放");
        } else {
            holder.bt_second_ff.setText("未发放");
        }
        String gq3 = resultBean.getGq3();
        holder.bt_three.setText(gq3);
        if (gq3 != null && !gq3.equals("0")) {
            holder.bt_three_ff.setText("已发放");
        } else {
            holder.bt_three_ff.setText("未发放");
        }
        String gq4 = resultBean.getGq4();
        holder.bt_four.setText(gq4);
        if (gq4 != null && !gq4.equals("0")) {
            holder.bt_four_ff.setText("已发放");
        } else {
            holder.bt_four_ff.setText("未发放");
        }

        // A new listener is set on every bind. The details panel starts closed on every bind, so
        // a recycled holder does not show another row's expanded state.
        holder.ll.setVisibility(View.GONE);
        // The icon is reset to its closed image together with the panel, so both always match on a
        // fresh bind.
        holder.img.setImageResource(R.drawable.this_id_img_default);
        holder.bt_default_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the panel's current visibility instead of stored state, so a
                // row's open state lives only in its views.
                if (holder.ll.getVisibility() == View.GONE) {
                    holder.ll.setVisibility(View.VISIBLE);
                    holder.img.setImageResource(R.drawable.this_id_img_open);
                } else {
                    holder.ll.setVisibility(View.GONE);
                    holder.img.setImageResource(R.drawable.this_id_img_default);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return result.size();
    }
    /**
     * Each child view is found once per inflated row, so onBindViewHolder does no lookups.
     */
    static class JinTieViewHolder extends RecyclerView.ViewHolder {
        private TextView bt_query_name,bt_query_year,bt_query_id,bt_first,bt_first_ff,bt_second,bt_second_ff,bt_three,bt_three_ff,bt_four,bt_four_ff;
        private ImageView img;
        private LinearLayout ll;
        private RelativeLayout bt_default_line;
        public JinTieViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            bt_query_name = view.findViewById(R.id.bt_query_name);
            bt_query_year = view.findViewById(R.id.bt_query_year);
            bt_query_id = view.findViewById(R.id.bt_query_id);
            bt_first = view.findViewById(R.id.bt_first);
            bt_first_ff = view.findViewById(R.id.bt_first_ff);
            bt_second = view.findViewById(R.id.bt_second);
            bt_second_ff = view.findViewById(R.id.bt_second_ff);
            bt_three = view.findViewById(R.id.bt_three);
            bt_three_ff = view.findViewById(R.id.bt_three_ff);
            bt_four = view.findViewById(R.id.bt_four);
            bt_four_ff = view.findViewById(R.id.bt_four_ff);
            img = view.findViewById(R.id.bt_query_img);
            // ll is the collapsible details panel, and bt_default_line is the tappable header that
            // toggles it.
            ll = view.findViewById(R.id.bt_query_lin);
            bt_default_line = view.findViewById(R.id.bt_default_line);
        }
    }
}
