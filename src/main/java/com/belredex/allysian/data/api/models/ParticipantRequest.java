/*
 * Lists the users, as strings, passed to a participant call.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class ParticipantRequest {
    public List<String> users;
}
