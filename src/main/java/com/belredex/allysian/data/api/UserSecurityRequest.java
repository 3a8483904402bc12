package com.belredex.allysian.data.api;

import java.util.List;

/**
 * Body of the admin-access grant and revoke calls: the users whose access changes.
 */
public class UserSecurityRequest {

    public List<String> users;
}
