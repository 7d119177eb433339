/*
 * Binds the message TextView of the new-version dialog. It also sends clicks on the cancel and
 * download views to onViewClicked, which tells the two apart by view id. Each clickable view is
 * kept in a field so that unbind can remove its listener. After unbind the message field is null,
 * and calling unbind again throws.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_NewVersion_ViewBinding implements Unbinder {
    private Dialog_NewVersion target;
    private View viewCancelDownload;
    private View viewDownload;

    public Dialog_NewVersion_ViewBinding(Dialog_NewVersion target) {

        // The default root is the window's decor view, so the dialog's layout must be in place
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_NewVersion_ViewBinding(final Dialog_NewVersion target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing or the view is not a TextView.
        target.mNewVersionMsg = Utils.findRequiredViewAsType(source, R.id.new_version_msg, "field 'mNewVersionMsg'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancle_download_new_version, "method 'onViewClicked'");
        viewCancelDownload = view;
        // Debouncing stops a double tap from calling onViewClicked twice before the first click's
        // re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same handler as the cancel view; onViewClicked chooses the branch by view id.
        view = Utils.findRequiredView(source, R.id.download_new_version, "method 'onViewClicked'");
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_NewVersion target = this.target;
        // Clearing target first makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewVersionMsg = null;

        // Removing both listeners drops the views' references back to the dialog.
        viewCancelDownload.setOnClickListener(null);
        viewCancelDownload = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
    }
}
