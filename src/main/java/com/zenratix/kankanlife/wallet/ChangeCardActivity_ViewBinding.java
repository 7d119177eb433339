/*
 * Connects ChangeCardActivity to its layout. Each field is looked up by id and cast to its type,
 * the three buttons forward clicks to onClick, and the card number field forwards text changes to
 * onTextChanged. The single-argument constructor uses the activity's decor view as the root to
 * search. unbind reverses all of this once, clearing the fields and detaching the listeners, and a
 * second call throws.
 */
package com.zenratix.kankanlife.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cmbc.passguard.PassGuardEdit;

import com.zenratix.kankanlife.R;

public class ChangeCardActivity_ViewBinding implements Unbinder {
    private ChangeCardActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View cardReturnView;
    private View cardNumView;
    /**
     * Kept so that unbind removes the same watcher instance that was added.
     */
    private TextWatcher cardNumWatcher;
    private View walletGetCodeView;
    private View veriyCodeView;

    public ChangeCardActivity_ViewBinding(ChangeCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeCardActivity_ViewBinding(final ChangeCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // so a missing view shows up at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
        target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
        cardReturnView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick,
        // which hands the clicked view to the activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.card_num, "field 'mCardNum' and method 'onTextChanged'");
        target.mCardNum = Utils.castView(view, R.id.card_num, "field 'mCardNum'", EditText.class);
        cardNumView = view;
        // Only onTextChanged forwards anything, since the before and after callbacks are empty.
        // The activity sees each change with its start, before and count values, which it uses to
        // place the cursor.
        cardNumWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(cardNumWatcher);
        target.mTextPhoneNum = Utils.findRequiredViewAsType(source, R.id.text_phone_num, "field 'mTextPhoneNum'", TextView.class);
        target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.code_edit_text, "field 'mCodeEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wallet_get_code, "field 'mWalletGetCode' and method 'onClick'");
        target.mWalletGetCode = Utils.castView(view, R.id.wallet_get_code, "field 'mWalletGetCode'", TextView.class);
        walletGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.veriy_code, "field 'mVeriyCode' and method 'onClick'");
        target.mVeriyCode = Utils.castView(view, R.id.veriy_code, "field 'mVeriyCode'", Button.class);
        veriyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mChangeName = Utils.findRequiredViewAsType(source, R.id.change_name, "field 'mChangeName'", EditText.class);
        target.mEditTextpassword = Utils.findRequiredViewAsType(source, R.id.editTextpassword, "field 'mEditTextpassword'", PassGuardEdit.class);
    }

    @Override
    public void unbind() {
        ChangeCardActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardReturn = null;
        target.mTitleName = null;
        target.mCardNum = null;
        target.mTextPhoneNum = null;
        target.mCodeEditText = null;
        target.mWalletGetCode = null;
        target.mVeriyCode = null;
        target.mChangeName = null;
        target.mEditTextpassword = null;

        // The listeners are removed so the views no longer reach the activity through these
        // callbacks.
        cardReturnView.setOnClickListener(null);
        cardReturnView = null;
        ((TextView) cardNumView).removeTextChangedListener(cardNumWatcher);
        cardNumWatcher = null;
        cardNumView = null;
        walletGetCodeView.setOnClickListener(null);
        walletGetCodeView = null;
        veriyCodeView.setOnClickListener(null);
        veriyCodeView = null;
    }
}
