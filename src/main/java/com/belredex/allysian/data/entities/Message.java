package com.belredex.allysian.data.entities;

/**
 * The text a notification shows.
 */
public class Message {
    public String content_text;
}
