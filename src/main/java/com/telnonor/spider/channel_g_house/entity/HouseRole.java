/*
 * Holds the house-channel role as plain getters and setters; the only logic, isNormalUser, reads
 * identity.
 */
package com.telnonor.spider.channel_g_house.entity;

/**
 * The user's role in the house channel (/g1/G1D/getRole and the g2-g4 forms): the identity
 * (1, 2, 3, 4, 9 are the seller roles the house fragments build their management icons for; 0 is a
 * plain user), the state of the application ("3" approved) with its name, the seller's name and level.
 */
public class HouseRole {

    /**
     * An int that defaults to 0, so a role whose identity was never set counts as a normal user.
     */
    private int identity;
    /**
     * Kept as a String, so the approved state is matched with equals("3") rather than compared as
     * a number.
     */
    private String state;
    private String state_name;
    private String name;
    /**
     * Defaults to 0 when the answer never sets it.
     */
    private int level;

    /** A user with no seller identity: the fragments send him to the manager's start page. */
    public boolean isNormalUser() {
        return identity == 0;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
