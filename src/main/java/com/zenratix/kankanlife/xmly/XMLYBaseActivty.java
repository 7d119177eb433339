/*
 * A base activity that receives Ximalaya player status callbacks for as long as it lives between
 * onCreate and onDestroy. onCreate tints the status bar and registers this activity with the
 * shared XmPlayerManager, and onDestroy unregisters it. Every callback has an empty body and
 * onError returns false, so a subclass overrides only the events it cares about.
 */
package com.zenratix.kankanlife.xmly;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zenratix.kankanlife.utils.StatusBarCompat;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

public abstract class XMLYBaseActivty extends FragmentActivity implements IXmPlayerStatusListener {


    private int netMobile;

    private boolean mIsExit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status-bar call comes before super.onCreate, so it runs before any subclass work
        // that follows the super call.
        StatusBarCompat.compat(this, 0xff086cd6);
        super.onCreate(savedInstanceState);
        // Registration here is paired with the removal in onDestroy, so callbacks can arrive at
        // any time during the activity's life.
        XmPlayerManager.getInstance(this).addPlayerStatusListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so the shared manager stops holding and calling a
        // destroyed activity.
        XmPlayerManager.getInstance(this).removePlayerStatusListener(this);
        super.onDestroy();
    }



    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onSoundPlayComplete() {

    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int progress) {

    }

    @Override
    public void onPlayProgress(int currPos, int duration) {

    }

    @Override
    public boolean onError(XmPlayerException e) {
        return false;
    }

}
