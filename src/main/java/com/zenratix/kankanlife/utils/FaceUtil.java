/*
 * Holds face-detection results parsed from a JSON response: a status code, the first face's
 * bounding box and two mouth landmark points. getFacePosition builds one instance from the text,
 * and the getters and setters pass the arrays by reference without copying.
 */
package com.zenratix.kankanlife.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceUtil {
    private int code;

    /**
     * position
     */
    private int[] face_position;
    private int[] mouth_bottom;
    private int[] mouth_top;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int[] getFace_position() {
        return face_position;
    }

    public void setFace_position(int[] face_position) {
        this.face_position = face_position;
    }

    public int[] getMouth_bottom() {
        return mouth_bottom;
    }

    public void setMouth_bottom(int[] mouth_bottom) {
        this.mouth_bottom = mouth_bottom;
    }

    public int[] getMouth_top() {
        return mouth_top;
    }

    public void setMouth_top(int[] mouth_top) {
        this.mouth_top = mouth_top;
    }

    /**
     * 下面是Json解析函数
     */
    public static FaceUtil getFacePosition(String temp) {
        FaceUtil post = new FaceUtil();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(temp);
            post.setCode(jsonObject.getInt(""));
            JSONArray jsonArray = jsonObject.getJSONArray("face");
            // An empty face array leaves all three arrays null. Only the first face is read, even
            // when several are present.
            if (jsonArray != null && jsonArray.length() != 0) {
                JSONObject object = jsonArray.getJSONObject(0);
                JSONObject object1 = object.getJSONObject("position");
                // The order is top, bottom, left, right, so position[2] is the left edge.
                int[] position = new int[4];
                position[0] = object1.getInt("top");
                position[1] = object1.getInt("bottom");
                position[2] = object1.getInt("left");
                position[3] = object1.getInt("right");
                post.setFace_position(position);

                //获得上下唇坐标
                object = jsonArray.getJSONObject(0);
                // landmark is read from the same first face element as position.
                object1 = object.getJSONObject("landmark");
                JSONObject object2 = object1.getJSONObject("mouth_lower_lip_bottom");
                int[] mouth_bottom = new int[2];
                mouth_bottom[0] = object2.getInt("");
                mouth_bottom[1] = object2.getInt("");
                post.setMouth_bottom(mouth_bottom);
                JSONObject object3 = object1.getJSONObject("mouth_upper_lip_top");
                int[] mouth_top = new int[2];
                mouth_top[0] = object3.getInt("");
                mouth_top[1] = object3.getInt("");
                post.setMouth_top(mouth_top);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The object is returned even after an error, which is only printed. Fields set before the
        // error keep their values, later ones stay null, and code stays 0 if it was not read, so
        // callers must check for nulls.
        return post;
    }

}
