/*
 * Models a response with a person's real name, card id and address, plus two pick lists: a duty
 * tree and a flat industry list. The duty tree nests four levels, DutyListBean, ListBeanX,
 * ListBean and ListBeanY. Each level has a code and a name, and every level but the last holds its
 * children in list. Every class below the outer bean is Serializable, so ResultBean can be passed
 * whole as an Intent extra.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import java.io.Serializable;
import java.util.List;

public class BCInfoShowBackBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Serialization only works because every nested class it reaches is also Serializable; adding
     * a field of a non-serializable type would make writing it fail.
     */
    public static class ResultBean implements Serializable {
        private String realName;
        private String userCardId;
        private String address;
        private List<DutyListBean> dutyList;
        private List<IndustryListBean> industryList;

        public String getRealName() {
            return realName;
        }

        public String getUserCardId() {
            return userCardId;
        }

        public String getAddress() {
            return address;
        }

        public List<DutyListBean> getDutyList() {
            return dutyList;
        }

        public List<IndustryListBean> getIndustryList() {
            return industryList;
        }

        public static class DutyListBean implements Serializable {
            private String dutyCode;
            private String dutyName;
            private List<ListBeanX> list;

            public String getDutyCode() {
                return dutyCode;
            }

            public String getDutyName() {
                return dutyName;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * Second duty level; its list field holds the third level, ListBean, which reuses the
             * same code and name pair.
             */
            public static class ListBeanX implements Serializable {
                private String dutyCode;
                private String dutyName;
                private List<ListBean> list;

                public String getDutyCode() {
                    return dutyCode;
                }

                public String getDutyName() {
                    return dutyName;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * Third duty level; its list holds ListBeanY leaves, which have no children of
                 * their own.
                 */
                public static class ListBean implements Serializable {
                    private String dutyCode;
                    private String dutyName;
                    private List<ListBeanY> list;

                    public String getDutyCode() {
                        return dutyCode;
                    }

                    public String getDutyName() {
                        return dutyName;
                    }

                    public List<ListBeanY> getList() {
                        return list;
                    }

                    /**
                     * Leaf level of the duty tree: a code and a name with no further list.
                     */
                    public static class ListBeanY implements Serializable {
                        private String dutyCode;
                        private String dutyName;

                        public String getDutyCode() {
                            return dutyCode;
                        }

                        public String getDutyName() {
                            return dutyName;
                        }
                    }
                }
            }
        }

        /**
         * Flat industry entry with a code and a name, kept apart from the nested duty tree.
         */
        public static class IndustryListBean implements Serializable {
            private String industryCode;
            private String industryName;

            public String getIndustryCode() {
                return industryCode;
            }

            public String getIndustryName() {
                return industryName;
            }
        }
    }
}
