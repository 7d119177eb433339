/*
 * Callback that receives a weather result together with its city name.
 */
package com.zenratix.kankanlife.inter_face;

import com.zenratix.kankanlife.entity.TencentWeatherBean;

public interface TencentListener {
    void back(TencentWeatherBean tencentWeatherBean,String city);
}
