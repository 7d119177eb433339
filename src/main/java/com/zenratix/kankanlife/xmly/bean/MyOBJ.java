/*
 * An empty subtype of XimalayaResponse, adding no fields or behaviour.
 */
package com.zenratix.kankanlife.xmly.bean;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class MyOBJ extends XimalayaResponse {
}
