/*
 * Binds NewProviderDialogIntro's three views by id and sends clicks on the close icon and the text
 * to its onViewClicked through debounced listeners. unbind reverses this, and only once.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewProviderDialogIntro_ViewBinding implements Unbinder {
    private NewProviderDialogIntro target;

    private View viewCloseDialogIntro;
    private View viewTextDialogIntro;

    /**
     * Uses the dialog window's decor view as the root, so the dialog's content view must be set
     * first.
     */
    public NewProviderDialogIntro_ViewBinding(NewProviderDialogIntro target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewProviderDialogIntro_ViewBinding(final NewProviderDialogIntro target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_dialog_intro, "field 'mCloseDialogIntro' and method 'onViewClicked'");
        target.mCloseDialogIntro = Utils.castView(view, R.id.close_dialog_intro, "field 'mCloseDialogIntro'", ImageView.class);
        viewCloseDialogIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_dialog_intro, "field 'mTextDialogIntro' and method 'onViewClicked'");
        target.mTextDialogIntro = Utils.castView(view, R.id.text_dialog_intro, "field 'mTextDialogIntro'", TextView.class);
        viewTextDialogIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The know view is bound as a field only; no listener is attached to it here.
        target.mKnowDialogIntro = Utils.findRequiredViewAsType(source, R.id.know_dialog_intro, "field 'mKnowDialogIntro'", TextView.class);
    }

    @Override
    public void unbind() {
        NewProviderDialogIntro target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseDialogIntro = null;
        target.mTextDialogIntro = null;
        target.mKnowDialogIntro = null;

        // Detaching the listeners drops their references to the dialog.
        viewCloseDialogIntro.setOnClickListener(null);
        viewCloseDialogIntro = null;
        viewTextDialogIntro.setOnClickListener(null);
        viewTextDialogIntro = null;
    }
}
