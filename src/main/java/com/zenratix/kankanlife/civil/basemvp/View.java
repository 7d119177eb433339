/*
 * Callbacks for a screen: one receives loaded data, the other reports failure.
 */
package com.zenratix.kankanlife.civil.basemvp;

/**
 * 显示的接口
 */
public interface View {
  void getDataSuccess(Object data);

  void getDataFail();
}
