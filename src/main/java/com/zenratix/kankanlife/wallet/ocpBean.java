package com.zenratix.kankanlife.wallet;

/**
 * Description: 职业类型
 */
public class ocpBean {
}
