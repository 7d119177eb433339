/*
 * Request body built field by field: every field has a setter and none has a getter, so its values
 * can only be read by reflection, as a JSON serializer does. data nests a content object holding a
 * value and a color string, giving the shape data.content.value and data.content.color.
 */
package com.zenratix.kankanlife.entity;

public class JsonBody {
    private String touser;
    private String template_id;
    private String url;
    private int scene;
    private String title;
    private DataBean data;

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ContentBean content;

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * Innermost level: one value string and its color string.
         */
        public static class ContentBean {
            private String value;
            private String color;

            public void setValue(String value) {
                this.value = value;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
