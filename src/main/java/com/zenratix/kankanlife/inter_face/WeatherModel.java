/*
 * Fetches weather in two ways and hands the results to listener callbacks. getWeather queries a
 * portal endpoint, adding city and province when the GPS info has a city, then fills a missing
 * current temperature with getTemp's hour-based estimate. getTencentWeather first looks up the
 * location by IP, then requests weather for that province and city and passes the city along with
 * the result. getIp reads a location cached as JSON in shared preferences.
 */
package com.zenratix.kankanlife.inter_face;

import android.net.Uri;

import cn.hutool.core.date.DateUtil;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.entity.IpBean;
import com.zenratix.kankanlife.entity.SinaWeatherBean;
import com.zenratix.kankanlife.entity.TencentWeatherBean;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import retrofit2.Call;

public class WeatherModel {
    public static void getWeather(WeatherListener weatherListener) {
        UserService userService = RetrofitManager.getInstance2().create(UserService.class);
        String url;
        // Without GPS info, or without a city, the plain endpoint is used; with a city, the
        // province is appended as returned.
        if (GpsUtil.getGpsInfo() != null) {
            String weatherCity = GpsUtil.getGpsInfo().getCity();
            String province = GpsUtil.getGpsInfo().getProvice();
            if (weatherCity != null) {
                url = "https://portal.vendor.example/news/weather/?city="
                        + weatherCity + "&province=" + province;
            } else {
                url = "https://portal.vendor.example/news/weather";
            }
        } else {
            url = "https://portal.vendor.example/news/weather";
        }
        Call call = userService.getWeather(url);
        new OkhttpPost<SinaWeatherBean>(call)
                .postRequest(new OkhttpPost.successResponse<SinaWeatherBean>() {
                    @Override
                    public void success(SinaWeatherBean object) {
                        // Today's temp is only estimated when missing; getTemp returns an existing
                        // value unchanged.
                        SinaWeatherBean.TodayBean today = object.getToday();
                        String temp = getTemp(today);
                        today.setTemp(temp);
                        object.setToday(today);
                        weatherListener.back(object);
                    }
                }, false);
    }

    /**
     * Returns the cached location, or null when the stored string is empty.
     */
    public static IpBean.ResultDTO getIp(){
        String value = (String) SPUtil.getParam(KKConfig.MyApplication_2,"tencent_ip_address", "");

        if (value != null && !value.equals("")){
            return GsonUtil.parseJsonToBean(value, IpBean.ResultDTO.class);
        }else {
            return null;
        }
    }

    public static void getTencentWeather(TencentListener listener) {
        UserService userService = RetrofitManager.getInstance2().create(UserService.class);
        String url = "https://h5.vendor.example/20200228/ws/address/ip";
        Call call = userService.getIp(url);
        new OkhttpPost<IpBean>(call).postRequest(new OkhttpPost.successResponse<IpBean>() {
            @Override
            public void success(IpBean object) {
                // Only state 200 leads to the second request, with province and city URL-encoded
                // into its query.
                if (object.getState() == 200){
                    IpBean.ResultDTO result = object.getResult();
                    String encode = Uri.encode(result.getProvince());
                    String encode1 = Uri.encode(result.getCity());
                    String weatherUrl = "https://wis.qq.com/weather/common?source=pc&weather_type=observe&province=" + encode + "&city=" + encode1;
                    Call tcWeather = userService.getTCWeather(weatherUrl);
                    new OkhttpPost<TencentWeatherBean>(tcWeather)
                            .postRequest(new OkhttpPost.successResponse<TencentWeatherBean>() {
                                @Override
                                public void success(TencentWeatherBean object) {
                                    // The city passed on comes from the IP lookup, not from the
                                    // weather reply.
                                    listener.back(object,result.getCity());
                                }
                            }, false);
                }
            }
        }, false);
    }


    /**
     * Estimates the current temperature from the day's range by the 24-hour clock with integer
     * division: for low 10 and high 23, sub is 13, so hours 0–7 and 15–19 give "13", 8–10 give
     * "16", 11–14 give "23" and 20–23 give the low "10". printNumber's outputs must parse as plain
     * integers, otherwise parseInt throws.
     */
    private static String getTemp(SinaWeatherBean.TodayBean today) {
        String temp = today.getTemp();
        if (temp != null)return temp;
        String low_temp = OtherTools.printNumber(today.getLow_temp());
        String high_temp = OtherTools.printNumber(today.getHigh_temp());
        int thisHour = DateUtil.thisHour(true);
        int startTemp = Integer.parseInt(low_temp);
        int endTemp = Integer.parseInt(high_temp);
        int sub = endTemp - startTemp;
        if (thisHour < 8 && thisHour >= 0) {
            //凌晨0-8 temp: low_Temp + (hig_temp - low_temp)/4
            return (startTemp + (sub / 4)) + "";
        } else if (thisHour < 11 && thisHour >= 8) {
            //上午8-11 temp: low_temp + (hig_temp - low_temp)/2
            return (startTemp + (sub / 2)) + "";
        } else if (thisHour < 15 && thisHour >= 11) {
            //中午11-15 temp：hig_temp
            return high_temp;
        } else if (thisHour < 20 && thisHour >= 15) {
            //下午15-20 temp: low_temp + (hig_temp - low_temp)/4
            return (startTemp + (sub / 4)) + "";
        }
        return low_temp;
    }
}
