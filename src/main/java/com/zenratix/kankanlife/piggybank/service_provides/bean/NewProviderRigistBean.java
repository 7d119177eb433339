/*
 * Declares an empty class with no fields or methods.
 */
package com.zenratix.kankanlife.piggybank.service_provides.bean;

public class NewProviderRigistBean {
}
