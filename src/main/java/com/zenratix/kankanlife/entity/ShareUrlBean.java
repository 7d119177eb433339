/*
 * Maps a share-link reply: a code and description plus one nested ResultBean with a title, target
 * link, icon link and description. Both classes define value equality. Equals compares every field
 * and treats two nulls as equal, and hashCode combines the same fields, so equal objects get equal
 * hashes.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class ShareUrlBean implements Serializable {

    /**
     * code : 0
     * des : 成功
     * result : {"title":"...","targetUrl":"...","icoUrl":"...","description":"..."}
     */

    private int code;
    private String des;
    private ResultBean result;

    /**
     * Equals calls this on the other object. A subclass that overrides it to require its own type
     * makes the comparison fail in both directions, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ShareUrlBean;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is always equal, so no fields are checked.
        if (o == this) return true;
        if (!(o instanceof ShareUrlBean)) return false;
        final ShareUrlBean other = (ShareUrlBean) o;
        // The check runs on other, not this, so a subclass's canEqual gets a say even when a
        // parent-class object calls equals.
        if (!other.canEqual((Object) this)) return false;
        // Code is a primitive and is compared with !=, the cheapest check, before the object
        // fields.
        if (this.getCode() != other.getCode()) return false;
        final Object this$des = this.getDes();
        final Object other$des = other.getDes();
        // Null-safe: two nulls count as equal, while exactly one null makes the objects unequal.
        if (this$des == null ? other$des != null : !this$des.equals(other$des)) return false;
        final Object this$result = this.getResult();
        final Object other$result = other.getResult();
        // Delegates to ResultBean.equals, so the nested fields decide whether the results match.
        if (this$result == null ? other$result != null : !this$result.equals(other$result))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the next field, using 43 for a null field. With code
        // 0 and both fields null: 1*59+0=59, 59*59+43=3524, 3524*59+43=207959. Overflow wraps
        // silently, which does no harm in a hash.
        final int PRIME = 59;
        int result1 = 1;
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

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Reads through the getters, and the nested result prints through ResultBean.toString.
        return "ShareUrlBean(code=" + this.getCode() + ", des=" + this.getDes() + ", result=" + this.getResult() + ")";
    }

    public int getCode() {
        return this.code;
    }

    public String getDes() {
        return this.des;
    }

    public ResultBean getResult() {
        return this.result;
    }

    /**
     * Must stay Serializable, because the outer bean serializes it along with itself.
     */
    public static class ResultBean implements Serializable {

        private String title;
        private String targetUrl;
        private String icoUrl;
        private String description;

        /**
         * Plays the same role as the outer canEqual, here for the nested type.
         */
        protected boolean canEqual(Object other) {
            return other instanceof ResultBean;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ResultBean)) return false;
            final ResultBean other = (ResultBean) o;
            if (!other.canEqual((Object) this)) return false;
            // Fields are checked in the order title, targetUrl, icoUrl, description, and the
            // method returns at the first mismatch.
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title))
                return false;
            final Object this$targetUrl = this.getTargetUrl();
            final Object other$targetUrl = other.getTargetUrl();
            if (this$targetUrl == null ? other$targetUrl != null : !this$targetUrl.equals(other$targetUrl))
                return false;
            final Object this$icoUrl = this.getIcoUrl();
            final Object other$icoUrl = other.getIcoUrl();
            if (this$icoUrl == null ? other$icoUrl != null : !this$icoUrl.equals(other$icoUrl))
                return false;
            final Object this$description = this.getDescription();
            final Object other$description = other.getDescription();
            if (this$description == null ? other$description != null : !this$description.equals(other$description))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Has no code field, so it folds only the four strings. With all four null the hash
            // runs 102, 6061, 357642, 21100921.
            final int PRIME = 59;
            int result = 1;
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final Object $targetUrl = this.getTargetUrl();
            result = result * PRIME + ($targetUrl == null ? 43 : $targetUrl.hashCode());
            final Object $icoUrl = this.getIcoUrl();
            result = result * PRIME + ($icoUrl == null ? 43 : $icoUrl.hashCode());
            final Object $description = this.getDescription();
            result = result * PRIME + ($description == null ? 43 : $description.hashCode());
            return result;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcoUrl(String icoUrl) {
            this.icoUrl = icoUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Prints null fields as the word null; no quotes are added around the values.
            return "ShareUrlBean.ResultBean(title=" + this.getTitle() + ", targetUrl=" + this.getTargetUrl() + ", icoUrl=" + this.getIcoUrl() + ", description=" + this.getDescription() + ")";
        }

        public String getTitle() {
            return this.title;
        }

        public String getTargetUrl() {
            return this.targetUrl;
        }

        public String getIcoUrl() {
            return this.icoUrl;
        }

        public String getDescription() {
            return this.description;
        }
    }
}
