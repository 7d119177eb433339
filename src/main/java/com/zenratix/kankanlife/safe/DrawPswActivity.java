/*
 * Lets the user draw a gesture pattern on a GestureLock, either to create one or to verify and
 * delete the saved one, as chosen by the intent extras mIsCreat and type. initData loads the saved
 * digit string from the PswNum preferences into psw. init then hands psw to the lock through its
 * adapter as the correct gesture. The gesture listener collects each selected block id into
 * cashPsw and, when a gesture ends, acts on the count and on whether the lock reported a match.
 */
package com.zenratix.kankanlife.safe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sevenheaven.gesturelock.GestureLock;
import com.sevenheaven.gesturelock.GestureLockView;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.ArrayList;

public class DrawPswActivity extends BaseActivity {
	@BindView(R.id.draw_return)
	TextView drawReturn;
	@BindView(R.id.draw_title_name)
	TextView drawTitleName;
	@BindView(R.id.draw_titleble)
	RelativeLayout drawTitleble;
	@BindView(R.id.draw_logo)
	ImageView drawLogo;
	@BindView(R.id.draw_tips)
	TextView drawTips;
	@BindView(R.id.deaw_psw)
	GestureLock deawPsw;
	/**
	 * The pattern the lock treats as correct; it stays empty unless a stored string of at least
	 * four digits exists.
	 */
	private int[] psw = new int[]{};
	private boolean mCreatPsw;
	private String mType;
	/**
	 * Block ids of the current gesture, as strings in drawing order; cleared after each handled
	 * gesture.
	 */
	private ArrayList<String> cashPsw = new ArrayList<String>();
	/**
	 * Creation step: 1 while the first drawing is awaited, 2 while its confirmation is awaited.
	 */
	private int mCount = 1;
	private SharedPreferences mPswNum;
	private SharedPreferences.Editor mEdit;
	/**
	 * The first drawing's ids joined together; saved under "num" only once the confirmation
	 * matches.
	 */
	private String mNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_draw_psw);
		ButterKnife.bind(this);
		initData();
		init();

		deawPsw.setOnGestureEventListener(new GestureLock.OnGestureEventListener() {
			@Override
			public void onBlockSelected(int cId) {
				LogUtils.info("当前的点数:"+cId);
				cashPsw.add(cId + "");
			}
			@Override
			public void onUnmatchedExceedBoundary() {
				OtherTools.shortToast("输入5次错误!10秒后才能输入!");
			}
			@Override
			public void onGestureEvent(boolean matched) {
				OtherTools.shortToast("匹配: " + matched);
				if(mCreatPsw){
					// Fewer than four blocks is rejected; clearing both cashPsw and the lock lets
					// the user start the drawing over.
					if(cashPsw.size() < 4){
						OtherTools.shortToast("请至少绘制四个点!");
						cashPsw.clear();
						deawPsw.clear();
						return;
					}else if (cashPsw.size() >= 4){
						if(mCount ==1){
							// The first drawing becomes the expected pattern: ids 1,5,9,6 give psw
							// {1,5,9,6} and mNum "1596", and the lock is notified after psw is
							// replaced.
							psw = new int[cashPsw.size()];
							mNum = "";
							for(int i=0;i<cashPsw.size();i++){
								mNum = mNum + cashPsw.get(i);
								psw[i] = Integer.parseInt(cashPsw.get(i));
							}
							deawPsw.notifyDataChanged();
							mCount++;
							cashPsw.clear();
							deawPsw.clear();
							drawTips.setText("请再次绘制手势密码");
							OtherTools.shortToast("请再次确认手势密码");
						}else if(mCount==2){
							// matched compares the second drawing with the psw set in step one;
							// only a match saves and moves on to ActivityGroup, otherwise mCount
							// stays 2 for another try.
							if(matched){
								mEdit.putString("num", mNum);
								mEdit.commit();
								startActivity(new Intent(DrawPswActivity.this,ActivityGroup.class));
								cashPsw.clear();
								deawPsw.clear();
								OtherTools.shortToast("手势密码创建成功!");
								finish();
							}else{
								cashPsw.clear();
								deawPsw.clear();
								OtherTools.shortToast("请重新输入!");
							}
						}
					}
				}else{
					deawPsw.notifyDataChanged();
					// Delete mode checks the drawing against the stored pattern; a match writes
					// "123" to "num", which is shorter than four, so the next initData leaves psw
					// empty.
					if(mType.equals("delete")){
						if(cashPsw.size()< 4){
							OtherTools.shortToast("请至少绘制四个点!");
							cashPsw.clear();
							deawPsw.clear();
							return;
						}else{
							if(matched){
								OtherTools.shortToast("删除密码成功!");
								mEdit.putString("num", "123");
								mEdit.commit();
								startActivity(new Intent(DrawPswActivity.this,ActivityGroup.class));
								finish();
							}else{
								cashPsw.clear();
								deawPsw.clear();
								OtherTools.shortToast("与原密码不匹配!请重新绘制");
							}
						}
					}
					if(mType.equals("change")){
					}
				}
			}
		});
	}

	private void initData() {
		Intent intent = getIntent();
		mCreatPsw = intent.getBooleanExtra("mIsCreat", false);
		mType = intent.getStringExtra("type");
		if(mCreatPsw){
			drawTips.setText("请绘制手势密码");
		}else{
			drawTips.setText("请绘制原手势密码");
		}
		mPswNum = getSharedPreferences("PswNum", Context.MODE_PRIVATE);
		mEdit = mPswNum.edit();
		// Each stored character becomes one digit, so "1596" becomes {1,5,9,6}; the default "123"
		// is shorter than four, so psw keeps its empty initial value.
		String num = mPswNum.getString("num", "123");
		if(num.length()>=4){
			psw = new int[num.length()];			
			char[] cs = num.toCharArray();
			for(int i=0;i<cs.length;i++){
				psw[i] = Integer.parseInt(""+cs[i]);
			}
		}
	}

	private void init() {
		deawPsw.setAdapter(new GestureLock.GestureLockAdapter() {
			@Override
			public GestureLockView getGestureLockViewInstance(Context context, int id) {
				return new MyStyleLockView(context);
			}
			@Override
			public int[] getCorrectGestures() {
				// Returns the field itself, so replacing psw changes what the lock expects.
				return psw;
			}
			@Override
			public int getDepth() {
				return 3;
			}
			@Override
			public int getUnmatchedBoundary() {
				return 5;
			}
			@Override
			public int getBlockGapSize() {
				return 20;
			}
		});
	}

    @OnClick({ R.id.draw_return, R.id.draw_logo})
	public void onClick(View v) {
		// draw_logo is bound to this handler too, but only draw_return closes the screen.
		if (v.getId() == R.id.draw_return) {
			finish();
		}
	}
}
