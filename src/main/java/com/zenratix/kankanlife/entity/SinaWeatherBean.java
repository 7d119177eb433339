/*
 * Models a weather reading for one city: the city name, and a nested today block with a condition
 * text and current, high and low temperatures, all as strings. Only today and the current
 * temperature have setters. Callers can therefore replace or adjust those two, while the other
 * fields keep their parsed values.
 */
package com.zenratix.kankanlife.entity;

public class SinaWeatherBean {
    private String city;
    private TodayBean today;

    public String getCity() {
        return city;
    }

    public TodayBean getToday() {
        return today;
    }

    /**
     * Setting today to null makes getToday return null, so readers must check it before calling
     * its getters.
     */
    public void setToday(TodayBean today) {
        this.today = today;
    }

    public static class TodayBean {
        private String weather;
        private String temp;
        private String high_temp;
        private String low_temp;

        public String getWeather() {
            return weather;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getHigh_temp() {
            return high_temp;
        }

        public String getLow_temp() {
            return low_temp;
        }
    }
}
