/*
 * Callback interface whose single method receives a work type name and its string value.
 */
package com.zenratix.kankanlife.personal_collection;

public interface Get_Work_Type {
    void getworktype(String workTypeName, String workType);
}
