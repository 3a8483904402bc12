package com.belredex.allysian.data.entities;

public class ChatContactItem {
    public UserEntity user;
    public boolean isSelected;
}
