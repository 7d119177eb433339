package com.zenratix.kankanlife.entity;

import java.util.List;

public class UnreadStateBean {

    private String bak;
    private int code;
    private int flag;
    private String msg;
    private ResultBean result;

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int advice_type;
        private String bak_01;
        private String contact_style;
        private String content_text;
        private String createTimeStr;
        private Object create_time;
        private String cusName;
        private int frommodel;
        private int id;
        private String mobile_maker;
        private String mobile_model;
        private String mobile_system;
        private int net_state;
        private int newUnread;
        private String photoData;
        private String photo_list;
        private String photostr;
        private int recive_status;
        private String title_name;
        private int unreadCount;
        private int user_id;
        private String version_no;
        private List<?> advicephoto;
        private List<?> commentList;
        private List<?> photoList;

        public int getAdvice_type() {
            return advice_type;
        }

        public void setAdvice_type(int advice_type) {
            this.advice_type = advice_type;
        }

        public String getBak_01() {
            return bak_01;
        }

        public void setBak_01(String bak_01) {
            this.bak_01 = bak_01;
        }

        public String getContact_style() {
            return contact_style;
        }

        public void setContact_style(String contact_style) {
            this.contact_style = contact_style;
        }

        public String getContent_text() {
            return content_text;
        }

        public void setContent_text(String content_text) {
            this.content_text = content_text;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public int getFrommodel() {
            return frommodel;
        }

        public void setFrommodel(int frommodel) {
            this.frommodel = frommodel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile_maker() {
            return mobile_maker;
        }

        public void setMobile_maker(String mobile_maker) {
            this.mobile_maker = mobile_maker;
        }

        public String getMobile_model() {
            return mobile_model;
        }

        public void setMobile_model(String mobile_model) {
            this.mobile_model = mobile_model;
        }

        public String getMobile_system() {
            return mobile_system;
        }

        public void setMobile_system(String mobile_system) {
            this.mobile_system = mobile_system;
        }

        public int getNet_state() {
            return net_state;
        }

        public void setNet_state(int net_state) {
            this.net_state = net_state;
        }

        public int getNewUnread() {
            return newUnread;
        }

        public void setNewUnread(int newUnread) {
            this.newUnread = newUnread;
        }

        public String getPhotoData() {
            return photoData;
        }

        public void setPhotoData(String photoData) {
            this.photoData = photoData;
        }

        public String getPhoto_list() {
            return photo_list;
        }

        public void setPhoto_list(String photo_list) {
            this.photo_list = photo_list;
        }

        public String getPhotostr() {
            return photostr;
        }

        public void setPhotostr(String photostr) {
            this.photostr = photostr;
        }

        public int getRecive_status() {
            return recive_status;
        }

        public void setRecive_status(int recive_status) {
            this.recive_status = recive_status;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getVersion_no() {
            return version_no;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }

        public List<?> getAdvicephoto() {
            return advicephoto;
        }

        public void setAdvicephoto(List<?> advicephoto) {
            this.advicephoto = advicephoto;
        }

        public List<?> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<?> commentList) {
            this.commentList = commentList;
        }

        public List<?> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<?> photoList) {
            this.photoList = photoList;
        }
    }
}
