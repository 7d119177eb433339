/*
 * Bottom dialog that shows a list of strings in a RecyclerView and reports which entry was tapped.
 * initView sizes the window, attaches a vertical LinearLayoutManager and an
 * OilNavigationDialogAdapter built from the given list, and then listens for item taps. An item
 * tap forwards the adapter's key to click and closes the dialog. The cancel button only dismisses.
 * mNavigationRecyview is filled in by the ButterKnife binding and must exist before initView runs.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.OilNavigationDialogAdapter;
import com.zenratix.kankanlife.custom.AbstractDialog;

import java.util.List;

public class OilNavigationDialog extends AbstractDialog {

    @BindView(R.id.navigation_recyview)
    RecyclerView mNavigationRecyview;

    private Context mContext;
    private onClick mOnClick;
    private List<String> mList;

    public OilNavigationDialog(Context context,OilNavigationDialog.onClick onClick, List<String> list) {
        super(context,R.style.dialog_orders);
        this.mContext = context;
        this.mOnClick = onClick;
        this.mList = list;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM,false,0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mNavigationRecyview.setLayoutManager(new LinearLayoutManager(mContext));
        OilNavigationDialogAdapter adapter = new OilNavigationDialogAdapter(mContext, mList);
        mNavigationRecyview.setAdapter(adapter);
        // Both dismiss and the callback run only when mOnClick is non-null. With no callback,
        // tapping an item leaves the dialog open.
        adapter.setOnItemClickListener(new OilNavigationDialogAdapter.OnItemClickListener() {
            @Override
            public void onClick(int key) {
                if (mOnClick != null) {
                    mOnClick.click(key);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_oil_navigation);
    }


    /**
     * Bound to navigation_cancle; closes the dialog without calling the callback.
     */
    @OnClick(R.id.navigation_cancle)
    public void onClick() {
        dismiss();
    }

    /**
     * Receives the key that the adapter reports for the tapped entry.
     */
    public interface onClick{
        void click(int key);
    }

}
