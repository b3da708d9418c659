/*
 * A plain bean that UserDao fills through the no-arg constructor and setters and reads through the
 * getters; id is the local row key, while userId is a separate text value stored in column UID.
 */
package com.frame.model;

/**
 * The logged-in user, as the server's login answer gives it and as the USER table keeps it.
 */
public class User {
    /**
     * Null until the row is inserted; UserDao.updateKeyAfterInsert then writes the generated row
     * id here, and a null id is what makes hasKey report the entity as unsaved.
     */
    private Long id;
    private String userId;
    private String nickname;
    private String headsmall;
    private String phone;
    private String unionid;

    public User() {
    }

    /**
     * Arguments follow the column order of the USER table, id first.
     */
    public User(Long id, String userId, String nickname, String headsmall, String phone, String unionid) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.headsmall = headsmall;
        this.phone = phone;
        this.unionid = unionid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public void setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
