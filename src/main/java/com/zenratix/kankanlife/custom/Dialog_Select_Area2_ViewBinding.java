/*
 * Connects a Dialog_Select_Area2 to its views. The constructors find textview and listview in the
 * given view, or else in the dialog's decor view, and forward list item taps to the dialog's
 * onItemClick. unbind undoes all of this, and can run only once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Select_Area2_ViewBinding implements Unbinder {
    private Dialog_Select_Area2 target;

    /**
     * Kept so unbind can remove the click listener after target.listview has been cleared.
     */
    private View listviewField;

    public Dialog_Select_Area2_ViewBinding(Dialog_Select_Area2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_Select_Area2_ViewBinding(final Dialog_Select_Area2 target, View source) {
        this.target = target;

        target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
        View view;
        // This lookup is required, so a layout without R.id.listview fails here instead of leaving
        // the field null.
        view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
        target.listview = Utils.castView(view, R.id.listview, "field 'listview'", ListView.class);
        listviewField = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_Select_Area2 target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textview = null;
        target.listview = null;

        ((AdapterView<?>) listviewField).setOnItemClickListener(null);
        listviewField = null;
    }
}
