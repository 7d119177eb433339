/*
 * Shows a centred dialog holding a ViewPager fed by CarToonDialogAdapter, a row of two indicator
 * dots and a carousel that moves forward one page every five seconds. Tapping a page passes its
 * position to the onClick callback and dismisses the dialog. The carousel loop runs on a
 * background thread and posts messages to a Handler, which changes the page. mCarouselId works as
 * a generation counter: onStop increments it to end the loop. onStart then starts a fresh loop,
 * but only after a stop.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.CarToonDialogAdapter;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CarToonDialog extends AbstractDialog {

    private Context mContext;
    @BindView(R.id.car_toon_pager)
    ViewPager mCarToonPager;
    @BindView(R.id.car_toon_pager_point)
    LinearLayout mCarToonPagerPoint;
    @BindView(R.id.car_toon_re)
    RelativeLayout mCarToonRe;
    /**
     * Receives the tapped page position. When it is null, taps neither report anything nor dismiss
     * the dialog.
     */
    private CarToonDialog.onClick mOnClick;
    /**
     * The indicator dots in page order. Each dot's tag holds its index, which onPageSelected
     * compares with the selected page.
     */
    private List<ImageView> mPagerpointList = new ArrayList<>();

    public CarToonDialog(Context context, CarToonDialog.onClick mOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mOnClick = mOnClick;
    }

    @Override
    protected void initView() {

        // Width is 65% of the screen width, so a 1080 px screen gives 702 px.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.65f), ViewGroup.LayoutParams.WRAP_CONTENT);
        CarToonDialogAdapter carToonDialogAdapter = new CarToonDialogAdapter(mContext);
        mCarToonPager.setAdapter(carToonDialogAdapter);
        carToonDialogAdapter.setOnGuideClickListener(new CarToonDialogAdapter.OnGuideClickListener() {
            @Override
            public void onGuideClick(int position) {
                // The dialog is dismissed only when a callback exists.
                if (null != mOnClick) {
                    mOnClick.click(position);
                    dismiss();
                }
            }
        });

        // Both the list and the container are emptied so that they always hold the same dots.
        mPagerpointList.clear();
        mCarToonPagerPoint.removeAllViews();
        // Exactly two dots are created, whatever page count the adapter reports.
        for (int i = 0; i < 2; i++) {
            ImageView img = new ImageView(mContext);
            if (i == 0) {  //第一个点高亮一开始
                img.setBackgroundResource(R.drawable.view_pager_point_gray);
            } else {
                img.setBackgroundResource(R.drawable.view_pager_point_white);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The gap is 10 raw pixels, not dp, so it looks smaller on dense screens.
            params.rightMargin = 10;
            img.setTag(i); //将位置Position作为指示器的tag
            img.setLayoutParams(params);
            mCarToonPagerPoint.addView(img);
            mPagerpointList.add(img);
        }
        mCarToonPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (null != mPagerpointList && mPagerpointList.size() > 0) {
                    for (int i = 0; i < mPagerpointList.size(); i++) {
                        ImageView imv = mPagerpointList.get(i);
                        // The modulo maps any page index onto a dot. For example, position 5 with
                        // two dots lights dot 1.
                        if ((int) imv.getTag() == position % mPagerpointList.size()) {
                            imv.setBackgroundResource(R.drawable.view_pager_point_gray);    //选中状态
                        } else {
                            imv.setBackgroundResource(R.drawable.view_pager_point_white);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Returning false means no touch is consumed here, so events still reach normal handling.
        mCarToonRe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        //轮播
        startCarousel();
    }

    /**
     * Each carousel thread keeps the id it started with and loops only while that id still
     * matches. The field is volatile so the background thread sees increments made from onStop.
     */
    private volatile int mCarouselId;
    /**
     * Set by onStop so that onStart knows a restart is due.
     */
    private boolean mCarouselStopped;

    private void startCarousel() {
        // Incrementing before capturing the value invalidates any earlier loop, so only the newest
        // loop keeps posting.
        final int id = ++mCarouselId;
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                while (id == mCarouselId) {
                    SystemClock.sleep(5000);
                    // Checked again after the sleep, so a loop that is stopped during its wait
                    // posts nothing more.
                    if (id == mCarouselId) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts only after a stop; the first start comes from initView.
        if (mCarouselStopped) {
            mCarouselStopped = false;
            startCarousel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mCarouselStopped = true;
        // Bumping the id ends the running loop at its next check. removeMessages drops an advance
        // that is already queued.
        mCarouselId++;
        handler.removeMessages(0);
    }

    /**
     * Created without a Looper argument, so handleMessage runs on the looper of the thread that
     * constructs the dialog. The ViewPager must be changed on that UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                int item = mCarToonPager.getCurrentItem();
                // ViewPager clamps the item to the adapter's range, so on the last page this stays
                // put unless the adapter reports more pages.
                mCarToonPager.setCurrentItem(item + 1);
            }
        }

    };

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_car_toon);
    }

    /**
     * Receives the position of the tapped page.
     */
    public interface onClick {
        void click(int type);
    }
}
