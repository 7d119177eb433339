/*
 * Bottom sheet for entering a password through an on-screen three-column keypad. Key taps append
 * digits to the MyEditText or trim its last character. When MyEditText reports data through
 * OnBackData, that value goes to CallBackPsw.backPsw and the dialog dismisses. A forgot-password
 * link and a close control complete the flow.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.ChangLiangPswRecyclerAdapter;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kksocialsecurity.custom.MyEditText;

public class ChangLiangDialog extends AbstractDialog implements ChangLiangPswRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.close_changliang)
    TextView mCloseChangliang;
    @BindView(R.id.changliang_psw)
    MyEditText mChangliangPsw;
    @BindView(R.id.changliang_recyclerView)
    RecyclerView mChangliangRecyclerView;
    /**
     * Keypad labels in grid order, four rows of three. onClick relies on position 9 being the
     * blank cell and 11 being the delete key.
     */
    private String[] mStrings = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private Context mContext;
    private CallBackPsw mCallBackPsw;

    public ChangLiangDialog(Context context, CallBackPsw mCallBackPsw) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mCallBackPsw = mCallBackPsw;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM, false, 0, 0, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Three columns lay the twelve labels out as a 4x3 keypad.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        // Gaps of 1dp drawn in the given colour act as grid lines between the keys.
        int horizontalSpace = ScreenUtil.dip2px(mContext, 1);
        int verticalSpace = ScreenUtil.dip2px(mContext, 1);
        SpacesItemDecoration decoration = new SpacesItemDecoration(horizontalSpace, verticalSpace, Color.parseColor("#e9e9e9"));
        mChangliangRecyclerView.setLayoutManager(gridLayoutManager);
        mChangliangRecyclerView.addItemDecoration(decoration);
        ChangLiangPswRecyclerAdapter adapter = new ChangLiangPswRecyclerAdapter(mContext, mStrings);
        mChangliangRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Skipped when no CallBackPsw was supplied, and the dialog then stays open.
        mChangliangPsw.setBackData(new MyEditText.OnBackData() {
            @Override
            public void onDataBack(String data) {
                if (null != mCallBackPsw) {
                    mCallBackPsw.backPsw(data);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(int pos) {
        // Positions index mStrings directly: position 10 appends "0", so "12" becomes "120".
        // Position 9, the blank cell, falls to default and does nothing.
        switch (pos) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
                String oldStr = mChangliangPsw.getText().toString();
                mChangliangPsw.setText(oldStr + mStrings[pos]);
                break;
            case 11:
                String str = mChangliangPsw.getText().toString();
                if (!str.equals("")) {
                    int len = str.length();
                    // Removes only the last character. Empty text is skipped, so the range never
                    // starts at -1.
                    mChangliangPsw.getText().delete(len - 1, len);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.changliang_psw_dialog);
    }

    @OnClick({R.id.changliang_forget_psw, R.id.close_changliang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changliang_forget_psw:
                // Dismisses only when a listener exists, the same as backPsw.
                if (null != mCallBackPsw) {
                    mCallBackPsw.forgetPsw();
                    dismiss();
                }
                break;
            case R.id.close_changliang:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * backPsw receives the value reported by MyEditText; forgetPsw is fired by the forgot-password
     * link.
     */
    public interface CallBackPsw {
        void backPsw(String psw);

        void forgetPsw();
    }
}
