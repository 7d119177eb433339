/*
 * An empty class with no fields, methods or declared constructor.
 */
package com.zenratix.kankanlife.entity;

public class OLPeople{
}
