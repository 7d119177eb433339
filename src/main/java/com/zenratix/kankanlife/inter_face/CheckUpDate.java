/*
 * The update check's outcome is passed back as a message string.
 */
package com.zenratix.kankanlife.inter_face;

/*
 * 类的作用：检查更新回调
 */
public interface CheckUpDate {
    void check(String msg);
}
