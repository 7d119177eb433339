/*
 * Wires the dialog's views to its fields and click handler by looking them up by id under a root
 * view, and keeps the two clickable views so unbind can detach them later.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class RealNameTipDialog_ViewBinding implements Unbinder {
	private RealNameTipDialog target;
	private View view7f090e46;
	private View view7f090291;
	
	public RealNameTipDialog_ViewBinding(RealNameTipDialog target) {
		// Uses the dialog window's decor view as the lookup root, so the content view must already
		// be set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}
	
	public RealNameTipDialog_ViewBinding(final RealNameTipDialog target, View source) {
		this.target = target;
		
		View view;
		target.mTextDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mTextDetail'", TextView.class);
		// One lookup serves both the button field and the click listener; a missing id throws
		// instead of leaving the field null.
		view = Utils.findRequiredView(source, R.id.real_name_dialog_button, "field 'mRealNameDialogButton' and method 'onViewClicked'");
		target.mRealNameDialogButton = Utils.castView(view, R.id.real_name_dialog_button, "field 'mRealNameDialogButton'", Button.class);
		view7f090e46 = view;
		// Debounced listeners ignore a second click that arrives before the first is handled, so a
		// fast double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.close_real_name_dialog, "method 'onViewClicked'");
		view7f090291 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}
	
	@Override
	public void unbind() {
		RealNameTipDialog target = this.target;
		// Only the first unbind works; a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mTextDetail = null;
		target.mRealNameDialogButton = null;
		
		// Removing the listeners stops the views from holding the dialog through the anonymous
		// listener classes.
		view7f090e46.setOnClickListener(null);
		view7f090e46 = null;
		view7f090291.setOnClickListener(null);
		view7f090291 = null;
	}
}
