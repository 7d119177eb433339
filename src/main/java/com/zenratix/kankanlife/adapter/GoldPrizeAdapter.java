/*
 * Binds a list of ScorePrizeBean.ResultBean records to RecyclerView rows inflated from
 * gold_prize_item, one row per list index. For each row, onBindViewHolder first attaches a click
 * handler. It then maps the record's gift id, through a string switch, to fixed labels, a text
 * size and the visibility of the unit view. Next it maps the record's claim status to two
 * backgrounds, a status label and one of two icons, and last it writes the creation time.
 * ViewHolder looks up the row's child views once, so a rebind only sets properties. The list and
 * the optional onItemClickListener are the state that binding and clicks share, and the click
 * handler reads both when the click happens, not when the row is bound.
 */
package com.zenratix.kankanlife.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.ScorePrizeBean;

import java.util.ArrayList;

/**
 * Rows are recycled between positions, so any property a bind leaves unset keeps the value from
 * that row's previous binding. For that reason each switch case and each status branch below sets
 * every property it touches.
 */
public class GoldPrizeAdapter extends RecyclerView.Adapter<GoldPrizeAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Backing data, held by reference because the constructor assigns the caller's list directly.
     * Changes the caller makes to it are read by getItemCount, by binding and by clicks.
     * RecyclerView redraws only after a notify call on the adapter.
     */
    private ArrayList<ScorePrizeBean.ResultBean> list;
    /**
     * Null until setOnItemClickListener runs. The click handler checks it at click time, so taps
     * before registration do nothing.
     */
    private onItemClickListener onItemClickListener;

    /**
     * The list must hold only ScorePrizeBean.ResultBean elements. It arrives as a raw ArrayList,
     * so nothing checks this here, and each element is cast only when onBindViewHolder or a click
     * reads it.
     */
    public GoldPrizeAdapter(Activity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // parent still lets the root layout parameters of gold_prize_item be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_prize_item, parent, false);
        // The holder constructor performs every findViewById for this row once. Later binds of the
        // same holder reuse those references.
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Fills one row in a fixed order: click handler, empty-list guard, gift-id switch,
     * claim-status chain, then the creation time. Example: for gift id "12" with status 已领取
     * (claimed), the row shows style 金币 (gold coins), number 388 at size 45 with the unit view
     * hidden, and the claimed backgrounds with the time icon. The label below the status text ends
     * up holding createTime.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        //注册监听点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the tap happens, so a listener registered or
                // replaced after this bind takes effect without rebinding the row.
                if (onItemClickListener != null) {
                    // Uses getAdapterPosition at click time instead of the bind-time position
                    // parameter. That parameter no longer matches once items are inserted, removed
                    // or moved after the bind. The same index picks the record passed along with
                    // it.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()));
                }
            }
        });

        // The click handler above is attached before this check, so even a row bound while the
        // list is empty gets one. With a null or empty list nothing else is written and the row
        // keeps its old content.
        if (list == null || list.size() == 0) {
            return;
        }

        // position is below getItemCount here, because RecyclerView binds only indices it was told
        // exist.
        ScorePrizeBean.ResultBean resultBean = list.get(position);
        // Selects the switch branch below. It must not be null, because a String switch calls
        // hashCode on its value.
        String giftId = resultBean.getGiftId();
        // This creation time is what the time label finally shows. It is written after the status
        // chain at the end of the method.
        String createTime = resultBean.getCreateTime();
        // Written to the time label only by the first three status branches (unclaimed, issuing,
        // failed). The final line of the method then replaces it with createTime.
        String validityData = resultBean.getValidityData();


        // Matches the id as an exact string, so "09" or " 9" match no case. An id with no case,
        // such as 56, touches none of the five views, and they keep the values from the row's
        // previous binding. Every listed case sets the style label, the number, its text size, the
        // unit visibility, the reward label and the detail text.
        switch (giftId) {
            // Cases 9, 10 and 11 differ only in the amount: 10, 3 or 2, at size 45 with the unit
            // view shown. Their detail text repeats the same amount followed by fixed red-packet
            // wording. For example, case 10 gives number 3 and a detail text beginning 3元.
            case "9":
                holder.prize_style_text.setText("红包");
                holder.prize_number.setText("10");
                // setTextSize with a bare number uses scaled-pixel units, so 45 grows or shrinks
                // with the user's font-scale setting.
                holder.prize_number.setTextSize(45);
                // The unit view is made VISIBLE only in the cash cases 9, 10, 11, 14 and 55. Every
                // other case sets GONE, which also frees its space in the layout, so each case
                // must set it either way.
                holder.prize_danwei.setVisibility(View.VISIBLE);
                // For cash rows the reward label is fixed text. The amount appears only in the
                // number view and the detail text.
                holder.prize_gold_or_hongbao.setText("微信红包");
                holder.prize_detail_text.setText("10元微信红包");

                break;
            case "10":
                holder.prize_style_text.setText("红包");
                holder.prize_number.setText("3");
                holder.prize_number.setTextSize(45);
                holder.prize_danwei.setVisibility(View.VISIBLE);
                holder.prize_gold_or_hongbao.setText("微信红包");
                holder.prize_detail_text.setText("3元微信红包");

                break;
            case "11":
                holder.prize_style_text.setText("红包");
                holder.prize_number.setText("2");
                holder.prize_number.setTextSize(45);
                holder.prize_danwei.setVisibility(View.VISIBLE);
                holder.prize_gold_or_hongbao.setText("微信红包");
                holder.prize_detail_text.setText("2元微信红包");

                break;
            // Cases 12 and 13 show the gold-coin amounts 388 and 588 at size 45 with the unit view
            // hidden. The coin wording sits in the reward label 金币奖励 and in the detail text.
            case "12":
                holder.prize_style_text.setText("金币");
                holder.prize_number.setText("388");
                holder.prize_number.setTextSize(45);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("金币奖励");
                holder.prize_detail_text.setText("388金币");

                break;
            // Case 13 is identical to case 12 except for the amount, 588 instead of 388, in both
            // the number and the detail text.
            case "13":
                holder.prize_style_text.setText("金币");
                holder.prize_number.setText("588");
                holder.prize_number.setTextSize(45);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("金币奖励");
                holder.prize_detail_text.setText("588金币");

                break;
            // Case 14 shows 5 with the unit view, like the other cash cases. Its detail text is a
            // phrase, a jin of eggs' worth of money, rather than the amount.
            case "14":
                holder.prize_style_text.setText("红包");
                holder.prize_number.setText("5");
                holder.prize_number.setTextSize(45);
                holder.prize_danwei.setVisibility(View.VISIBLE);
                holder.prize_gold_or_hongbao.setText("微信红包");
                holder.prize_detail_text.setText("一斤鸡蛋钱");

                break;
            // Case 17 puts the two-character 免费 (free) in the number view at size 38 instead of
            // 45. Here the size is set before the text, and either order gives the same result,
            // since both apply before the row is drawn.
            case "17":
                holder.prize_style_text.setText("优惠券");
                holder.prize_number.setTextSize(38);
                holder.prize_number.setText("免费");
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("老料燕窝券");
                holder.prize_detail_text.setText("免费领\"老料燕窝\"");
                break;
            // Case 18 is styled 保险 (insurance). Its number 30 is shown without the unit view,
            // unlike the 2 to 10 cash amounts, and the detail text carries 元 and a full-year term
            // in parentheses.
            case "18":
                holder.prize_style_text.setText("保险");
                holder.prize_number.setTextSize(45);
                holder.prize_number.setText("30");
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("农村家财险");
                holder.prize_detail_text.setText("30元农村家财险(全年)");

                break;
            // Case 21 is a coupon (优惠券) showing the amount 50 at size 45 with the unit view
            // hidden. Its detail text names the 50元 deduction.
            case "21":
                holder.prize_style_text.setText("优惠券");
                holder.prize_number.setText("50");
                holder.prize_number.setTextSize(45);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("老料燕窝券");
                holder.prize_detail_text.setText("50元抵扣券\"老料燕窝\"");

                break;
            // Case 22 is the only case whose number comes from the record. getRandomMoney is shown
            // as returned, at size 40, and the unit appears inside the reward label (元) instead of
            // in the unit view. A null value shows as empty text, since TextView treats null as an
            // empty string.
            case "22":
                holder.prize_style_text.setText("红包");
                holder.prize_number.setText(resultBean.getRandomMoney());
                holder.prize_number.setTextSize(40);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("现金红包(元)");
                holder.prize_detail_text.setText("随机现金红包");

                break;
            // Most cases from here follow one pattern: style 奖品 (prize), number 免费 at size 37 or
            // 38, the unit view hidden, and the reward and detail labels set to the item name.
            // Between such cases only the labels and sometimes the size differ.
            case "42":
                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("按摩棒");
                holder.prize_detail_text.setText("按摩棒");

                break;
            // Case 41 is listed after 42. A switch matches each label independently, so the order
            // of cases does not change which one runs.
            case "41":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("功夫茶具");
                holder.prize_detail_text.setText("功夫茶具");

                break;
            // Case 57 puts the word 现金 (cash) in the number view at size 40 rather than an amount.
            // The reward and detail labels both read 现金红包.
            case "57":

                holder.prize_style_text.setText("红包");
                holder.prize_number.setText("现金");
                holder.prize_number.setTextSize(40);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("现金红包");
                holder.prize_detail_text.setText("现金红包");

                break;
            // Cases 24 to 30 follow the free-prize pattern at size 38. In 24 to 27 the detail text
            // adds a quantity word (一双, 一个, 一辆, 一个) that the reward label leaves out.
            case "24":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("居家棉拖鞋");
                holder.prize_detail_text.setText("居家棉拖鞋一双");

                break;
            case "25":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("保温杯");
                holder.prize_detail_text.setText("保温杯一个");

                break;
            case "26":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("遥控玩具车");
                holder.prize_detail_text.setText("玩具遥控赛车一辆");

                break;
            case "27":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("迷你暖风机");
                holder.prize_detail_text.setText("迷你暖风机一个");

                break;
            case "28":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                // Cases 28, 29 and 30 set the reward label and the detail text to the same string.
                holder.prize_gold_or_hongbao.setText("医用口罩");
                holder.prize_detail_text.setText("医用口罩");

                break;
            case "29":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("抗病毒");
                holder.prize_detail_text.setText("抗病毒");

                break;
            case "30":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("消毒湿巾纸");
                holder.prize_detail_text.setText("消毒湿巾纸");

                break;
            // Cases 34, 35 and 36 continue the free-prize pattern at size 38 with matching reward
            // and detail labels.
            case "34":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("桌面电风扇");
                holder.prize_detail_text.setText("桌面电风扇");

                break;
            case "35":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("家用脸盆");
                holder.prize_detail_text.setText("家用脸盆");

                break;
            case "36":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("家居凉拖鞋");
                holder.prize_detail_text.setText("家居凉拖鞋");

                break;
            // Case 37 uses the style 大礼包 (gift pack) instead of 奖品. Otherwise it follows the
            // free-prize pattern.
            case "37":

                holder.prize_style_text.setText("大礼包");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("创业大礼包");
                holder.prize_detail_text.setText("创业大礼包");

                break;
            // Case 38 is styled as a coupon (优惠券) but shows 免费 in the number view rather than an
            // amount, unlike coupon cases 21 and 43.
            case "38":

                holder.prize_style_text.setText("优惠券");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("现金抵扣券");
                holder.prize_detail_text.setText("现金抵扣券");

                break;
            // 39 and 40 share one body. The nested check sets the style label, 意外险 (accident
            // insurance) for 39 and 重疾险 (critical-illness insurance) for 40. Both then get the
            // same 健康大礼包 reward and detail labels.
            case "39":
            case "40":

                if (giftId.equals("39")) {
                    holder.prize_style_text.setText("意外险");
                } else {
                    if (giftId.equals("40")) {
                        holder.prize_style_text.setText("重疾险");
                    } else {
                        holder.prize_style_text.setText("大礼包");
                    }
                }

                // From here to the break the settings are common to 39 and 40: 免费 at size 38 with
                // the unit view hidden.
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("健康大礼包");
                holder.prize_detail_text.setText("健康大礼包");

                break;
            // Case 43 shows the amount 1000 at size 36, smaller than the 45 used for the two- and
            // three-digit amounts, and is styled as a coupon.
            case "43":

                holder.prize_style_text.setText("优惠券");
                holder.prize_number.setText("1000");
                holder.prize_number.setTextSize(36);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("现金抵扣券");
                holder.prize_detail_text.setText("小狗吸尘器抵扣券");

                break;
            case "44":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("迷你加湿器");
                holder.prize_detail_text.setText("迷你加湿器");

                break;
            // Among the cases listed from here down to 120, free-prize rows use size 37. The
            // amount cases 46, 47, 55 and 94 keep their own sizes. The run from 122 to 140 uses
            // 38, and 141 to 147 return to 37.
            case "45":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("黑金色剃须刀");
                holder.prize_detail_text.setText("黑金色剃须刀");

                break;
            // Cases 46 and 47 are health-check vouchers (体检券) shown as the amounts 299 and 598 at
            // size 45. The unit view is hidden, and the detail text carries 元 instead.
            case "46":

                holder.prize_style_text.setText("体检券");
                holder.prize_number.setText("299");
                holder.prize_number.setTextSize(45);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("体检券");
                holder.prize_detail_text.setText("299元单人体检券");

                break;
            // Case 47 has the same style and reward labels as 46. Only the amount and the detail
            // text, which names a two-person voucher, differ.
            case "47":

                holder.prize_style_text.setText("体检券");
                holder.prize_number.setText("598");
                holder.prize_number.setTextSize(45);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("体检券");
                holder.prize_detail_text.setText("598元父母双人体检券");

                break;
            // Cases 48 to 53 follow the free-prize pattern at size 37. In 48 and 52 the detail
            // text is longer than the reward label.
            case "48":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("刀具五件套");
                holder.prize_detail_text.setText("德国刀具五件套");

                break;
            case "49":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("洗衣液");
                holder.prize_detail_text.setText("洗衣液");

                break;
            case "50":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("内衣收纳盒");
                holder.prize_detail_text.setText("内衣收纳盒");

                break;
            case "51":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("USB电子秤");
                holder.prize_detail_text.setText("USB电子秤");

                break;
            case "52":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("折叠晴雨伞");
                holder.prize_detail_text.setText("自动折叠晴雨伞");

                break;
            case "53":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("灭蚊灯");
                holder.prize_detail_text.setText("灭蚊灯");

                break;
            case "54":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("华为Mate40");
                holder.prize_detail_text.setText("华为Mate40");

                break;
            // Case 55 is the only cash amount with a decimal, 6.6. Like cases 9, 10, 11 and 14 it
            // shows the unit view, at size 45.
            case "55":

                holder.prize_style_text.setText("红包");
                holder.prize_number.setText("6.6");
                holder.prize_number.setTextSize(45);
                holder.prize_danwei.setVisibility(View.VISIBLE);
                holder.prize_gold_or_hongbao.setText("现金红包");
                holder.prize_detail_text.setText("6.6元现金红包");

                break;
            // Cases 58 onward return to the free-prize pattern at size 37, with the reward and
            // detail labels holding the same item name.
            case "58":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("手持风扇");
                holder.prize_detail_text.setText("手持风扇");

                break;
            case "59":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("品质抽纸");
                holder.prize_detail_text.setText("品质抽纸");

                break;
            case "60":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("饮茶水壶");
                holder.prize_detail_text.setText("饮茶水壶");

                break;
            case "61":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("iphone 12 pro");
                holder.prize_detail_text.setText("iphone 12 pro");

                break;
            case "62":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("甘甜丑橘");
                holder.prize_detail_text.setText("甘甜丑橘");

                break;
            case "63":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("红米9A");
                holder.prize_detail_text.setText("红米9A");

                break;
            case "64":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("夏日凉席");
                holder.prize_detail_text.setText("夏日凉席");

                break;
            case "65":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("vivo X60 pro");
                holder.prize_detail_text.setText("vivo X60 pro");

                break;
            case "66":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("5元话费券");
                holder.prize_detail_text.setText("5元话费券");

                break;
            // Case 67 is styled 奖品 and shows 免费, unlike the health-check voucher cases 46 and 47,
            // which show amounts.
            case "67":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("孝心体检券");
                holder.prize_detail_text.setText("孝心体检券");

                break;
            case "69":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("养生枸杞");
                holder.prize_detail_text.setText("养生枸杞");

                break;
            case "70":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("空调被");
                holder.prize_detail_text.setText("空调被");

                break;
            case "71":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("洗衣机");
                holder.prize_detail_text.setText("洗衣机");

                break;
            case "72":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("免洗拖把");
                holder.prize_detail_text.setText("免洗拖把");

                break;
            case "74":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("吹风机");
                holder.prize_detail_text.setText("吹风机");

                break;
            case "75":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("厨房置物架");
                holder.prize_detail_text.setText("厨房置物架");

                break;
            case "76":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("多功能插板");
                holder.prize_detail_text.setText("多功能插板");

                break;
            case "78":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("脊椎按摩器");
                holder.prize_detail_text.setText("脊椎按摩器");

                break;
            case "79":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("无线蓝牙耳机");
                holder.prize_detail_text.setText("无线蓝牙耳机");

                break;
            case "80":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("冬季水杯");
                holder.prize_detail_text.setText("冬季水杯");

                break;
            case "81":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("按摩椅");
                holder.prize_detail_text.setText("按摩椅");

                break;
            case "82":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("收纳箱");
                holder.prize_detail_text.setText("收纳箱");

                break;
            case "83":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("空气加湿器");
                holder.prize_detail_text.setText("空气加湿器");

                break;
            case "84":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("创意洗菜篮");
                holder.prize_detail_text.setText("创意洗菜篮");

                break;
            case "85":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("交通意外险");
                holder.prize_detail_text.setText("交通意外险");

                break;
            case "87":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("浴室防滑垫");
                holder.prize_detail_text.setText("浴室防滑垫");

                break;
            case "89":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("陶瓷砂锅");
                holder.prize_detail_text.setText("陶瓷砂锅");

                break;
            case "90":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("床上书桌");
                holder.prize_detail_text.setText("床上书桌");

                break;
            case "91":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("毛球修剪器");
                holder.prize_detail_text.setText("毛球修剪器");

                break;
            case "92":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("毛绒坐垫");
                holder.prize_detail_text.setText("毛绒坐垫");

                break;
            case "93":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("原浆抽纸");
                holder.prize_detail_text.setText("原浆抽纸");

                break;
            // Case 94 is a gold-coin reward of 88888 at size 25, the smallest size used anywhere
            // in the switch. Like 12 and 13 it hides the unit view and uses the 金币奖励 reward label.
            case "94":

                holder.prize_style_text.setText("金币");
                holder.prize_number.setText("88888");
                holder.prize_number.setTextSize(25);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("金币奖励");
                holder.prize_detail_text.setText("88888金币");

                break;
            case "95":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("高档保温杯");
                holder.prize_detail_text.setText("高档保温杯");

                break;
            case "96":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("实木衣架");
                holder.prize_detail_text.setText("实木衣架");

                break;
            case "98":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("吸水防滑垫");
                holder.prize_detail_text.setText("吸水防滑垫");

                break;
            case "99":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("电子秤");
                holder.prize_detail_text.setText("电子秤");

                break;
            case "100":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("充电无线鼠标");
                holder.prize_detail_text.setText("充电无线鼠标");

                break;
            case "101":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("新冠病毒意外险");
                holder.prize_detail_text.setText("新冠病毒意外险");

                break;
            case "103":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("洗碗手套");
                holder.prize_detail_text.setText("洗碗手套");

                break;
            case "105":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("新春挂件");
                holder.prize_detail_text.setText("新春挂件");

                break;
            case "106":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("过年糖果盘");
                holder.prize_detail_text.setText("过年糖果盘");

                break;
            case "107":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("24小时家庭医生");
                holder.prize_detail_text.setText("24小时家庭医生");

                break;
            case "109":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("原木餐巾纸");
                holder.prize_detail_text.setText("原木餐巾纸");

                break;
            case "110":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("耐高温水杯");
                holder.prize_detail_text.setText("耐高温水杯");

                break;
            case "111":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("吸水厚毛巾");
                holder.prize_detail_text.setText("吸水厚毛巾");

                break;
            case "113":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("黑科技扫把");
                holder.prize_detail_text.setText("黑科技扫把");

                break;
            case "114":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("头部抓痒按摩器");
                holder.prize_detail_text.setText("头部抓痒按摩器");

                break;
            case "115":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("中国红口罩");
                holder.prize_detail_text.setText("中国红口罩");

                break;
            // Case 116 sets exactly the same labels and size as case 85, so the two ids render
            // identical rows.
            case "116":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("交通意外险");
                holder.prize_detail_text.setText("交通意外险");

                break;
            case "118":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("防脱发牛角梳");
                holder.prize_detail_text.setText("防脱发牛角梳");

                break;
            case "119":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("德国补鞋胶水");
                holder.prize_detail_text.setText("德国补鞋胶水");

                break;
            case "120":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("剪指甲刀全套");
                holder.prize_detail_text.setText("剪指甲刀全套");

                break;
            // From case 122 through 140 the free-prize rows use size 38. 122, 123 and 127 name
            // amounts only inside their labels, while the number view still shows 免费.
            case "122":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("5000元体验金");
                holder.prize_detail_text.setText("5000元体验金");

                break;
            case "123":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("10元组合券");
                holder.prize_detail_text.setText("10元组合券");

                break;
            case "124":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("迷你小风扇");
                holder.prize_detail_text.setText("迷你小风扇");

                break;
            case "125":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("防晒袖套");
                holder.prize_detail_text.setText("防晒袖套");

                break;
            case "126":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("夏季凉拖鞋");
                holder.prize_detail_text.setText("夏季凉拖鞋");

                break;
            case "127":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("50元组合券");
                holder.prize_detail_text.setText("50元组合券");

                break;
            case "129":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("遮阳伞两用");
                holder.prize_detail_text.setText("遮阳伞两用");

                break;
            // Case 130 and case 140 set identical labels, so those two ids also render the same
            // row.
            case "130":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("厨房抹布");
                holder.prize_detail_text.setText("厨房抹布");

                break;
            case "131":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("大肚杯");
                holder.prize_detail_text.setText("大肚杯");

                break;
            // Case 133 shares its reward label with case 25. Its detail text has no 一个 quantity
            // word.
            case "133":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("保温杯");
                holder.prize_detail_text.setText("保温杯");

                break;
            case "134":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("保鲜膜");
                holder.prize_detail_text.setText("保鲜膜");

                break;
            case "135":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("一箱苹果");
                holder.prize_detail_text.setText("一箱苹果");

                break;
            // Case 136's detail text appends the coupon condition in parentheses: 满100减5元, 5 off a
            // spend of 100.
            case "136":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("5元电费券");
                holder.prize_detail_text.setText("5元电费券(满100减5元)");

                break;
            case "137":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("东北大米");
                holder.prize_detail_text.setText("东北大米");

                break;
            case "139":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("加厚袜子");
                holder.prize_detail_text.setText("加厚袜子");

                break;
            case "140":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(38);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("厨房抹布");
                holder.prize_detail_text.setText("厨房抹布");

                break;
            // Cases 141 to 147 use size 37 again. Each sets the reward and detail labels to the
            // same item name.
            case "141":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("小太阳取暖器");
                holder.prize_detail_text.setText("小太阳取暖器");

                break;
            case "143":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("空调扇");
                holder.prize_detail_text.setText("空调扇");

                break;
            case "144":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("玻璃杯");
                holder.prize_detail_text.setText("玻璃杯");

                break;
            case "145":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("空气净化器");
                holder.prize_detail_text.setText("空气净化器");

                break;
            case "146":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("凉拖鞋");
                holder.prize_detail_text.setText("凉拖鞋");

                break;
            case "147":

                holder.prize_style_text.setText("奖品");
                holder.prize_number.setText("免费");
                holder.prize_number.setTextSize(37);
                holder.prize_danwei.setVisibility(View.GONE);
                holder.prize_gold_or_hongbao.setText("吸水毛巾");
                holder.prize_detail_text.setText("吸水毛巾");

                break;

        }

        // The status is matched by exact string against five values. It must be non-null, because
        // equals is called on it rather than on the literal. Any other value skips the whole
        // chain, leaving both backgrounds, the status label and both icons as the row's previous
        // binding left them.
        String lotterStatus = resultBean.getLotterStatus();
        // Unclaimed (未领取): the not-received top background, the detailed lower background, the
        // pending icon shown and the time icon hidden.
        if (lotterStatus.equals("未领取")) {
            holder.re01.setBackgroundResource(R.drawable.prize_not_received);
            holder.re02.setBackgroundResource(R.drawable.gold_prize_detail_bkg);
            holder.prize_detail_time.setText(validityData);
            holder.prize_detail_count.setText("未领取");

            // Each branch sets both icons, one VISIBLE and one GONE. A recycled row therefore
            // never keeps the icon from its previous status, as long as the new status is one of
            // the five.
            holder.prize_image_time.setVisibility(View.GONE);
            holder.prize_image_fafang.setVisibility(View.VISIBLE);
            holder.prize_image_fafang.setBackgroundResource(R.drawable.prize_received_uning);
        } else if (lotterStatus.equals("发放中")) {
            // Issuing (发放中) matches the unclaimed branch apart from the status label and the icon
            // drawable, prize_received_ing instead of prize_received_uning.
            holder.re01.setBackgroundResource(R.drawable.prize_not_received);
            holder.re02.setBackgroundResource(R.drawable.gold_prize_detail_bkg);

            holder.prize_detail_time.setText(validityData);
            holder.prize_detail_count.setText("发放中");

            holder.prize_image_time.setVisibility(View.GONE);
            holder.prize_image_fafang.setVisibility(View.VISIBLE);
            holder.prize_image_fafang.setBackgroundResource(R.drawable.prize_received_ing);
        } else if (lotterStatus.equals("领取失败")) {
            // Claim failed (领取失败): a failure top background and failure icon. The status label
            // shows getPayScreenName from the record rather than fixed text, so its content
            // depends on that field.
            holder.re01.setBackgroundResource(R.drawable.prize_failed_received);
            holder.re02.setBackgroundResource(R.drawable.gold_prize_detail_bkg);

            holder.prize_detail_time.setText(validityData);
            holder.prize_detail_count.setText(resultBean.getPayScreenName());

            holder.prize_image_time.setVisibility(View.GONE);
            holder.prize_image_fafang.setVisibility(View.VISIBLE);
            holder.prize_image_fafang.setBackgroundResource(R.drawable.prize_received_failed);
        } else if (lotterStatus.equals("已领取")) {
            // Claimed (已领取) switches the lower area to the undetailed background and shows the
            // time icon instead of the status icon. The status label reads 发放成功 (issued
            // successfully).
            holder.re01.setBackgroundResource(R.drawable.prize_received);
            holder.re02.setBackgroundResource(R.drawable.gold_prize_undetail_bkg);
            // This branch and the expired branch do not write validityData. Here the time label is
            // filled only by the line after the chain.
            holder.prize_detail_count.setText("发放成功");

            holder.prize_image_fafang.setVisibility(View.GONE);
            holder.prize_image_time.setVisibility(View.VISIBLE);
            holder.prize_image_time.setBackgroundResource(R.drawable.prize_received_time);
        } else if (lotterStatus.equals("已过期")) {
            // Expired (已过期) uses the same two backgrounds as claimed. Only the label, 奖品过期 (prize
            // expired), and the out-of-time icon differ.
            holder.re01.setBackgroundResource(R.drawable.prize_received);
            holder.re02.setBackgroundResource(R.drawable.gold_prize_undetail_bkg);
            holder.prize_detail_count.setText("奖品过期");

            holder.prize_image_fafang.setVisibility(View.GONE);
            holder.prize_image_time.setVisibility(View.VISIBLE);
            holder.prize_image_time.setBackgroundResource(R.drawable.prize_received_out_time);
        }


        // Runs for every row after the status chain. The time label therefore shows createTime
        // whichever status branch ran, replacing the validityData written by the first three
        // branches.
        holder.prize_detail_time.setText(createTime);

    }

    @Override
    public int getItemCount() {
        // RecyclerView binds only positions below this count. It reads the same list the
        // constructor stored, so the list must be non-null here, since size is called on it
        // directly.
        return list.size();
    }

    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        // Replaces any earlier listener. Passing null stops click forwarding, because the click
        // handler checks for null before calling it.
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 自定义一个回调接口来实现Click事件
     */
    public interface onItemClickListener {
        /**
         * position is the holder's adapter position at the moment of the tap, and bean is the list
         * element at that same index.
         */
        void onItemClick(int position, ScorePrizeBean.ResultBean bean);
    }


    /**
     * Holds the row's child views so each bind sets properties without searching the view tree
     * again. Being static, it keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * The inflated row itself, also available as itemView from the base class.
         */
        View view;

        /**
         * re01 and re02 receive the status-dependent backgrounds: re01 one of three top drawables,
         * re02 the detailed or undetailed lower drawable.
         */
        RelativeLayout re01, re02;
        /**
         * prize_style_text, prize_number, prize_danwei, prize_gold_or_hongbao and
         * prize_detail_text are set by the gift-id switch. prize_detail_count is set by the status
         * chain, and prize_detail_time by the status chain and the final line of onBindViewHolder.
         */
        TextView prize_style_text, prize_number, prize_danwei, prize_gold_or_hongbao, prize_detail_text, prize_detail_time, prize_detail_count, prize_detail_last;
        /**
         * After a bind with a known status exactly one of these is visible: prize_image_fafang for
         * unclaimed, issuing or failed, and prize_image_time for claimed or expired.
         */
        ImageView prize_image_fafang, prize_image_time;

        public ViewHolder(@NonNull View itemView) {
            // Passes the row to the base class, which exposes it as itemView. The click handler in
            // onBindViewHolder attaches to that view.
            super(itemView);

            this.view = itemView;
            // Every id looked up here must exist in gold_prize_item. Otherwise findViewById
            // returns null and the first bind that touches that view throws.
            re01 = (RelativeLayout) itemView.findViewById(R.id.re_01);
            prize_style_text = (TextView) itemView.findViewById(R.id.prize_style_text);
            prize_number = (TextView) itemView.findViewById(R.id.prize_number);
            prize_danwei = (TextView) itemView.findViewById(R.id.prize_danwei);
            prize_gold_or_hongbao = (TextView) itemView.findViewById(R.id.prize_gold_or_hongbao);

            // Lookups follow the same split as the backgrounds: re_01 with the amount labels
            // above, re_02 with the detail, status and icon views below.
            re02 = (RelativeLayout) itemView.findViewById(R.id.re_02);
            prize_detail_text = (TextView) itemView.findViewById(R.id.prize_detail_text);
            prize_detail_time = (TextView) itemView.findViewById(R.id.prize_detail_time);
            prize_detail_count = (TextView) itemView.findViewById(R.id.prize_detail_count);
            prize_image_fafang = (ImageView) itemView.findViewById(R.id.prize_image_fafang);
            prize_image_time = (ImageView) itemView.findViewById(R.id.prize_image_time);
            prize_detail_last = (TextView) itemView.findViewById(R.id.prize_detail_last);
        }
    }


}
