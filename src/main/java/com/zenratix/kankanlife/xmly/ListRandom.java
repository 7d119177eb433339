/*
 * Returns up to count distinct elements picked at random from a list, comparing elements with
 * equals and hashCode.
 */
package com.zenratix.kankanlife.xmly;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ListRandom {
    /**
     * 从t中随机取出count个不同的数据
     * 注意：取数据后不会影响原来的t
     *
     * @param t     源数据
     * @param count 取出的数据个数
     * @param <T>   数据类型
     * @return 保存取出数据的list
     */

    public static <T> List<T> random(List<T> t, int count) {
        // A null list or a count of zero or less is rejected before any work is done.
        if (t == null) {
            throw new NullPointerException("t 不能为空");
        } else if (count <= 0) {
            throw new IllegalArgumentException("count 必须大于0");
        }
        if (t.isEmpty()) {
            return t;
        }
        // Duplicates collapse here; [a, a, b] with count 2 gives {a, b}, which is small enough to
        // be returned whole.
        Set<T> ret = new HashSet<>(t);
        if (ret.size() <= count) {
            return new ArrayList<>(ret);
        }
        // From here the list holds more distinct values than count, so the loop below always ends.
        ret.clear();
        Random random = new Random();
        // Random draws repeat until count distinct values are collected, and the result order
        // follows HashSet iteration, not the source order.
        while (ret.size() < count) {
            ret.add(t.get(random.nextInt(t.size())));
        }
        return new ArrayList<>(ret);
    }
}
