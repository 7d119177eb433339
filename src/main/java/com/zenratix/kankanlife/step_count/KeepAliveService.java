/*
 * Keeps step counting alive by pairing with StepService through broadcasts. On Android 8.0 and
 * later, onCreate first makes this a foreground service. It then listens for the
 * "ServiceTwoKilled" action, and on receiving it restarts StepService. In onDestroy it broadcasts
 * "ServiceOneKilled" and removes the receiver registered in onCreate, so create and destroy must
 * stay paired.
 */
package com.zenratix.kankanlife.step_count;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.LogUtils;

public class KeepAliveService extends Service {
    String TAG = "TAG=";

	@Override
	public IBinder onBind(Intent intent) {
		// Only started, never bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		//设置service为前台服务，提高优先级
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			//Android8.0及以上以前台服务运行
			NotificationChannel channel = new NotificationChannel("step_service", "Step count", NotificationManager.IMPORTANCE_LOW);
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
			// The channel must exist before this call, because the builder names "step_service".
			// Below 8.0 the service runs unpromoted.
			startForeground(5595, new Notification.Builder(this, "step_service").setSmallIcon(R.drawable.ic_launcher).build());
		}
		registerBroadcast();

	}

	void registerBroadcast() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.zenratix.kankanlife.ServiceTwoKilled");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// The flag exists from Android 13; from Android 14 on, registering without it throws.
			// Only this app's own StepService sends this action.
			registerReceiver(mReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, intentFilter);
		}
	}

	// 收到另一服务被杀的广播后重新启动计步服务
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtils.info("ServiceOne onReceive 执行");
			Intent s2 = new Intent("com.zenratix.kankanlife.step_count.StepService");
			// An explicit component is required, because implicit service intents throw from
			// Android 5.0.
			s2.setComponent(new ComponentName("com.zenratix.kankanlife", "com.zenratix.kankanlife.step_count.StepService"));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// From 8.0, background starts need this call, and StepService must then call
				// startForeground promptly.
				startForegroundService(s2);
			} else {
				startService(s2);
			}
		}
	};


	@Override
	public void onDestroy() {
		Intent intentBro = new Intent();
		intentBro.setAction("com.zenratix.kankanlife.ServiceOneKilled");
		sendBroadcast(intentBro);

		// Unregistering balances registerBroadcast. Skipping it leaks the receiver.
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
}
