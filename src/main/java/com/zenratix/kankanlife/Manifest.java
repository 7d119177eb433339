/*
 * Holds permission name strings as compile-time constants, grouped in a nested class so other code
 * can refer to them as Manifest.permission.NAME instead of repeating the literals.
 */
package com.zenratix.kankanlife;

public final class Manifest {
  /**
   * Static and never instantiated; each field is a constant that callers read directly.
   */
  public static final class permission {
    public static final java.lang.String KW_SDK_BROADCAST="com.zenratix.kankanlife.permission.KW_SDK_BROADCAST";

    public static final java.lang.String PROCESS_PUSH_MSG="com.zenratix.kankanlife.permission.PROCESS_PUSH_MSG";

    /**
     * Unlike most values here, this one has no ".permission." segment.
     */
    public static final java.lang.String bridge="com.zenratix.kankanlife.andpermission.bridge";

    public static final java.lang.String TT_PANGOLIN="com.zenratix.kankanlife.openadsdk.permission.TT_PANGOLIN";

    public static final java.lang.String PUSH_PROVIDER="com.zenratix.kankanlife.permission.PUSH_PROVIDER";

    public static final java.lang.String C2D_MESSAGE="com.zenratix.kankanlife.permission.C2D_MESSAGE";

    public static final java.lang.String JPUSH_MESSAGE="com.zenratix.kankanlife.permission.JPUSH_MESSAGE";

    /**
     * Here the package name comes at the end of the string rather than the start.
     */
    public static final java.lang.String kankanlife="getui.permission.GetuiService.com.zenratix.kankanlife";

    public static final java.lang.String MIPUSH_RECEIVE="com.zenratix.kankanlife.permission.MIPUSH_RECEIVE";

    /**
     * The ".push." segment sits before "permission", unlike its neighbours.
     */
    public static final java.lang.String MESSAGE="com.zenratix.kankanlife.push.permission.MESSAGE";

    public static final java.lang.String PUSH_WRITE_PROVIDER="com.zenratix.kankanlife.permission.PUSH_WRITE_PROVIDER";
  }
}
