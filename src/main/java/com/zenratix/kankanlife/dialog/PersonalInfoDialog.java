/*
 * Bottom dialog that lists the given titles in a RecyclerView and returns the tapped title through
 * a callback. initView chooses the window height from the number of titles, then attaches the
 * layout manager and a PersonalInfoDialogRecyclerAdapter. The adapter's item tap closes the dialog
 * and forwards the title. mPersonalInfoRecyclerview comes from the ButterKnife binding, and the
 * title array must be non-null because initView reads its length.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.PersonalInfoDialogRecyclerAdapter;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class PersonalInfoDialog extends AbstractDialog {

    @BindView(R.id.personal_info_recyclerview)
    RecyclerView mPersonalInfoRecyclerview;

    private Context mContext;
    private String[] mTitle;
    private onClickTitle mOnClickTitle;

    public PersonalInfoDialog(Context context,String[] title,onClickTitle onClickTitle) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mTitle = title;
        this.mOnClickTitle = onClickTitle;
    }

    @Override
    protected void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        int height;
        // More than five titles caps the height at 40% of the screen so the list scrolls. For
        // example, six titles on a 2000-pixel screen give (int)(2000 × 0.4) = 800 pixels. Five or
        // fewer use WRAP_CONTENT.
        if (mTitle.length > 5) {
            height = (int) (ScreenUtil.getScreenHeight(mContext) * 0.4f);
        } else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        initDialogView(mContext, Gravity.BOTTOM, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, height);

        mPersonalInfoRecyclerview.setLayoutManager(layoutManager);
        PersonalInfoDialogRecyclerAdapter adapter = new PersonalInfoDialogRecyclerAdapter(mContext, mTitle);
        mPersonalInfoRecyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new PersonalInfoDialogRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(String title) {
                // With a null callback a tap does nothing, and the dialog stays open.
                if (mOnClickTitle != null) {
                    // Dismisses before handing the title to the callback, so the callback runs
                    // with the dialog already closing.
                    dismiss();
                    mOnClickTitle.clickTitle(title);
                }
            }
        });
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_personal_info);
    }


    public interface onClickTitle {
        void clickTitle(String title);
    }


}
