/*
 * Connects PiggyBankActivity to its layout. The constructor finds the pager, the radio group and
 * three radio buttons under a root view and stores them in the activity's fields. It also sends
 * clicks on the three buttons to onViewClicked. unbind clears those fields and listeners again,
 * and the one-argument constructor uses the activity window's decor view as the root.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PiggyBankActivity_ViewBinding implements Unbinder {
    private PiggyBankActivity target;

    /**
     * Button views kept here so unbind can remove their click listeners after the activity's own
     * fields are nulled.
     */
    private View viewProdunctsSecond;
    private View viewMineProduncts;
    private View viewProdunctsFirst;

    public PiggyBankActivity_ViewBinding(PiggyBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PiggyBankActivity_ViewBinding(final PiggyBankActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from the layout or has
        // the wrong type, so the layout must contain every one of these ids.
        target.piggybankContainer = Utils.findRequiredViewAsType(source, R.id.piggybank_container, "field 'piggybankContainer'", CustomViewPager.class);
        View view = Utils.findRequiredView(source, R.id.produncts_second, "field 'mProdunctsSecond' and method 'onViewClicked'");
        target.mProdunctsSecond = Utils.castView(view, R.id.produncts_second, "field 'mProdunctsSecond'", RadioButton.class);
        viewProdunctsSecond = view;
        // ButterKnife's debouncing listener ignores repeat taps that arrive before its re-enable
        // step runs. It then forwards the click to onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_produncts, "field 'mMineProduncts' and method 'onViewClicked'");
        target.mMineProduncts = Utils.castView(view, R.id.mine_produncts, "field 'mMineProduncts'", RadioButton.class);
        viewMineProduncts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.produncts_first, "field 'mProdunctsFirst' and method 'onViewClicked'");
        target.mProdunctsFirst = Utils.castView(view, R.id.produncts_first, "field 'mProdunctsFirst'", RadioButton.class);
        viewProdunctsFirst = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        PiggyBankActivity target = this.target;
        // Since target is cleared on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.piggybankContainer = null;
        target.mProdunctsSecond = null;
        target.mMineProduncts = null;
        target.mProdunctsFirst = null;
        target.mRadioGroup = null;

        viewProdunctsSecond.setOnClickListener(null);
        viewProdunctsSecond = null;
        viewMineProduncts.setOnClickListener(null);
        viewMineProduncts = null;
        viewProdunctsFirst.setOnClickListener(null);
        viewProdunctsFirst = null;
    }
}
