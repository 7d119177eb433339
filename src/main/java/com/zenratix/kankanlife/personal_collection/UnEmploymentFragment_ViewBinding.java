/*
 * Connects UnEmploymentFragment to its layout. The constructor finds the three EditTexts in the
 * source view, stores them in the fragment's fields and routes clicks on the reason and time
 * fields to the fragment's onClick. The two clickable views are also kept here, so unbind can
 * remove their listeners and drop every reference. unbind may be called only once.
 */
package com.zenratix.kankanlife.personal_collection;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class UnEmploymentFragment_ViewBinding implements Unbinder {
    private UnEmploymentFragment target;

    private View unemploymentReasonView;
    private View unemploymentTimeView;

    public UnEmploymentFragment_ViewBinding(final UnEmploymentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the message names the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.unemployment_reason, "field 'unemploymentReason' and method 'onClick'");
        target.unemploymentReason = Utils.castView(view, R.id.unemployment_reason, "field 'unemploymentReason'", EditText.class);
        unemploymentReasonView = view;
        // The debouncing listener ignores further clicks until the next main-loop pass, so a quick
        // double tap opens the menu once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.unemployment_time, "field 'unemploymentTime' and method 'onClick'");
        target.unemploymentTime = Utils.castView(view, R.id.unemployment_time, "field 'unemploymentTime'", EditText.class);
        unemploymentTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The unit field takes no clicks, so only its view is bound here.
        target.unemploymentUnit = Utils.findRequiredViewAsType(source, R.id.unemployment_unit, "field 'unemploymentUnit'", EditText.class);
    }

    @Override
    public void unbind() {
        UnEmploymentFragment target = this.target;
        // A second unbind fails fast, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unemploymentReason = null;
        target.unemploymentTime = null;
        target.unemploymentUnit = null;

        // Removing the listeners means these views no longer reach the fragment through them.
        unemploymentReasonView.setOnClickListener(null);
        unemploymentReasonView = null;
        unemploymentTimeView.setOnClickListener(null);
        unemploymentTimeView = null;
    }
}
