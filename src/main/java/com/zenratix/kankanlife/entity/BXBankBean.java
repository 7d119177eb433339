/*
 * Lombok data class holding text fields for an identity document: the front, the back and a face
 * value. Each of the three constructors fills a different group of fields, and any field not in
 * that group stays null. There is no no-argument constructor.
 */
package com.zenratix.kankanlife.entity;

import lombok.Data;

@Data
public class BXBankBean {

    private String name;
    private String id;
    private String nation;
    private String address;
    private String front;
    private String sign;
    private String valid;
    private String back;
    private String face;


    /**
     * Back-side group: sign, valid and back.
     */
    public BXBankBean(String sign, String valid, String back) {
        this.sign = sign;
        this.valid = valid;
        this.back = back;
    }

    public BXBankBean(String face) {
        this.face = face;
    }


    /**
     * Front-side group: name, id, nation, address and front.
     */
    public BXBankBean(String name, String id, String nation, String address, String front) {
        this.name = name;
        this.id = id;
        this.nation = nation;
        this.address = address;
        this.front = front;
    }
}
