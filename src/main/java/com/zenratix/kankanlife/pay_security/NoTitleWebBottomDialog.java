/*
 * Shows a full-width list dialog anchored to the bottom of the screen and reports which row was
 * tapped. The constructor only stores the context, the rows and two callbacks. onCreate inflates
 * and binds the layout, then places the window and fills the list. A tap calls the selection
 * callback with the row position and then dismisses the dialog, and every dismiss() call also
 * notifies the dismiss callback.
 */
package com.zenratix.kankanlife.pay_security;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.pay_security.adapter.SimpleDialogAdapter;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;

public class NoTitleWebBottomDialog extends Dialog {

      private Context mContext;
      private ArrayList<String> list;
      private OnSelectClick onSelectClick;
      private OnDismissClick mOnDismissClick;
      @BindView(R.id.bottom_listview)
      ListView mBottomListview;

      public interface OnSelectClick {
            void setOnClick(int pos);
      }

      public interface OnDismissClick {
            void onDismiss();
      }

      public NoTitleWebBottomDialog(Context context, ArrayList<String> list, OnSelectClick onClick, OnDismissClick dismissClick) {
            super(context, R.style.dialog_orders);
            this.mContext = context;
            this.list = list;
            this.onSelectClick = onClick;
            this.mOnDismissClick = dismissClick;
      }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Inflated without a parent, so its layout params are read only after setContentView
            // adds it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_view, null);
            setContentView(view);

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Replaces the width with the screen width in pixels as ScreenUtil reports it.
            params.width = ScreenUtil.getScreenWidth(mContext);
            view.setLayoutParams(params);

            // Binding must follow setContentView because the generated binding searches the
            // window's decor view for the list.
            ButterKnife.bind(this);
            initView();
            initData();
      }

      private void initData() {
            SimpleDialogAdapter adapter = new SimpleDialogAdapter(mContext, list);
            mBottomListview.setAdapter(adapter);
            mBottomListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // With no selection callback a tap does nothing, and the dialog does not
                        // even close.
                        if (onSelectClick != null) {
                              onSelectClick.setOnClick(i);
                              // Order matters to callers: the selection callback runs before
                              // onDismiss.
                              dismiss();
                        }
                  }
            });
      }

      private void initView() {
            Window window = this.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
      }

      @Override
      public void dismiss() {
            // onDismiss runs after the window is dismissed, both for taps and for any other
            // dismiss() call.
            super.dismiss();
            if (mOnDismissClick != null) {
                  mOnDismissClick.onDismiss();
            }
      }
}
