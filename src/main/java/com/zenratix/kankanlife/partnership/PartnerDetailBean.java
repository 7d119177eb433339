/*
 * Serializable record of a name, address and tel, all set by the constructor yet public and
 * writable afterwards.
 */
package com.zenratix.kankanlife.partnership;

import java.io.Serializable;

public class PartnerDetailBean implements Serializable {
    public String name;
    public String address;
    public String tel;

    public PartnerDetailBean(String name, String address, String tel) {
        this.name = name;
        this.address = address;
        this.tel = tel;
    }
}
