/*
 * Holds a state and a result listing agreements, each a title with a URL; the URL is stored as
 * plain text and its form is not checked.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import java.util.List;

public class BcOpenAgreementBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<AgreementListBean> agreementList;

        public List<AgreementListBean> getAgreementList() {
            return agreementList;
        }

        /**
         * Title and URL are independent strings, so either may be null when absent.
         */
        public static class AgreementListBean {
            private String agreementTitle;
            private String agreementUrl;

            public String getAgreementTitle() {
                return agreementTitle;
            }

            public String getAgreementUrl() {
                return agreementUrl;
            }
        }
    }
}
