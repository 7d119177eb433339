/*
 * Declares no fields or methods, so it adds no behavior.
 */
package com.zenratix.kankanlife.utils;

public class EquipmentUtil {
}
