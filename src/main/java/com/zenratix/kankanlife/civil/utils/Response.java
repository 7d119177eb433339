package com.zenratix.kankanlife.civil.utils;

/**
 * Server reply carrying a result of type T; the civil models name it only as the type of the
 * data their Observable emits.
 */
public class Response<T> {
}
