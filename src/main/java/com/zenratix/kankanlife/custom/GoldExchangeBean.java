/*
 * Declares no fields or methods, so it carries no data.
 */
package com.zenratix.kankanlife.custom;

public class GoldExchangeBean {
}
