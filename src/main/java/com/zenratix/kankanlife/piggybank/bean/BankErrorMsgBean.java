/*
 * Plain holder of four public String fields, read and written directly without accessors.
 */
package com.zenratix.kankanlife.piggybank.bean;

/**
 * <pre>
 * 小金库错误消息实体
 *     </pre>
 */

public class BankErrorMsgBean {

    public String RETCODE;
    public String RETMSG;
    public String code;
    public String msg;
}
