package com.belredex.allysian.data.api.models;

import java.util.List;

public class OpenNotificationRequest {
    public List<Integer> user_notification_ids;
}
