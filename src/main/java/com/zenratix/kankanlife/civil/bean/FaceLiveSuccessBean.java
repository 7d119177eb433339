/*
 * Parses a reply in the same three layers as the person lookup: an outer state and description, an
 * inner code and description, then data. The data holds a record id, a default photo string and a
 * flag about an ID-card picture.
 */
package com.zenratix.kankanlife.civil.bean;

public class FaceLiveSuccessBean {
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
             * A Long, so an absent recordId is null rather than 0.
             */
            private Long recordId;
            private String defaultPhoto;
            /**
             * A primitive boolean, so a missing idcardPic reads as false.
             */
            private boolean idcardPic;

            public Long getRecordId() {
                return recordId;
            }

            public String getDefaultPhoto() {
                return defaultPhoto;
            }

            public boolean isIdcardPic() {
                return idcardPic;
            }
        }
    }
}
