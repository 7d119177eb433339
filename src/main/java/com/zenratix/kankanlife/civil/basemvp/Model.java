/*
 * Supplies the network result as an rx Observable of Response<Object>.
 */
package com.zenratix.kankanlife.civil.basemvp;

import com.zenratix.kankanlife.civil.utils.Response;

import rx.Observable;

/**
 * 请求数据
 */
public interface Model  {


  Observable<Response<Object>> getNetData();
}
