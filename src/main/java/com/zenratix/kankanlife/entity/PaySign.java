/*
 * Declares a public class with no fields or methods of its own.
 */
package com.zenratix.kankanlife.entity;

public class PaySign {
}
