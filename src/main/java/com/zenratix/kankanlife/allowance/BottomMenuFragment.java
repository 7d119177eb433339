/*
 * A DialogFragment that sits at the bottom of the screen, spans its width, wraps its height and
 * lists the given menu items in a ListView through MenuItemAdapter. onCreateView hands the current
 * list to the adapter once, so setMenuItems has to be called before the view is created. A later
 * call that passes a new list does not reach the adapter that is already showing.
 */
package com.zenratix.kankanlife.allowance;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenratix.kankanlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的选择菜单，菜单项由 setMenuItems 给出，点"取消"关闭
 */
public class BottomMenuFragment extends DialogFragment {

    /**
     * Starts as an empty list, so without setMenuItems only the cancel text is shown and the
     * adapter never gets null.
     */
    private List<MenuItem> menuItems = new ArrayList<>();

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is dropped here because requestWindowFeature must run before the dialog's
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart, when the dialog and its window exist, so that the
        // sheet is anchored to the bottom at full width and content height.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.trans)));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_menu_fragment, container, false);
        ListView menuList = view.findViewById(R.id.bottom_menu_list);
        menuList.setAdapter(new MenuItemAdapter(getActivity(), menuItems));
        TextView cancel = view.findViewById(R.id.bottom_menu_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
