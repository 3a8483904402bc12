/*
 * Callback interface that receives a success flag and the created group's details.
 */
package com.belredex.allysian.chat;

import com.belredex.allysian.chat.models.GroupCreateInfo;

public interface GroupCreateCallback {
    void groupCreated(boolean success, GroupCreateInfo createInfo);
}
