/*
 * Compares an old and a new list of menu items for DiffUtil. Items with equal ids count as the
 * same entry, and a row is redrawn only when its icon, name or content differs.
 */
package com.zenratix.kankanlife.inter_face;

import androidx.recyclerview.widget.DiffUtil;

import com.zenratix.kankanlife.entity.HomeQhbBean;

import java.util.List;

public class DiffCallBack extends DiffUtil.Callback {
    private List<HomeQhbBean.ResultBean> mOldList;
    private List<HomeQhbBean.ResultBean> mNewList;

    public DiffCallBack(List<HomeQhbBean.ResultBean> oldDatas, List<HomeQhbBean.ResultBean> newDatas) {
        this.mNewList = newDatas;
        this.mOldList = oldDatas;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so a null old list reports every new item as inserted.
        return mOldList != null ? mOldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewList != null ? mNewList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        //是否为相同的item,如果这返回为true,才会继续向下执行
        HomeQhbBean.ResultBean newBean = mNewList.get(newItemPosition);
        HomeQhbBean.ResultBean oldBean = mOldList.get(oldItemPosition);
        // Identity rests only on id, so an item whose id changes is treated as removed and
        // re-added.
        return newBean.getId() == oldBean.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        //用于决定表项是否需要更新
        HomeQhbBean.ResultBean newBean = mNewList.get(newItemPosition);
        HomeQhbBean.ResultBean oldBean = mOldList.get(oldItemPosition);
        String newIMG = newBean.getMenuIcon();
        String oldIMG = oldBean.getMenuIcon();
        // Each field comparison treats two nulls as equal and null against text as different.
        // Example: if the icon and name match but the content changed, the method returns false
        // and that row is rebound.
        if (newIMG == null ? oldIMG != null : !newIMG.equals(oldIMG)) {
            return false;
        }
        String newValue = newBean.getMenuName();
        String oldValue = oldBean.getMenuName();
        if (newValue == null ? oldValue != null : !newValue.equals(oldValue)) {
            return false;
        }
        String newBeanContent = newBean.getContent();
        String oldBeanContent = oldBean.getContent();
        return newBeanContent == null ? oldBeanContent == null : newBeanContent.equals(oldBeanContent);
    }
}
