/*
 * Models a news reply made of a status code, a visit time string and a list of title and link
 * entries; Lombok @Data generates accessors, equals, hashCode and toString for both classes.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomeNewsBean implements Serializable {

    /**
     * status : 0
     * visit_time : 2023-08-08 16:52:14
     * news_list : [{"news_url":"https://news.example/","title":"经济日报：团结奋进谱新篇 主动融入新发展格局"}]
     */

    private int status;
    private String visit_time;
    private List<NewsListDTO> news_list;

    /**
     * Static nested, so entries can be built without an outer HomeNewsBean instance.
     */
    @Data
    public static class NewsListDTO implements Serializable {
        /**
         * news_url : https://news.example/
         * title : 经济日报：团结奋进谱新篇 主动融入新发展格局
         */

        private String news_url;
        private String title;
    }
}
