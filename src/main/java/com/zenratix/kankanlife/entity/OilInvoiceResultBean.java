/*
 * Serializable response holder with an integer code, a message and a nested result; Lombok
 * generates getters, setters, equals, hashCode and toString.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class OilInvoiceResultBean  implements Serializable {

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static  class  ResultBean implements Serializable {

        private String serialNo;
    }

    private int code;

    private String message;

    /**
     * Stays null until set; its only field is serialNo.
     */
    private  ResultBean result;

}
