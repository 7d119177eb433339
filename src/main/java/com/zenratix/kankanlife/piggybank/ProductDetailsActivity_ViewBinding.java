/*
 * Connects ProductDetailsActivity to its layout by finding views under a root view and storing
 * them in the activity's fields. Clicks from eight views go to the activity's single onViewClicked
 * handler. Display-only views are bound by type, while clickable fields are found, cast and given
 * a listener. Four clickable views have no field and are kept only in this object. unbind undoes
 * all of this in one pass and may be called once.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    private ProductDetailsActivity target;

    /**
     * References to every clickable view, including the four with no activity field, so unbind can
     * detach their listeners.
     */
    private View viewMinMoney;
    private View viewMaxCicleTime;
    private View viewProductsdetailBuy;
    private View viewDetailBankPhone;
    private View viewAboutReturn;
    private View viewPhoneText;
    private View viewDetailMore;
    private View viewSupportBankDialog;

    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // Uses the activity's decor view as the search root, so the layout must already be set on
        // the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; its value is copied into a view field here
        // before it is reassigned.
        View view;
        // A missing id, or a view of another class, throws with the quoted field name, so every id
        // here must exist in the layout with the stated type.
        target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
        target.productsdetailBank = Utils.findRequiredViewAsType(source, R.id.productsdetail_bank, "field 'productsdetailBank'", TextView.class);
        target.circleTxt = Utils.findRequiredViewAsType(source, R.id.circle_txt, "field 'circleTxt'", TextView.class);
        target.accessTxt = Utils.findRequiredViewAsType(source, R.id.access_txt, "field 'accessTxt'", TextView.class);
        target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", TextView.class);
        target.lilv = Utils.findRequiredViewAsType(source, R.id.lilv, "field 'lilv'", TextView.class);
        target.lilvTxt = Utils.findRequiredViewAsType(source, R.id.lilv_txt, "field 'lilvTxt'", TextView.class);
        target.cicleTime = Utils.findRequiredViewAsType(source, R.id.cicle_time, "field 'cicleTime'", TextView.class);
        // Clickable fields take two steps: findRequiredView gets the view, then castView checks
        // that it is a TextView and assigns it.
        view = Utils.findRequiredView(source, R.id.min_money, "field 'minMoney' and method 'onViewClicked'");
        target.minMoney = Utils.castView(view, R.id.min_money, "field 'minMoney'", TextView.class);
        viewMinMoney = view;
        // All eight listeners call the same onViewClicked, which must tell them apart by view id;
        // the debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.max_cicle_time, "field 'maxCicleTime' and method 'onViewClicked'");
        target.maxCicleTime = Utils.castView(view, R.id.max_cicle_time, "field 'maxCicleTime'", TextView.class);
        viewMaxCicleTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.productsdetail_buy, "field 'productsdetailBuy' and method 'onViewClicked'");
        target.productsdetailBuy = Utils.castView(view, R.id.productsdetail_buy, "field 'productsdetailBuy'", TextView.class);
        viewProductsdetailBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mJixiText01 = Utils.findRequiredViewAsType(source, R.id.jixi_text_01, "field 'mJixiText01'", TextView.class);
        target.mJixiText02 = Utils.findRequiredViewAsType(source, R.id.jixi_text_02, "field 'mJixiText02'", TextView.class);
        target.mZhiquText01 = Utils.findRequiredViewAsType(source, R.id.zhiqu_text_01, "field 'mZhiquText01'", TextView.class);
        target.mZhiquText02 = Utils.findRequiredViewAsType(source, R.id.zhiqu_text_02, "field 'mZhiquText02'", TextView.class);
        // The only ImageView; every other bound field is a TextView.
        target.mDetailBankIcon = Utils.findRequiredViewAsType(source, R.id.detail_bank_icon, "field 'mDetailBankIcon'", ImageView.class);
        target.mDetailBankName = Utils.findRequiredViewAsType(source, R.id.detail_bank_name, "field 'mDetailBankName'", TextView.class);
        target.mListBankNameBelong = Utils.findRequiredViewAsType(source, R.id.list_bank_name_belong, "field 'mListBankNameBelong'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detail_bank_phone, "field 'mDetailBankPhone' and method 'onViewClicked'");
        target.mDetailBankPhone = Utils.castView(view, R.id.detail_bank_phone, "field 'mDetailBankPhone'", TextView.class);
        viewDetailBankPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only, unlike mDetailBankPhone just above, which also takes clicks.
        target.mThisBankSupport = Utils.findRequiredViewAsType(source, R.id.this_bank_support, "field 'mThisBankSupport'", TextView.class);
        // No activity field is assigned for about_return, phone_text, detail_more or
        // support_bank_dialog. The lookup description names only the method, and the view is held
        // only here.
        view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
        viewAboutReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_text, "method 'onViewClicked'");
        viewPhoneText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_more, "method 'onViewClicked'");
        viewDetailMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.support_bank_dialog, "method 'onViewClicked'");
        viewSupportBankDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // Because target is cleared first, a repeated call fails here instead of nulling the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were bound, dropping the activity's references to
        // the view tree.
        target.titlebarName = null;
        target.productsdetailBank = null;
        target.circleTxt = null;
        target.accessTxt = null;
        target.circle = null;
        target.lilv = null;
        target.lilvTxt = null;
        target.cicleTime = null;
        target.minMoney = null;
        target.maxCicleTime = null;
        target.productsdetailBuy = null;
        target.mJixiText01 = null;
        target.mJixiText02 = null;
        target.mZhiquText01 = null;
        target.mZhiquText02 = null;
        target.mDetailBankIcon = null;
        target.mDetailBankName = null;
        target.mListBankNameBelong = null;
        target.mDetailBankPhone = null;
        target.mThisBankSupport = null;

        // Listeners are removed through the views stored here, which are still reachable after the
        // activity fields are gone; each stored view is then dropped as well.
        viewMinMoney.setOnClickListener(null);
        viewMinMoney = null;
        viewMaxCicleTime.setOnClickListener(null);
        viewMaxCicleTime = null;
        viewProductsdetailBuy.setOnClickListener(null);
        viewProductsdetailBuy = null;
        viewDetailBankPhone.setOnClickListener(null);
        viewDetailBankPhone = null;
        viewAboutReturn.setOnClickListener(null);
        viewAboutReturn = null;
        viewPhoneText.setOnClickListener(null);
        viewPhoneText = null;
        viewDetailMore.setOnClickListener(null);
        viewDetailMore = null;
        viewSupportBankDialog.setOnClickListener(null);
        viewSupportBankDialog = null;
    }
}
