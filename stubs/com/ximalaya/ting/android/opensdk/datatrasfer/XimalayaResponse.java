// Stand-in for the Ximalaya open SDK's XimalayaResponse (com.ximalaya.ting.android.opensdk.datatrasfer): base of the response models.
package com.ximalaya.ting.android.opensdk.datatrasfer;

public class XimalayaResponse {
}
