package com.belredex.allysian.domain.model;

/**
 * Whether the user is an admin of the planet and of the world.
 */
public class UserSecurityResponse {
    public boolean admin_planet;
    public boolean admin_world;
}
