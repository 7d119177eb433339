/*
 * Serializable Lombok data holder for a state code, a description and a list of result groups;
 * each group has a type and lists entries with type, name, number and a checked flag.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class OilModelBean  implements Serializable{

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class  ResultBean  implements Serializable{
        @Getter
        @Setter
        @ToString
        @EqualsAndHashCode
        public static  class  OliNoListBean implements Serializable{
            private int oilType;
            private String oilName;
            private int oilNo;
            /**
             * Starts false on each new entry; for a boolean named this way, Lombok generates
             * isChecked() and setChecked().
             */
            private boolean isChecked=false;
        }
        private int oilType;
        private String oilTypeName;
        private List<OliNoListBean> oliNoList;

    }
    private int state;
    private String describe;
    private List<ResultBean> result;

}
