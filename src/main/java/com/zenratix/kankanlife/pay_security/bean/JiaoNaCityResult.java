/*
 * Holds a parsed result as plain objects: an envelope with a message, an int code and one
 * DataBeanX payload, which carries two int counts and a list of WxyjBean entries. Each WxyjBean
 * stores charges, counts, flags and texts, plus two lists of nested entries, ShebaosBean and
 * FundsBean, each of which has its own hukou_type. No member computes anything. Every type is
 * filled through its setters and read back through its getters, so any rule about which values are
 * valid lives with the code that builds or reads these objects.
 */
package com.zenratix.kankanlife.pay_security.bean;

import java.util.List;

/**
 * Has only the implicit public no-argument constructor, so a fresh instance has msg and data null
 * and code 0 until the setters run. Readers must check data for null before going into the nested
 * payload.
 */
public class JiaoNaCityResult {

    private String msg;
    private DataBeanX data;
    private int code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored payload object itself, so a change made through it is seen by every
     * holder of this result.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested, so it can be created without an outer instance, as new
     * JiaoNaCityResult.DataBeanX(). The two counts default to 0 and wxyj defaults to null.
     */
    public static class DataBeanX {

        private int fund_vol;
        private int sb_vol;
        private List<WxyjBean> wxyj;

        public int getSb_vol() {
            return sb_vol;
        }

        public void setSb_vol(int sb_vol) {
            this.sb_vol = sb_vol;
        }

        public int getFund_vol() {
            return fund_vol;
        }

        public void setFund_vol(int fund_vol) {
            this.fund_vol = fund_vol;
        }

        /**
         * Returns the list reference that was set, not a copy. Adding to or removing from it
         * changes this bean, and it is null until setWxyj is called.
         */
        public List<WxyjBean> getWxyj() {
            return wxyj;
        }

        public void setWxyj(List<WxyjBean> wxyj) {
            this.wxyj = wxyj;
        }

        /**
         * One entry of the wxyj list. Its fields are independent of each other: nothing here
         * checks that charges, counts and flags agree, for example that funds is non-empty when
         * fund_buy is true.
         */
        public static class WxyjBean {

            /**
             * id and city_code are plain ints that default to 0, so an unset value cannot be told
             * apart from a real 0.
             */
            private int id;
            private int city_code;
            private String shebao_type;
            /**
             * The charge fields are doubles, so sums of them carry binary rounding. For example,
             * 0.1 + 0.2 gives 0.30000000000000004, so totals meant for display need rounding by
             * the caller.
             */
            private double shebao_charge;
            private double shebao_card_charge;
            private double fund_charge;
            private double package_charge;
            private int month;
            private int nums;
            /**
             * Boolean fields default to false, so a flag that was never set reads the same as one
             * set to false.
             */
            private boolean pack;
            private int inc_date;
            private boolean fund_buy;
            private boolean fund_buy2;
            private String shebao_note;
            private String fund_note;
            private double added_charge;
            private int addeds_num;
            private int addedf_num;
            private boolean hk_addr;
            private int firstM;
            private boolean sb_wage;
            private String shebao_desc;
            private String fund_desc;
            private List<ShebaosBean> shebaos;
            private List<FundsBean> funds;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCity_code() {
                return city_code;
            }

            public void setCity_code(int city_code) {
                this.city_code = city_code;
            }

            public String getShebao_type() {
                return shebao_type;
            }

            public void setShebao_type(String shebao_type) {
                this.shebao_type = shebao_type;
            }

            public double getShebao_charge() {
                return shebao_charge;
            }

            public void setShebao_charge(double shebao_charge) {
                this.shebao_charge = shebao_charge;
            }

            public double getShebao_card_charge() {
                return shebao_card_charge;
            }

            public void setShebao_card_charge(double shebao_card_charge) {
                this.shebao_card_charge = shebao_card_charge;
            }

            public double getFund_charge() {
                return fund_charge;
            }

            public void setFund_charge(double fund_charge) {
                this.fund_charge = fund_charge;
            }

            public double getPackage_charge() {
                return package_charge;
            }

            public void setPackage_charge(double package_charge) {
                this.package_charge = package_charge;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getNums() {
                return nums;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }

            /**
             * Boolean getters use the is prefix of the JavaBean convention rather than get, as in
             * isPack and isFund_buy2.
             */
            public boolean isPack() {
                return pack;
            }

            public void setPack(boolean pack) {
                this.pack = pack;
            }

            public int getInc_date() {
                return inc_date;
            }

            public void setInc_date(int inc_date) {
                this.inc_date = inc_date;
            }

            public boolean isFund_buy() {
                return fund_buy;
            }

            public void setFund_buy(boolean fund_buy) {
                this.fund_buy = fund_buy;
            }

            public boolean isFund_buy2() {
                return fund_buy2;
            }

            public void setFund_buy2(boolean fund_buy2) {
                this.fund_buy2 = fund_buy2;
            }

            public String getShebao_note() {
                return shebao_note;
            }

            public void setShebao_note(String shebao_note) {
                this.shebao_note = shebao_note;
            }

            public String getFund_note() {
                return fund_note;
            }

            public void setFund_note(String fund_note) {
                this.fund_note = fund_note;
            }

            public double getAdded_charge() {
                return added_charge;
            }

            public void setAdded_charge(double added_charge) {
                this.added_charge = added_charge;
            }

            public int getAddeds_num() {
                return addeds_num;
            }

            public void setAddeds_num(int addeds_num) {
                this.addeds_num = addeds_num;
            }

            public int getAddedf_num() {
                return addedf_num;
            }

            public void setAddedf_num(int addedf_num) {
                this.addedf_num = addedf_num;
            }

            public boolean isHk_addr() {
                return hk_addr;
            }

            public void setHk_addr(boolean hk_addr) {
                this.hk_addr = hk_addr;
            }

            public int getFirstM() {
                return firstM;
            }

            public void setFirstM(int firstM) {
                this.firstM = firstM;
            }

            public boolean isSb_wage() {
                return sb_wage;
            }

            public void setSb_wage(boolean sb_wage) {
                this.sb_wage = sb_wage;
            }

            public String getShebao_desc() {
                return shebao_desc;
            }

            public void setShebao_desc(String shebao_desc) {
                this.shebao_desc = shebao_desc;
            }

            public String getFund_desc() {
                return fund_desc;
            }

            public void setFund_desc(String fund_desc) {
                this.fund_desc = fund_desc;
            }

            /**
             * Like getFunds, returns the stored list itself, or null. An entry belongs to a
             * hukou_type only through that entry's own field.
             */
            public List<ShebaosBean> getShebaos() {
                return shebaos;
            }

            public void setShebaos(List<ShebaosBean> shebaos) {
                this.shebaos = shebaos;
            }

            public List<FundsBean> getFunds() {
                return funds;
            }

            public void setFunds(List<FundsBean> funds) {
                this.funds = funds;
            }

            /**
             * Groups a list of DataBean rows under one hukou_type int. Nothing stops two entries
             * in the same list from sharing a hukou_type, so a caller that looks one up must
             * choose which match to use.
             */
            public static class ShebaosBean {

                private int hukou_type;
                private List<DataBean> data;

                public int getHukou_type() {
                    return hukou_type;
                }

                public void setHukou_type(int hukou_type) {
                    this.hukou_type = hukou_type;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * Keeps three values exactly as set: i as an int, n as a String that may be null,
                 * and p as a double. None of them is checked or derived here.
                 */
                public static class DataBean {

                    private int i;
                    private String n;
                    private double p;

                    public int getI() {
                        return i;
                    }

                    public void setI(int i) {
                        this.i = i;
                    }

                    public String getN() {
                        return n;
                    }

                    public void setN(String n) {
                        this.n = n;
                    }

                    public double getP() {
                        return p;
                    }

                    public void setP(double p) {
                        this.p = p;
                    }
                }
            }

            /**
             * Stores max and min as separate doubles with no check that min is not above max. e
             * and p are likewise kept exactly as set.
             */
            public static class FundsBean {

                private int hukou_type;
                private double max;
                private double min;
                private double e;
                private double p;

                public int getHukou_type() {
                    return hukou_type;
                }

                public void setHukou_type(int hukou_type) {
                    this.hukou_type = hukou_type;
                }

                public double getMax() {
                    return max;
                }

                public void setMax(double max) {
                    this.max = max;
                }

                public double getMin() {
                    return min;
                }

                public void setMin(double min) {
                    this.min = min;
                }

                public double getE() {
                    return e;
                }

                public void setE(double e) {
                    this.e = e;
                }

                public double getP() {
                    return p;
                }

                public void setP(double p) {
                    this.p = p;
                }
            }
        }
    }
}
