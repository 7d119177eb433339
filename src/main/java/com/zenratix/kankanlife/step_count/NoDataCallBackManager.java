/*
 * Holds one static callback and forwards flag-count pairs to it.
 */
package com.zenratix.kankanlife.step_count;

public class NoDataCallBackManager {
	private static NoDataCallBack sNoDataCallBack;


	/**
	 * Stores the callback, replacing any earlier one.
	 */
	public static void getNoDataCallBack(NoDataCallBack noDataCallBack) {
		sNoDataCallBack = noDataCallBack;
	}

	/**
	 * Calls made while no callback is stored are dropped.
	 */
	public static void setNoDataCallBack(boolean is, int count) {
		if (sNoDataCallBack != null) {
			sNoDataCallBack.hasNodata(is, count);
		}
	}
}
