/*
 * Declares an empty class with no fields or methods.
 */
package com.zenratix.kankanlife.card_collection;

public class PhotoBean {
}
