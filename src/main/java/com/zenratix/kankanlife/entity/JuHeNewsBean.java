/*
 * Holds a result object with a list of news items, each with title, date, category, author_name
 * and thumbnail_pic_s strings. Reaching an item takes getResult().getData().get(i), and each step
 * returns null when that level was not set.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class JuHeNewsBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String date;
            private String category;
            private String author_name;
            private String thumbnail_pic_s;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getCategory() {
                return category;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }
        }
    }
}
