package com.belredex.allysian.chat.models;

/**
 * What a created group chat is known by: its chat key, its client group id and its name.
 */
public class GroupCreateInfo {
    private Integer id;
    private String groupClientId;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGroupClientId() {
        return groupClientId;
    }

    public void setGroupClientId(String groupClientId) {
        this.groupClientId = groupClientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
