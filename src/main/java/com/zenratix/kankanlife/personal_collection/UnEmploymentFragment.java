/*
 * Collects the reason, date and former employer for an unemployment record, and can fill those
 * fields back in from a saved PequestOfflineUploadParam. Reason labels and reason codes come from
 * two resource arrays kept index for index. The form shows the label, while saved records hold the
 * code, which unemployReproduction maps back to a label. A record arrives either as the
 * "outLineObject4" argument once the activity is created, or later through sendObject.
 */
package com.zenratix.kankanlife.personal_collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.mine.LeftMenu;

import java.util.Arrays;
import java.util.List;

public class UnEmploymentFragment extends Fragment implements Reproduction {

    @BindView(R.id.unemployment_reason)
    EditText unemploymentReason;
    @BindView(R.id.unemployment_time)
    EditText unemploymentTime;
    @BindView(R.id.unemployment_unit)
    EditText unemploymentUnit;

    private FragmentActivity mActivity;
    private PequestOfflineUploadParam outLineObject;
    /**
     * These are parallel arrays: the label at index i belongs to the code at index i.
     */
    private String[] mUnemploymentReason,lossjobreason_code;
    private List<String> mUnemploymentReasonlist,lossjobreason_codelist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.unemployment_fragment,container,false);
        // Binding must happen before the EditText fields are touched anywhere below.
        ButterKnife.bind(this, view);
        mActivity = getActivity();

        //失业原因
        mUnemploymentReason = MyApplication.res.getStringArray(R.array.lossjobreason);
        mUnemploymentReasonlist = Arrays.asList(mUnemploymentReason);
        lossjobreason_code = MyApplication.res.getStringArray(R.array.lossjobreason_code);
        lossjobreason_codelist = Arrays.asList(lossjobreason_code);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips restoring from arguments when the fragment is not attached to an activity.
        if (isAdded()) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                outLineObject = (PequestOfflineUploadParam) bundle.getSerializable("outLineObject4");
                if (outLineObject != null) {
                    unemployReproduction(outLineObject);
                }
            }
        }
    }

    private void unemployReproduction(PequestOfflineUploadParam outLineObject) {
        // Defaults to the first reason when no code matches, which includes a null saved reason.
        // With duplicate codes, the last match wins.
        int redrawPosition = 0;
        for (int i = 0; i < lossjobreason_codelist.size(); i++) {
            if (lossjobreason_codelist.get(i).equals(outLineObject.getUnemployeeReason())){
                redrawPosition = i;
            }
        }

        String orginalCompany = outLineObject.getOrginalCompany();
        unemploymentUnit.setText(orginalCompany);
        unemploymentTime.setText(outLineObject.getUnemployeeTimeParam());
        // Shows the label at the matched index; the code itself is not stored in the field.
        unemploymentReason.setText(mUnemploymentReasonlist.get(redrawPosition));
    }


    @OnClick({R.id.unemployment_reason, R.id.unemployment_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unemployment_reason:
                // The menu lists the reason labels under the given title and writes the chosen
                // label into the reason field.
                LeftMenu leftMenu1 = new LeftMenu(getActivity(), mUnemploymentReasonlist, unemploymentReason, "失业原因");
                leftMenu1.show();
                break;

            case R.id.unemployment_time:
                ChooseDateUtil dateUtil = new ChooseDateUtil();
                // The date picker opens at year 2010, month 1, day 1.
                String[] start = {"2010", 1 + "", 1 + ""};//初始时间
                dateUtil.createDialog(mActivity, start, new ChooseDateInterface() {
                    @Override
                    public void sure(int[] date) {
                        // Formats the result as year, month and day with Chinese unit characters,
                        // so {2015, 3, 7} becomes "2015年3月7日".
                        unemploymentTime.setText(date[0] + "年" + date[1] + "月" + date[2] + "日");
                    }
                });
                break;

        }
    }

    @Override
    public void sendObject(PequestOfflineUploadParam outLineObject) {
        // Call this only after onCreateView, because it writes the bound EditTexts and reads the
        // lists set there.
        unemployReproduction(outLineObject);
    }
}
