/*
 * Static helpers for financial product screens. They map codes to display text and format amounts
 * and rates to a fixed number of decimals. They look up bank positions and error messages in
 * string arrays loaded from app resources, size EditText hints, and save or read product data kept
 * as JSON through SPUtil. The arrays are loaded when the class is first initialized, so
 * MyApplication.res must already be set by then.
 */
package com.zenratix.kankanlife.piggybank.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.bean.ProductListBean;
import com.zenratix.kankanlife.utils.SPUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * 理财项目 字符拼接 /字符编译
 */
public class ProductListUtil {

    /**
     * Loaded during static initialization, and a null MyApplication.res at that moment makes class
     * initialization fail.
     */
    public static String[] support_bank_list = MyApplication.res.getStringArray(R.array.support_bank_list);
    public static String[] support_bank_min = MyApplication.res.getStringArray(R.array.support_bank_min);
    public static String[] support_bank_max = MyApplication.res.getStringArray(R.array.support_bank_max);
    /**
     * Codes and messages are paired by index, so bank_error_msg needs at least as many entries as
     * bank_error_code.
     */
    public static String[] bank_error_code = MyApplication.res.getStringArray(R.array.bank_error_code);
    public static String[] bank_error_msg = MyApplication.res.getStringArray(R.array.bank_error_msg);


    /**
     * 返回理财名称
     * @param productId
     * @return
     */
    public static String getProductName(String productId) {
        // Only "35" maps to the first name, and every other id maps to the second. A switch on a
        // null String throws NullPointerException.
        switch (productId) {
            case "35":
                return "黔宝源";
            default:
                return "黔宝聚";
        }
    }

    /**
     * Adds through the decimal text of each double, so 0.1 + 0.2 gives 0.3 rather than
     * 0.30000000000000004, and the result is then turned back into a double.
     */
    public static double sum(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }


    public static String showErrorMsg(String errorCode) {
        // An unknown code falls back to index 0, so the first message serves as the default.
        int index = Arrays.asList(ProductListUtil.bank_error_code).indexOf(errorCode);
        if (index == -1) {
            index = 0;
        }
        return ProductListUtil.bank_error_msg[index];
    }
    /**
     * Only the exact text "女" yields "F". Any other value yields "M", and null throws.
     */
    public static String getSex(String sex) {
        switch (sex) {
            case "女":
                return "F";
            default:
                return "M";
        }
    }

    /**
     * The four listed codes get fixed labels, and any other des returns transname1 unchanged.
     */
    public static String getTrStyle(String des, String transname1) {
        switch (des) {
            case "7894":
                return "赎回";
            case "2894":
                return "购买";
            case "2822":
                return "提现";
            case "7822":
                return "充值";
            default:
                return transname1;
        }
    }

    /**
     * An unknown or null name gives the last index, since indexOf returns -1 for it.
     */
    public static int getBankPosition(String banName) {
        List<String> strings = Arrays.asList(ProductListUtil.support_bank_list);
        int index = ProductListUtil.support_bank_list.length - 1;
        try {
            index = strings.indexOf(banName);
            if (index == -1) {
                index = ProductListUtil.support_bank_list.length - 1;
            }
        } catch (Exception ignored) {

        }
        return index;
    }

    /**
     * Pads or cuts the text to two decimals without rounding: "5" becomes "5.00", "5." becomes
     * "5.00", "5.1" becomes "5.10" and "5.129" becomes "5.12".
     */
    public static String dealValue(String ori) {
        if (ori == null) {
            return "0.00";
        }
        if (ori.contains(".")) {
            // The -1 limit keeps a trailing empty part, so "5." still has a split[1] of "" instead
            // of throwing.
            String[] split = ori.split("\\.", -1);
            String x2 = split[1];
            if (x2.length() <= 1) {
                ori = ori + (x2.isEmpty() ? "00" : "0");
            } else if (x2.length() == 2) {
                ori = ori;
            } else {
                ori = split[0] + "." + x2.substring(0, 2);
            }
        } else {
            ori = ori + ".00";
        }
        return ori;
    }

    /**
     * The hint is sized at 16 density-independent pixels, because the second span argument is
     * true.
     */
    public static void setEditText(EditText editText, String tip) {
        SpannableString ss = new SpannableString(tip);//定义hint的值
        //设置字体大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        ss.setSpan(ass, 0, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    public static void setEditText(int size, EditText editText, String tip) {
        SpannableString ss = new SpannableString(tip);//定义hint的值
        //设置字体大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * Parses the JSON saved under "product_list" and scans it in order for a RET_PRD_CODE equal to
     * productNo, returning null when none matches. A null productNo throws.
     */
    public static ProductListBean.SUBPACKSBean getProductInfo(Context context, String productNo) {
        String productListStr = (String) SPUtil.getParam(context, "product_list", "");
        ProductListBean productListBean = GsonUtil.parseJsonToBean(productListStr, ProductListBean.class);
        List<ProductListBean.SUBPACKSBean> subpacks = productListBean.getSUBPACKS();
        for (int i = 0; i < subpacks.size(); i++) {
            ProductListBean.SUBPACKSBean subpacksBean = subpacks.get(i);
            if (productNo.equals(subpacksBean.getRET_PRD_CODE())) {
                return subpacksBean;
            }
        }
        return null;
    }

    /**
     * 保存wudang productCOde
     * @param context
     * @param productCode
     */
    public static void saveWDProductCode(Context context, String productCode) {
        // Saved under the key that getSaveWDProductCode reads back.
        SPUtil.setParam(context,"wd_productCode",productCode);
    }

    /**
     * 获取 wudang productCode
     * @param context
     * @return
     */
    public static String getSaveWDProductCode(Context context) {
        return (String) SPUtil.getParam(context,"wd_productCode","");
    }

    /**
     * 保存 wudang productDetail
     * @param context
     * @param productCode
     */
    public static void saveWDProducDetail(Context context, ProductListBean.SUBPACKSBean productCode) {
        // Stored as JSON under the key that getSaveWDProducDetail parses back.
        SPUtil.setParam(context,"wd_productDetail",GsonUtil.getBeanToJson(productCode));
    }
    /**
     * 获取 wudang productDetail
     * @param context
     * @return
     */
    public static ProductListBean.SUBPACKSBean getSaveWDProducDetail(Context context) {
        return GsonUtil.parseJsonToBean((String) SPUtil.getParam(context,"wd_productDetail",""),ProductListBean.SUBPACKSBean.class);
    }

    /**
     * 精度调整
     * @param old "3.45"
     * @return   "3.4500"
     */
    public static String dealRateUi(String old) {
        // Pads or cuts the text to four decimals without rounding: "3" becomes "3.0000", "3.45"
        // becomes "3.4500" and "3.123456" becomes "3.1234".
        if (old == null) {
            return "0.00";
        }
        String newValue ;
        if (old.contains(".")) {
                String[] split = old.split("\\.", -1);
                String x2 = split[1];
                int length = x2.length();
                if (length <= 1) {
                    newValue = old + (length == 0 ? "0000" : "000");
                } else if (length == 2) {
                    newValue = old + "00";
                } else if (length == 3) {
                    newValue = old + "0";
                }else if (length == 4) {
                    newValue = old ;
                }else {
                    newValue = split[0] + "." + x2.substring(0, 4);
                }
        }else {
            newValue = old + ".0000";
        }
        return newValue;
    }


    /**
     * @param dealmonth 24
     * @return 2年
     */
    public static String dealMouth2Year(String dealmonth) {
        // Integer division drops the remainder, e.g. "24" gives "2年", "30" gives "2年" and "6"
        // gives "0年". Text that is not a number is caught and returned with "月" appended.
        String year;
        try {
            year = Integer.parseInt(dealmonth) / 12 + "年";
        } catch (Exception e) {
            return dealmonth+"月";
        }
        return year;
    }
}
