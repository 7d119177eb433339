/*
 * Callback interface whose single method receives a menu name and an int menu id.
 */
package com.zenratix.kankanlife.personal_collection;

public interface GetMenuId {
    void getmenu(String menuName, int menuId);
}
