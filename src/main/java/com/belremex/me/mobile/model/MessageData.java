/*
 * Plain bean filled through its setters; id has a setter but no getter, and MessageAdapter reads
 * type, content and date.
 */
package com.belremex.me.mobile.model;

/**
 * One message of the message list; date is the server's display text.
 */
public class MessageData {
    private int id;
    /**
     * MessageAdapter labels type 1 as a system message and every other value as a notice.
     */
    private int type;
    private String content;
    private String date;

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
