/*
 * Parses the reply of a person lookup in three layers: an outer state and description, an inner
 * code and description, then the person's data. The data holds a library id, name, ID number,
 * phone and a list of verification types. Each type carries its text and an address from province
 * down to village. Callers reach the person through getResult().getData(), and any layer is null
 * when the JSON leaves it out, so each step needs a check.
 */
package com.zenratix.kankanlife.civil.bean;

import java.util.List;

public class Civil_QueryID {
    private int state;
    private String describe;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int code;
        private String desc;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A Long rather than a long, so a missing or null libid stays null instead of reading
             * as 0.
             */
            private Long libid;
            private String personName;
            private String identityNumber;
            private String telphone;
            /**
             * Null, not an empty list, when the JSON has no types entry.
             */
            private List<TypesBean> types;

            public Long getLibid() {
                return libid;
            }

            public String getPersonName() {
                return personName;
            }

            public String getIdentityNumber() {
                return identityNumber;
            }

            public String getTelphone() {
                return telphone;
            }

            public List<TypesBean> getTypes() {
                return types;
            }

            public static class TypesBean {
                /**
                 * A primitive int, so a missing verifytype reads as 0 and cannot be told apart
                 * from a real 0.
                 */
                private int verifytype;
                private String verifytypeText;
                private String provinceName;
                private String cityName;
                private String countryName;
                private String townName;
                private String villageName;

                public int getVerifytype() {
                    return verifytype;
                }

                public String getVerifytypeText() {
                    return verifytypeText;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getCountryName() {
                    return countryName;
                }

                public String getTownName() {
                    return townName;
                }

                public String getVillageName() {
                    return villageName;
                }
            }
        }
    }
}
