/*
 * Looks up by id each view the activity needs, casts it and stores it in the matching activity
 * field. The four clickable views are also wired to the activity's onClick through debouncing
 * listeners. Lookups run in the constructor, so the layout must be set before it is called, and a
 * missing id makes the lookup fail. unbind nulls every field and detaches the listeners, and
 * throws if called a second time.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ConfirmPhoneActivity_ViewBinding implements Unbinder {
    private ConfirmPhoneActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View cardReturnView;

    private View walletGetCodeView;

    private View veriyCodeView;

    private View dontTextView;

    /**
     * Uses the window's decor view as the root that ids are searched under.
     */
    public ConfirmPhoneActivity_ViewBinding(ConfirmPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmPhoneActivity_ViewBinding(final ConfirmPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The text names the field and method that need this view and goes into the error when the
        // id is not found.
        view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
        target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
        cardReturnView = view;
        // Repeated rapid clicks are filtered before the shared onClick is called with the clicked
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Finds the view and casts it to the given type in one step, failing the same way on a
        // missing id.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mTitleRe = Utils.findRequiredViewAsType(source, R.id.title_re, "field 'mTitleRe'", RelativeLayout.class);
        target.mCText = Utils.findRequiredViewAsType(source, R.id.c_text, "field 'mCText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wallet_get_code, "field 'mWalletGetCode' and method 'onClick'");
        target.mWalletGetCode = Utils.castView(view, R.id.wallet_get_code, "field 'mWalletGetCode'", TextView.class);
        walletGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.code_edit_text, "field 'mCodeEditText'", EditText.class);
        target.mImageHint = Utils.findRequiredViewAsType(source, R.id.image_hint, "field 'mImageHint'", ImageView.class);
        target.mCodeRe = Utils.findRequiredViewAsType(source, R.id.code_re, "field 'mCodeRe'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.veriy_code, "field 'mVeriyCode' and method 'onClick'");
        target.mVeriyCode = Utils.castView(view, R.id.veriy_code, "field 'mVeriyCode'", Button.class);
        veriyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dont_text, "field 'mDont' and method 'onClick'");
        target.mDont = Utils.castView(view, R.id.dont_text, "field 'mDont'", TextView.class);
        dontTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCustomBubble = Utils.findRequiredViewAsType(source, R.id.custom_bubble, "field 'mCustomBubble'", BubbleLayout.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_phone_num, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmPhoneActivity target = this.target;
        // Clearing target first makes any later unbind call hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardReturn = null;
        target.mTitleName = null;
        target.mTitleRe = null;
        target.mCText = null;
        target.mWalletGetCode = null;
        target.mCodeEditText = null;
        target.mImageHint = null;
        target.mCodeRe = null;
        target.mVeriyCode = null;
        target.mDont = null;
        target.mCustomBubble = null;
        target.mTextView = null;

        // Detaches the listeners so the views no longer call into the activity.
        cardReturnView.setOnClickListener(null);
        cardReturnView = null;
        walletGetCodeView.setOnClickListener(null);
        walletGetCodeView = null;
        veriyCodeView.setOnClickListener(null);
        veriyCodeView = null;
        dontTextView.setOnClickListener(null);
        dontTextView = null;
    }
}
