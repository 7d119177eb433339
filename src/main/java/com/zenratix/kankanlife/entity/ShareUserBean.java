/*
 * Maps a reply listing users tied to a share: a code and description plus a list of ResultBean
 * entries, each holding a nickname and a photo link. It uses the same equality scheme as
 * ShareUrlBean: equals compares fields one by one, null-safely, after a canEqual check, and
 * hashCode is built from the same fields with multiplier 59 and 43 for null.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

public class ShareUserBean implements Serializable {

    /**
     * code : 0
     * des : 成功
     * result : [{"nickName":"...","photoUrl":"..."}]
     */

    private int code;
    private String des;
    private List<ResultBean> result;

    /**
     * A subclass that overrides this to demand its own type stops a parent and child from
     * comparing equal in either direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ShareUserBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShareUserBean)) return false;
        final ShareUserBean other = (ShareUserBean) o;
        if (!other.canEqual((Object) this)) return false;
        // The primitive code is compared first, before the object fields.
        if (this.getCode() != other.getCode()) return false;
        final Object this$des = this.getDes();
        final Object other$des = other.getDes();
        if (this$des == null ? other$des != null : !this$des.equals(other$des)) return false;
        final Object this$result = this.getResult();
        final Object other$result = other.getResult();
        // Uses List.equals, which requires the same size and pairwise equal entries in the same
        // order, so two replies with the same users in a different order are unequal.
        if (this$result == null ? other$result != null : !this$result.equals(other$result))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result1 = 1;
        // The list's hashCode is built from each entry's ResultBean.hashCode, so the outer hash
        // changes whenever any entry changes.
        result1 = result1 * PRIME + this.getCode();
        final Object $des = this.getDes();
        result1 = result1 * PRIME + ($des == null ? 43 : $des.hashCode());
        final Object $result = this.getResult();
        result1 = result1 * PRIME + ($result == null ? 43 : $result.hashCode());
        return result1;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Keeps the caller's list reference without a copy, so later changes to that list change this
     * bean's equality and hash.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ShareUserBean(code=" + this.getCode() + ", des=" + this.getDes() + ", result=" + this.getResult() + ")";
    }

    public int getCode() {
        return this.code;
    }

    public String getDes() {
        return this.des;
    }

    public List<ResultBean> getResult() {
        return this.result;
    }

    /**
     * Must be Serializable, because serializing the outer bean also serializes every entry in its
     * list.
     */
    public static class ResultBean implements Serializable {

        private String nickName;
        private String photoUrl;

        protected boolean canEqual(Object other) {
            return other instanceof ResultBean;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ResultBean)) return false;
            final ResultBean other = (ResultBean) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$nickName = this.getNickName();
            final Object other$nickName = other.getNickName();
            // Compared null-safely, with the nickname checked first and the method returning on
            // the first mismatch.
            if (this$nickName == null ? other$nickName != null : !this$nickName.equals(other$nickName))
                return false;
            final Object this$photoUrl = this.getPhotoUrl();
            final Object other$photoUrl = other.getPhotoUrl();
            if (this$photoUrl == null ? other$photoUrl != null : !this$photoUrl.equals(other$photoUrl))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // With both fields null: 1*59+43=102, then 102*59+43=6061.
            final int PRIME = 59;
            int result = 1;
            final Object $nickName = this.getNickName();
            result = result * PRIME + ($nickName == null ? 43 : $nickName.hashCode());
            final Object $photoUrl = this.getPhotoUrl();
            result = result * PRIME + ($photoUrl == null ? 43 : $photoUrl.hashCode());
            return result;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        @Override
        public String toString() {
            // Null fields print as the word null, with no quotes added.
            return "ShareUserBean.ResultBean(nickName=" + this.getNickName() + ", photoUrl=" + this.getPhotoUrl() + ")";
        }

        public String getNickName() {
            return this.nickName;
        }

        public String getPhotoUrl() {
            return this.photoUrl;
        }
    }
}
