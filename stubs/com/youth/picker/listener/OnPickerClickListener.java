// Stand-in for the youth picker's OnPickerClickListener (com.youth.picker.listener).
package com.youth.picker.listener;

import com.youth.picker.entity.PickerData;

public interface OnPickerClickListener {
    /** A last-level item was chosen. */
    void OnPickerClick(PickerData data);

    /** The confirm button was pressed. */
    void OnPickerConfirmClick(PickerData data);
}
