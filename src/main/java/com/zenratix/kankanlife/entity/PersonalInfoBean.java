/*
 * Models a reply made of an int code and a nested result holding profile strings: sex, a birth
 * text, constellation, zodiac, education, profession, and province, city and country names.
 * Neither level has setters, so values arrive only through field-level filling such as JSON
 * deserialization. A newly constructed instance has code 0 and a null result.
 */
package com.zenratix.kankanlife.entity;

public class PersonalInfoBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    /**
     * Returns null when the reply had no result object, so check it before reading the nested
     * getters.
     */
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String sex;
        /**
         * The birth value is kept as the received text and is not parsed into a date type.
         */
        private String birthStr;
        private String constellation;
        private String zodiac;
        private String education;
        private String profession;
        private String provincename;
        private String cityname;
        private String countryname;

        public String getSex() {
            return sex;
        }

        public String getBirthStr() {
            return birthStr;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getZodiac() {
            return zodiac;
        }

        public String getEducation() {
            return education;
        }

        public String getProfession() {
            return profession;
        }

        public String getProvincename() {
            return provincename;
        }

        public String getCityname() {
            return cityname;
        }

        public String getCountryname() {
            return countryname;
        }
    }
}
