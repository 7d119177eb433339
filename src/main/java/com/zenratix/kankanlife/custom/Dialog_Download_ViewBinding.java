/*
 * Connects the download dialog's two text fields and its two buttons to views found in a given
 * view tree, and routes both button taps to onViewClicked. The one-argument constructor searches
 * the dialog window's decor view, so the dialog's content must already be set when it runs. unbind
 * clears the dialog's fields and the button listeners, and may run only once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Download_ViewBinding implements Unbinder {
    private Dialog_Download target;

    private View cancleDownloadView;
    private View sureDownloadView;

    public Dialog_Download_ViewBinding(Dialog_Download target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_Download_ViewBinding(final Dialog_Download target, View source) {
        this.target = target;

        View view;
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextSize = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'mTextSize'", TextView.class);
        // findRequiredView throws if the tree has no view with this id; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.cancle_download, "field 'mCancleDownload' and method 'onViewClicked'");
        target.mCancleDownload = Utils.castView(view, R.id.cancle_download, "field 'mCancleDownload'", TextView.class);
        cancleDownloadView = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_download, "field 'mSureDownload' and method 'onViewClicked'");
        target.mSureDownload = Utils.castView(view, R.id.sure_download, "field 'mSureDownload'", TextView.class);
        sureDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_Download target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextName = null;
        target.mTextSize = null;
        target.mCancleDownload = null;
        target.mSureDownload = null;

        // Detaching the listeners drops the anonymous classes that hold the dialog, so the views
        // no longer keep it reachable.
        cancleDownloadView.setOnClickListener(null);
        cancleDownloadView = null;
        sureDownloadView.setOnClickListener(null);
        sureDownloadView = null;
    }
}
