/*
 * Receives a flag and count relayed through NoDataCallBackManager.
 */
package com.zenratix.kankanlife.step_count;

public interface NoDataCallBack {

	void hasNodata(boolean is,int count);
}
