/*
 * Shows the collector's signature pad with a clear button that wipes it; the fragment keeps no
 * state of its own, so the signature exists only in the view with id sign_caiji.
 */
package com.zenratix.kankanlife.personal_collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.MyAutograph;

/**
 * 采集人签字：在 sign_caiji 上签名，界面提交时读取并保存
 */
public class Sign_1Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_1_fragment, container, false);
        // Final so the anonymous click listener below can capture it.
        final MyAutograph sign = view.findViewById(R.id.sign_caiji);
        view.findViewById(R.id.sign_caiji_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign.clear();
            }
        });
        return view;
    }
}
