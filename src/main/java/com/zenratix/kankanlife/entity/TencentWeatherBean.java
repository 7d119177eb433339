package com.zenratix.kankanlife.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
@Data
public class TencentWeatherBean implements Serializable {
    @Data
    @EqualsAndHashCode
    public static class DataDTO implements Serializable {
        @Data
        @EqualsAndHashCode
        public static class ObserveDTO implements Serializable {
            private String degree;
            private String humidity;
            private String precipitation;
            private String pressure;
            private String update_time;
            private String weather;
            private String weather_code;
            private String weather_short;
            private String wind_direction;
            private String wind_power;
        }

        private ObserveDTO observe;
    }

    private DataDTO data;
    private String message;
    private int status;

}
