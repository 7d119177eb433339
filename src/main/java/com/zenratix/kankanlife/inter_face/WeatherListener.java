/*
 * Callback through which WeatherModel.getWeather hands over its weather result.
 */
package com.zenratix.kankanlife.inter_face;

import com.zenratix.kankanlife.entity.SinaWeatherBean;

public interface WeatherListener {
    void back(SinaWeatherBean sinaWeatherBean);
}
