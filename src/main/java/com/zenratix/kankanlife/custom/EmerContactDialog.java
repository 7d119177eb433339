/*
 * Collects an emergency contact name and phone number and passes them to a listener. The
 * constructor stores the listener and the current user. Each click goes through onViewClicked,
 * where the view id picks one of three actions. One closes the page through finishPage. One checks
 * the input and hands it to btnClickListener. One asks the listener to open a contact picker,
 * whose callback fills both input fields. The two EditText fields are assigned by
 * EmerContactDialog_ViewBinding before any click can arrive.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherTools;

public class EmerContactDialog extends AbstractDialog {

    @BindView(R.id.input_contact_name)
    EditText mInputContactName;
    @BindView(R.id.input_contact_phone)
    EditText mInputContactPhone;
    ContactBtnClickListener mClickListener;
    User mUser;

    public EmerContactDialog(Context context, ContactBtnClickListener contactBtnClickListener, User user) {
        super(context, R.style.dialog_orders);
        this.mClickListener = contactBtnClickListener;
        this.mUser = user;
    }

    @OnClick({R.id.contact_return, R.id.contact_button, R.id.emer_contact_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_return:
                if (null != mClickListener) {
                    // finishPage runs before dismiss. Without a listener the dialog is still
                    // dismissed, so the return button always closes it.
                    mClickListener.finishPage();
                }
                dismiss();
                break;
            case R.id.contact_button:
                String name = mInputContactName.getText().toString();
                // Only an exactly empty string is rejected. A name made only of spaces passes this
                // check.
                if (name.equals("")) {
                    OtherTools.shortToast("请输入正确的姓名!");
                    return;
                }
                String phone = mInputContactPhone.getText().toString();
                // When the format check fails, isChinaPhoneLegal shows a toast and the dialog stays
                // open.
                if (OtherTools.isChinaPhoneLegal(phone)) {
                    // The user's stored phone is passed through DES.decrypt so that it can be
                    // compared with the plain number typed in.
                    String ownPhone = DES.decrypt(mUser.getTelphone());
                    // This one fixed number is rejected even though it passed the format check.
                    // The dialog stays open.
                    if (phone.equals("18888888888")) {
                        OtherTools.shortToast("请输入正确的手机号!");
                        return;
                    } else if (phone.equals(ownPhone)) {
                        OtherTools.shortToast("紧急联系人和账户手机号不能一样!");
                        return;
                    } else {
                        // The dialog is dismissed before the callback, so the listener runs with
                        // the dialog already closed.
                        dismiss();
                        if (null != mClickListener) {
                            mClickListener.btnClickListener(name, phone);
                        }
                    }
                }

                break;
            case R.id.emer_contact_icon:
                if (null != mClickListener) {
                    // The picker result can arrive later. Both fields are overwritten only when
                    // name and phone are both non-null, so a partial result leaves the current
                    // input as it was.
                    mClickListener.openEmerContact(new setOnNameAndPhone() {
                        @Override
                        public void onNameAndPhone(String name, String phone) {
                            if (name != null && phone != null) {
                                mInputContactName.setText(name);
                                mInputContactPhone.setText(phone);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.emer_contact_dialog);
    }

    /**
     * Implemented by the dialog's owner; each method maps to one of the three clickable views.
     */
    public interface ContactBtnClickListener {
        void btnClickListener(String name, String phone);

        void finishPage();

        void openEmerContact(setOnNameAndPhone onname);
    }

    /**
     * Passed to openEmerContact so the owner can return a picked contact into this dialog's input
     * fields.
     */
    public interface setOnNameAndPhone {
        void onNameAndPhone(String name, String phone);
    }
}
