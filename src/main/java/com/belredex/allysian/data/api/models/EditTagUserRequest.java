/*
 * Lists the users, as strings, whose tag membership is being edited.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class EditTagUserRequest {
    public List<String> users;
}
