/*
 * Collects the collected person's signature on a MyAutograph pad, or a camera photo in its place,
 * and hands the photo path to the host activity through CallBackUrl. When the arguments carry a
 * record under "outLineObject5" whose str1 names an existing file, that file is shown and reported
 * as soon as the view is built. The photo button first asks AppPermissionRequest for the camera
 * permission. useCamera then picks a file path, stores it in photo_url and returns the capture
 * intent, and onActivityResult shows that same path when request code 0 comes back OK. Clearing
 * wipes the pad, hides the photo and reports null.
 */
package com.zenratix.kankanlife.personal_collection;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.mine.MyAutograph;

import java.io.File;
import java.util.Date;

/**
 * 被采集人签字：在 sign_beicaiji 上签名，不能签名时可拍照代替，照片路径通过 CallBackUrl 交给界面
 */
public class SignFragment extends Fragment implements View.OnClickListener {

    private MyAutograph sign;
    private ImageView signPhoto;
    /**
     * Path of the file the camera was last asked to write; it is set in useCamera before the
     * camera starts and read again in onActivityResult, so it must outlive the trip to the camera
     * app.
     */
    private String photo_url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host may be recreated while the camera app is in front; restoring the path lets
        // onActivityResult still find the captured file.
        if (savedInstanceState != null) {
            photo_url = savedInstanceState.getString("photo_url");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_url", photo_url);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_fragment, container, false);
        sign = view.findViewById(R.id.sign_beicaiji);
        signPhoto = view.findViewById(R.id.sign_beicaiji_photo_img);
        view.findViewById(R.id.sign_beicaiji_clear).setOnClickListener(this);
        view.findViewById(R.id.sign_beicaiji_photo).setOnClickListener(this);
        // 离线记录回填：被采集人签名或照片保存在 str1
        Bundle bundle = getArguments();
        if (bundle != null) {
            PequestOfflineUploadParam outLineObject = (PequestOfflineUploadParam) bundle.getSerializable("outLineObject5");
            // The existence check skips a record whose saved path no longer points to a file, so
            // no broken image is shown and no dead path is reported.
            if (outLineObject != null && outLineObject.getStr1() != null && new File(outLineObject.getStr1()).exists()) {
                showPhoto(outLineObject.getStr1());
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_beicaiji_clear:
                sign.clear();
                signPhoto.setVisibility(View.GONE);
                // Sending null tells the host there is no photo any more, undoing the path sent by
                // showPhoto.
                sendPhotoUrl(null);
                break;
            case R.id.sign_beicaiji_photo:
                AppPermissionRequest.getInstanse().checkPermission(getActivity(), new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        // Request code 0 is the value onActivityResult matches.
                        startActivityForResult(useCamera(), 0);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
        }
    }

    private Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
        // The name is the current time in milliseconds, so each capture writes a new file in the
        // app's external "jiuye" directory instead of overwriting an earlier one.
        photo_url = dir.getAbsolutePath() + "/" + new Date().getTime() + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getActivity(), "com.zenratix.kankanlife.fileprovider", new File(photo_url)) : Uri.fromFile(new File(photo_url)));
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns another result code and shows nothing.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            showPhoto(photo_url);
        }
    }

    private void showPhoto(String path) {
        signPhoto.setVisibility(View.VISIBLE);
        Glide.with(this).load(new File(path)).into(signPhoto);
        sendPhotoUrl(path);
    }

    private void sendPhotoUrl(String path) {
        // The host is reached only if it implements CallBackUrl; otherwise, or when the fragment
        // is detached and getActivity is null, nothing is sent.
        if (getActivity() instanceof CallBackUrl) {
            ((CallBackUrl) getActivity()).SendPhotoUrl(path);
        }
    }

    public interface CallBackUrl {
        void SendPhotoUrl(String path);
    }
}
