/*
 * Read-only model of one reply: an int state plus a ResultBean that groups five optional sections,
 * namely basic user info, user details, and the employed, unemployed and never-employed records.
 * Every field is private, with a getter and no setter or constructor, so values can only be put in
 * reflectively, for instance by a JSON parser matching field names. Sections and fields missing
 * from the input stay null (objects, Integer, String) or zero (int, long, double). Many of these
 * fields reappear in PequestOfflineUploadParam, sometimes with a different type.
 */
package com.zenratix.kankanlife.personal_collection;

public class CerFragmentBean {
    /**
     * state reads 0 when absent, which cannot be told apart from a received 0.
     */
    private int state;
    /**
     * Null when the input has no result, so getResult() must be checked before reaching any
     * section.
     */
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Each of the five sections below is filled or left null on its own; none is created by
     * default.
     */
    public static class ResultBean {
        private TuserBaseinfoBean tuserBaseinfo;
        private TuserDetailBean tuserDetail;
        private TemployeeEntityBean temployeeEntity;
        /**
         * TunEmployeeEntityBean and TneveremployedBean are nested in the outer CerFragmentBean,
         * not in ResultBean, which closes before them, so their full names are
         * CerFragmentBean.TunEmployeeEntityBean and CerFragmentBean.TneveremployedBean.
         */
        private TunEmployeeEntityBean tunEmployeeEntity;
        private TneveremployedBean tneveremployed;

        public TuserBaseinfoBean getTuserBaseinfo() {
            return tuserBaseinfo;
        }

        public TuserDetailBean getTuserDetail() {
            return tuserDetail;
        }

        public TemployeeEntityBean getTemployeeEntity() {
            return temployeeEntity;
        }

        public TunEmployeeEntityBean getTunEmployeeEntity() {
            return tunEmployeeEntity;
        }

        public TneveremployedBean getTneveremployed() {
            return tneveremployed;
        }

        public static class TuserBaseinfoBean {
            private String registerName;
            private String telphone;
            /**
             * Integer rather than int, so birthday is null when absent, and auto-unboxing
             * getBirthday() into an int then throws NullPointerException; gender and nation read 0
             * instead.
             */
            private Integer birthday;
            private int gender;
            private int nation;

            public String getRegisterName() {
                return registerName;
            }

            public String getTelphone() {
                return telphone;
            }

            public Integer getBirthday() {
                return birthday;
            }

            public int getGender() {
                return gender;
            }

            public int getNation() {
                return nation;
            }
        }

        public static class TuserDetailBean {
            private String householdRegister;
            private int isSocialSecurity;
            private int education;
            /**
             * graduationTime is the only Integer in this section and may be null; education,
             * politicalOutlook and the other int fields read 0 when absent.
             */
            private Integer graduationTime;
            private String graduationSchool;
            private String major;
            private int politicalOutlook;
            private int registerResidence;
            private String grouptype;
            private String currentAddress;
            private int employState;

            public String getHouseholdRegister() {
                return householdRegister;
            }

            public int getIsSocialSecurity() {
                return isSocialSecurity;
            }

            public int getEducation() {
                return education;
            }

            public Integer getGraduationTime() {
                return graduationTime;
            }

            public String getGraduationSchool() {
                return graduationSchool;
            }

            public String getMajor() {
                return major;
            }

            public int getPoliticalOutlook() {
                return politicalOutlook;
            }

            public int getRegisterResidence() {
                return registerResidence;
            }

            public String getGrouptype() {
                return grouptype;
            }

            public String getCurrentAddress() {
                return currentAddress;
            }

            public int getEmployState() {
                return employState;
            }
        }

        public static class TemployeeEntityBean {
            private int workMode;
            private String companyName;
            private String companyTel;
            private int laborCount;
            /**
             * flexType and employeeChannel are Integers and may be null, unlike workMode,
             * laborCount, isTrain and isNewTown, which read 0 when missing.
             */
            private Integer flexType;
            /**
             * employeeTime is a long while rgstTime is kept as a String, so the two times arrive
             * in different forms.
             */
            private long employeeTime;
            private Integer employeeChannel;
            /**
             * income is a double; a missing value reads 0.0.
             */
            private double income;
            private int isTrain;
            private String location;
            private String workType;
            private String industryField;
            private int isNewTown;
            private String rgstTime;

            public int getWorkMode() {
                return workMode;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyTel() {
                return companyTel;
            }

            public int getLaborCount() {
                return laborCount;
            }

            public Integer getFlexType() {
                return flexType;
            }

            public long getEmployeeTime() {
                return employeeTime;
            }

            public Integer getEmployeeChannel() {
                return employeeChannel;
            }

            public double getIncome() {
                return income;
            }

            public int getIsTrain() {
                return isTrain;
            }

            public String getLocation() {
                return location;
            }

            public String getWorkType() {
                return workType;
            }

            public String getIndustryField() {
                return industryField;
            }

            public int getIsNewTown() {
                return isNewTown;
            }

            public String getRgstTime() {
                return rgstTime;
            }
        }
    }

    public static class TunEmployeeEntityBean {
        /**
         * unemployeeTime is a long and reads 0 when missing; unemployeeReason is an Integer that
         * may be null.
         */
        private long unemployeeTime;
        private Integer unemployeeReason;
        private String orginalCompany;

        public long getUnemployeeTime() {
            return unemployeeTime;
        }

        public Integer getUnemployeeReason() {
            return unemployeeReason;
        }

        public String getOrginalCompany() {
            return orginalCompany;
        }
    }

    public static class TneveremployedBean {
        /**
         * Reads 0 when the section exists but lacks the field; when the section itself is missing,
         * getTneveremployed() returns null instead.
         */
        private int neverEmployedtype;

        public int getNeverEmployedtype() {
            return neverEmployedtype;
        }
    }
}
