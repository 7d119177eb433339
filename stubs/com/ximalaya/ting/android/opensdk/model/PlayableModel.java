// Stand-in for the Ximalaya open SDK's PlayableModel (com.ximalaya.ting.android.opensdk.model): anything the player can play.
package com.ximalaya.ting.android.opensdk.model;

public class PlayableModel {
}
