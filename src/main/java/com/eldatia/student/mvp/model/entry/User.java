/*
 * Immutable value set once through the constructor: an id, login, avatar URL and message. There
 * are no null checks and no setters.
 */
package com.eldatia.student.mvp.model.entry;

public class User {

    private final int id;
    private final String login;
    private final String avatar_url;
    private final String msg;

    public User(int id, String login, String avatar_url, String msg) {
        this.id = id;
        this.login = login;
        this.avatar_url = avatar_url;
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Prints id, login and msg only; avatar_url is left out of the text.
     */
    @Override
    public String toString() {
        return "id ->" + id + "  login -> " + login + "  msg -> " + msg;
    }
}
