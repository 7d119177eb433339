/*
 * Turns a numeric status code into a modal SelfDialog carrying the Chinese message for that code,
 * with confirm and cancel buttons that both just dismiss it. inString runs a chain of independent
 * equality checks, so at most one dialog appears per call. A code outside 2001–2007 and 2010–2012
 * shows nothing and returns silently. Nothing is returned or stored, so the outcome is visible
 * only in what appears on screen.
 */
package com.zenratix.kankanlife.personal_collection;

import android.content.Context;

import com.zenratix.kankanlife.mine.SelfDialog;

public class ExceptionUtil {
    /**
     * context must be one a dialog can be shown in, because every matching branch builds and shows
     * a SelfDialog on it. For example, a state of 2004 creates one dialog reading 该公司已录入, while
     * 2008 or 0 passes every check and creates none.
     */
    public static void inString(int state, Context context) {
        // Code 2001 reports a failed database operation. Every later branch repeats this exact
        // dialog setup with only the message text changed.
        if (state == 2001) {
            // A fresh dialog is built on every matching call, so two calls with error codes
            // produce two separate dialogs instead of reusing one.
            SelfDialog selfDialog = new SelfDialog(context);
            selfDialog.setMessage("数据库操作失败");
            selfDialog.show();
            // The local selfDialog is effectively final, which is what lets the anonymous
            // listeners refer to it and dismiss exactly this instance.
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                }
            });
            // Cancel behaves the same as confirm: neither button starts a retry or any other
            // follow-up action.
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
        // Code 2002 reports that parameters were empty.
        if (state == 2002) {
            SelfDialog selfDialog = new SelfDialog(context);
            selfDialog.setMessage("参数为空");
            selfDialog.show();
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
        // Code 2003 reports that the company does not exist.
        if (state == 2003) {
            SelfDialog selfDialog = new SelfDialog(context);
            selfDialog.setMessage("该公司不存在");
            selfDialog.show();
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
        // Code 2004 reports that the company has already been entered.
        if (state == 2004) {
            SelfDialog selfDialog = new SelfDialog(context);
            selfDialog.setMessage("该公司已录入");
            selfDialog.show();
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
        // Code 2005 reports that the address was not found.
        if (state == 2005) {
            SelfDialog selfDialog = new SelfDialog(context);
            selfDialog.setMessage("地址未找到");
            selfDialog.show();
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
        // Code 2006 reports that the photo is empty.
        if (state == 2006) {
            SelfDialog selfDialog = new SelfDialog(context);
            selfDialog.setMessage("照片为空");
            selfDialog.show();
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
        // Code 2007 reports that creating a database table failed.
        if (state == 2007) {
            SelfDialog selfDialog = new SelfDialog(context);
            selfDialog.setMessage("数据库创建表失败");
            selfDialog.show();
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
        // The collection codes are checked in the order 2012, 2011, 2010. The order has no effect,
        // because each test is an exact match on a different value. Code 2012 means the user
        // exists but has not been collected.
        if (state == 2012) {
            SelfDialog selfDialog = new SelfDialog(context);
            selfDialog.setMessage("用户存在未采集");
            selfDialog.show();
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
        // Code 2011 means the user has not been collected and does not exist.
        if (state == 2011) {
            SelfDialog selfDialog = new SelfDialog(context);
            selfDialog.setMessage("用户未采集且不存在");
            selfDialog.show();
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
        // Code 2010 means collection for the user is complete. It still uses the same two-button
        // dialog as the other codes.
        if (state == 2010) {
            SelfDialog selfDialog = new SelfDialog(context);
            selfDialog.setMessage("用户采集完毕");
            selfDialog.show();
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
    }
}
