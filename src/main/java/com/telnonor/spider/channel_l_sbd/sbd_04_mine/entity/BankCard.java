/*
 * Carries one bank card's id, holder name, bank name and logo, card number and default flag; being
 * Serializable, it can travel whole in an Intent extra.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

import java.io.Serializable;

/**
 * A bank card of mine for withdrawals.
 */
public class BankCard implements Serializable {

    /**
     * id is a String, so cards must be compared with equals, not ==.
     */
    private String id;
    private String name;
    private String bank_name;
    private String bank_logo;
    private String card_number;
    /**
     * Kept as an int rather than a boolean, so callers compare it to a number; if it is never set
     * it reads 0.
     */
    private int is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
