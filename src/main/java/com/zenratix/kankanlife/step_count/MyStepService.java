/*
 * Refuses binding by returning null and adds no other behaviour.
 */
package com.zenratix.kankanlife.step_count;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyStepService extends Service{


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
