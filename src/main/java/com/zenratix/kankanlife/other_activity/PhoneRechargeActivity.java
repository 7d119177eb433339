/*
 * Lets the user pick a phone number and one of up to nine recharge products, then creates an order
 * and opens the payment screen. Products come either from the starting intent or from a price-list
 * request made when the number field holds an eleven-digit number that passes
 * isChinaPhoneLegal_02. Each fetched list replaces the shared list in place and redraws the grid
 * through initDefault and then initRadioGroup. The radio listener selects the product whose index
 * matches the checked slot. The recharge button is enabled only while a number is entered and a
 * slot is checked, and a contact pick can fill the number, which can trigger the fetch again.
 */
package com.zenratix.kankanlife.other_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyRadioGroup;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.Order;
import com.zenratix.kankanlife.entity.PhoneRechargeProduct;
import com.zenratix.kankanlife.service.PayService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class PhoneRechargeActivity extends BaseActivity {

    /**
     * Store opened in onCreate; the editor writes the usage counter that count_function
     * serialises.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.recharge_sum_group)
    MyRadioGroup rechargeSumGroup;
    @BindView(R.id.phone_recharge)
    Button phoneRecharge;
    /**
     * Nine product cells in display order; cell i shows product i, so the list can hold at most
     * nine products.
     */
    @BindViews({R.id.sum_layout_01, R.id.sum_layout_02, R.id.sum_layout_03,
            R.id.sum_layout_04, R.id.sum_layout_05, R.id.sum_layout_06,
            R.id.sum_layout_07, R.id.sum_layout_08, R.id.sum_layout_09})
    List<RelativeLayout> sumRelativeLayouts;
    /**
     * Three rows holding cells 0–2, 3–5 and 6–8; a row is shown once its first cell has a product.
     */
    @BindViews({R.id.sum_linearlayout_01, R.id.sum_linearlayout_02, R.id.sum_linearlayout_03})
    List<LinearLayout> sumLinearlayouts;
    /**
     * Six placeholders, two per row, that fill the trailing slots of a row holding fewer than
     * three products.
     */
    @BindViews({R.id.view_01, R.id.view_02, R.id.view_03, R.id.view_04, R.id.view_05, R.id.view_06})
    List<View> views;
    /**
     * Face values, index-aligned with sumRelativeLayouts and realMoneyTextViews.
     */
    @BindViews({R.id.price_01, R.id.price_02, R.id.price_03, R.id.price_04, R.id.price_05,
            R.id.price_06, R.id.price_07, R.id.price_08, R.id.price_09})
    List<TextView> moneyTextViews;
    @BindViews({R.id.real_price_01, R.id.real_price_02, R.id.real_price_03,
            R.id.real_price_04, R.id.real_price_05, R.id.real_price_06,
            R.id.real_price_07, R.id.real_price_08, R.id.real_price_09})
    List<TextView> realMoneyTextViews;
    /**
     * Clear button, shown only while the number field is non-empty; pleaseNumberIcon takes its
     * place when the field is empty.
     */
    @BindView(R.id.xxx)
    ImageView xxx;
    @BindView(R.id.please_number_icon)
    ImageView pleaseNumberIcon;
    private String[] moneys = {"10元",
            "20元",
            "30元",
            "50元",
            "100元",
            "200元",
            "300元"};
    private String[] real_moneys = {"售价:9.98元",
            "售价:19.86元",
            "售价:29.66元",
            "售价:48.26元",
            "售价:98.88元",
            "售价:196.88元",
            "售价:292.88元"};

    private int recharge_sum;
    private Gson gson = new Gson();
    /**
     * True until the first legal number has been seen; that first number skips the fetch because
     * the intent already supplied products.
     */
    private boolean isFirst = true;
    private PayService payService;
    private List<PhoneRechargeProduct> list_phoneRechargeProducts;
    private Call<ClassInfo<List<PhoneRechargeProduct>>> call_phoneRechargeProducts;
    /**
     * Set by the radio listener, then read when the order is created and again when the payment
     * screen is opened.
     */
    private PhoneRechargeProduct select_PhoneRechargetProduct;
    private Call<ClassInfo<Order>> call_create_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_recharge);
        ButterKnife.bind(this);
        // editor has to exist before count_function runs, because that method writes through it.
        preferences = getSharedPreferences("kankanshebao_guide", Context.MODE_PRIVATE);
        editor = preferences.edit();

        count_function();

        titlebarName.setText(MyApplication.res.getString(R.string.phone_recharge));
        OtherTools.setEditTextInhibitInputSpace(phoneNumber);
        payService = RetrofitManager.getInstance().create(PayService.class);
        // Setting the text fires afterTextChanged through the binding made above; isFirst is still
        // true, so a legal number fetches nothing at this point.
        phoneNumber.setText(DES.decrypt(KKConfig.user.getTelphone()));
        // Null when opened from the menu (see below). A later refresh calls clear() and add()
        // on this list, so it must be a mutable list.
        list_phoneRechargeProducts = (List<PhoneRechargeProduct>) getIntent().getSerializableExtra("list_phoneRechargeProducts");
        // Opened from the menu with no products: they are fetched for the number shown.
        if (list_phoneRechargeProducts == null) {
            list_phoneRechargeProducts = new ArrayList<>();
            // isFirst is cleared before the explicit call so that the call fetches the list for
            // the number set above, which the setText-triggered call skipped.
            isFirst = false;
            afterTextChanged(phoneNumber.getText());
        }
        // With an empty list this only clears the check and returns; fetched products are drawn
        // later by the fetch callback.
        initRadioGroup();
        rechargeSumGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // The button state is refreshed first, so a check enables the button once a number
                // is entered.
                isPressRecharge();
                // Slot sum_style_0N maps to index N−1 for both the highlight and the product; for
                // example, sum_style_04 highlights cell 3 and selects
                // list_phoneRechargeProducts.get(3). An id with no case keeps the previous
                // selection.
                switch (checkedId) {
                    case R.id.sum_style_01:
                        setTextColor(0);
                        select_PhoneRechargetProduct = list_phoneRechargeProducts.get(0);
                        break;
                    case R.id.sum_style_02:
                        setTextColor(1);
                        select_PhoneRechargetProduct = list_phoneRechargeProducts.get(1);
                        break;
                    case R.id.sum_style_03:
                        setTextColor(2);
                        select_PhoneRechargetProduct = list_phoneRechargeProducts.get(2);
                        break;
                    case R.id.sum_style_04:
                        setTextColor(3);
                        select_PhoneRechargetProduct = list_phoneRechargeProducts.get(3);
                        break;
                    case R.id.sum_style_05:
                        setTextColor(4);
                        select_PhoneRechargetProduct = list_phoneRechargeProducts.get(4);
                        break;
                    case R.id.sum_style_06:
                        setTextColor(5);
                        select_PhoneRechargetProduct = list_phoneRechargeProducts.get(5);
                        break;
                    case R.id.sum_style_07:
                        setTextColor(6);
                        select_PhoneRechargetProduct = list_phoneRechargeProducts.get(6);
                        break;
                    case R.id.sum_style_08:
                        setTextColor(7);
                        select_PhoneRechargetProduct = list_phoneRechargeProducts.get(7);
                        break;
                    case R.id.sum_style_09:
                        setTextColor(8);
                        select_PhoneRechargetProduct = list_phoneRechargeProducts.get(8);
                        break;
                }
            }
        });

    }

    void count_function() {
        // Reads and increments this screen's entry in the shared usage map; a missing entry starts
        // at 1, and an existing 4 becomes 5.
        Integer integer = KKConfig.function_count.get("手机充值");
        if (integer == null) {
            KKConfig.function_count.put("手机充值", 1);
        } else {
            KKConfig.function_count.put("手机充值", new Integer(integer + 1));
        }
        // The whole map is stored as JSON, and commit writes it synchronously before onCreate
        // continues.
        editor.putString("function_count", gson.toJson(KKConfig.function_count));
        editor.commit();
    }

    /**
     * Hides every row, cell and placeholder so that a shorter refreshed list leaves no cells from
     * the previous list visible; it runs before initRadioGroup on each refresh.
     */
    void initDefault() {
        for (LinearLayout item : sumLinearlayouts) {
            item.setVisibility(View.GONE);
        }
        for (RelativeLayout item : sumRelativeLayouts) {
            item.setVisibility(View.GONE);
        }
        for (View item : views) {
            item.setVisibility(View.GONE);
        }
    }

    void initRadioGroup() {
        // The check is cleared even for an empty list, so no stale slot stays selected.
        rechargeSumGroup.clearCheck();
        if (list_phoneRechargeProducts == null || list_phoneRechargeProducts.size() == 0)
            return;
        // Each product appears in the cell at its own index and opens its row when it is that
        // row's first cell; a tenth product would overrun the nine cells.
        for (int i = 0; i < list_phoneRechargeProducts.size(); i++) {
            PhoneRechargeProduct product = list_phoneRechargeProducts.get(i);
            if (i == 0)
                sumLinearlayouts.get(0).setVisibility(View.VISIBLE);
            if (i == 3)
                sumLinearlayouts.get(1).setVisibility(View.VISIBLE);
            if (i == 6)
                sumLinearlayouts.get(2).setVisibility(View.VISIBLE);
            sumRelativeLayouts.get(i).setVisibility(View.VISIBLE);
            // The face value is truncated to int before the suffix, while the real price is
            // printed as returned, between the prefix and the suffix.
            moneyTextViews.get(i).setText((int) product.getProductPrice()
                    + MyApplication.res.getString(R.string.phone_recharge_product_price_end));
            realMoneyTextViews.get(i).setText(MyApplication.res.getString(R.string.phone_recharge_product_real_price_start)
                    + product.getProductRealPrice()
                    + MyApplication.res.getString(R.string.phone_recharge_product_price_end));
            // Colours are reset to the unselected colour because the check was cleared above.
            moneyTextViews.get(i).setTextColor(MyApplication.res.getColor(R.color.fast_mail_name));
            realMoneyTextViews.get(i).setTextColor(MyApplication.res.getColor(R.color.fast_mail_name));
        }

        // Example: size 5 shows rows 0 and 1, cells 0–4, and placeholder views[3] in the sixth
        // slot; sizes 3, 6 and 9 fill their rows and need no placeholder.
        int size = list_phoneRechargeProducts.size();

        // fill the empty slots of an incomplete last row with placeholder views
        if (size == 1) {
            views.get(0).setVisibility(View.VISIBLE);
            views.get(1).setVisibility(View.VISIBLE);
        }
        if (size == 4) {
            views.get(2).setVisibility(View.VISIBLE);
            views.get(3).setVisibility(View.VISIBLE);
        }

        if (size == 7) {
            views.get(4).setVisibility(View.VISIBLE);
            views.get(5).setVisibility(View.VISIBLE);
        }

        if (size == 2) {
            views.get(1).setVisibility(View.VISIBLE);
        }
        if (size == 5) {
            views.get(3).setVisibility(View.VISIBLE);
        }
        if (size == 8) {
            views.get(5).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Highlights cell index in white and resets the other eight cells; an index outside 0–8 leaves
     * every cell unselected.
     */
    void setTextColor(int index) {
        for (int i = 0; i < moneyTextViews.size(); i++) {
            if (index == i) {
                moneyTextViews.get(i).setTextColor(MyApplication.res.getColor(R.color.white));
                realMoneyTextViews.get(i).setTextColor(MyApplication.res.getColor(R.color.white));
            } else {
                moneyTextViews.get(i).setTextColor(MyApplication.res.getColor(R.color.fast_mail_name));
                realMoneyTextViews.get(i).setTextColor(MyApplication.res.getColor(R.color.fast_mail_name));
            }
        }
    }

    @OnClick({R.id.about_return, R.id.xxx, R.id.phone_recharge, R.id.please_number_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.xxx:
                // Clearing the text fires afterTextChanged, which swaps the clear button for the
                // contact icon and disables the recharge button.
                phoneNumber.setText("");
                break;
            case R.id.phone_recharge:
                // Although the button is enabled only with a number and a checked slot, the number
                // is checked again with OtherTools.isChinaPhoneLegal, and a failing number returns
                // without creating an order.
                if (!OtherTools.isChinaPhoneLegal(phoneNumber.getText().toString()))
                    return;
                // The order is created for the current user, the checked product's id and the
                // entered number.
                call_create_order = payService.getAlipayOrderNo(KKConfig.user.getId(), select_PhoneRechargetProduct.getId(), phoneNumber.getText().toString());
                new BaseTask<Order>(call_create_order).handleResponse(new BaseTask.ResponseListener<Order>() {
                    @Override
                    public void onSuccess(Order order) {
                        // On success, the payment screen receives both the order and the chosen
                        // product.
                        Intent intent = new Intent(PhoneRechargeActivity.this, WXPayEntryActivity.class);
                        intent.putExtra("order", order);
                        intent.putExtra("product", select_PhoneRechargetProduct);
                        startActivity(intent);
                    }
                }, null);
                break;
            case R.id.please_number_icon:
                getPhone();
                break;
        }
    }

    void getPhone() {
        // onActivityResult matches this request code 0.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @OnTextChanged(value = R.id.phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Runs for every edit, including the programmatic setText calls from onCreate, the clear
        // button and the contact picker.
        isPressRecharge();
        if (phoneNumber.getText().toString().equals("")) {
            pleaseNumberIcon.setVisibility(View.VISIBLE);
            xxx.setVisibility(View.GONE);
        } else {
            pleaseNumberIcon.setVisibility(View.GONE);
            xxx.setVisibility(View.VISIBLE);
        }
        // Only an eleven-digit number that passes isChinaPhoneLegal_02 can trigger a fetch;
        // isFirst is cleared after the first such number, whether or not it fetched.
        if (isChinaPhoneLegal_02(phoneNumber.getText().toString())) {
            if (!isFirst) {
                final String number = phoneNumber.getText().toString();
                // number is captured so the callback can compare it with the field when the reply
                // arrives; an empty or null reply keeps the current list.
                call_phoneRechargeProducts = payService.getPhonePriceList(number);
                new BaseTask<List<PhoneRechargeProduct>>(call_phoneRechargeProducts).handleResponse(new BaseTask.ResponseListener<List<PhoneRechargeProduct>>() {
                    @Override
                    public void onSuccess(List<PhoneRechargeProduct> data) {
                        // A reply for a number that is no longer entered is ignored.
                        if (!number.equals(phoneNumber.getText().toString()))
                            return;
                        if (data == null || data.size() == 0)
                            return;
                        // The field's list is refilled in place.
                        PhoneRechargeActivity.this.list_phoneRechargeProducts.clear();
                        for (PhoneRechargeProduct product : data)
                            PhoneRechargeActivity.this.list_phoneRechargeProducts.add(product);
                        initDefault();
                        initRadioGroup();
                    }
                }, null);
            }
            isFirst = false;
        }
    }

    /**
     * Enabled only with a non-empty number and a checked slot, where -1 is taken as no slot
     * checked.
     */
    void isPressRecharge() {
        if (phoneNumber.getText().toString().equals("") || rechargeSumGroup.getCheckedRadioButtonId() == -1) {
            phoneRecharge.setEnabled(false);
            phoneRecharge.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
        } else {
            phoneRecharge.setEnabled(true);
            phoneRecharge.setBackgroundResource(R.drawable.btn_ocr);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact pick started by getPhone uses request code 0, and a cancelled pick
        // changes nothing.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                @SuppressWarnings("deprecation")
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                // The cursor is moved to its first row before OtherTools.getContactPhone reads it;
                // setting the result fires afterTextChanged and, for a legal number, a price-list
                // fetch.
                cursor.moveToFirst();
                String tmp = OtherTools.getContactPhone(this, cursor);
                phoneNumber.setText(tmp);
            }
        }
    }


    public boolean isChinaPhoneLegal_02(String str) {
        // Length is checked first, so the regex only sees eleven-character input.
        if (str.length() != 11) {
            return false;
        } else {
            // The prefix must be 13x, 15x except 154, 18 followed by one of the listed digits, 17
            // followed by 0–8, or 147, and eight digits must follow; for example, 13812345678
            // passes, while 15412345678 and 17912345678 fail.
            String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(str);
            return m.matches();
        }
    }

    /**
     * onResume and onPause add nothing beyond the base class behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
