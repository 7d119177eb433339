/*
 * Empty class with no fields or methods.
 */
package com.zenratix.kankanlife.entity;

public class GameListBean {
}
