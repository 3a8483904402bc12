package com.belredex.allysian.domain.model;

import org.parceler.Parcel;

import java.util.List;

/**
 * The user environment (experience) of a user: its planet and world and its tags.
 */
@Parcel
public class UserSecurityEnvResponse {
    public String user_env_id;
    public String title;
    public String company;
    public boolean active;
    public boolean is_default;
    public boolean is_published;
    public List<Integer> tag_ids;
    public Planet planet;
    public World world;

    @Parcel
    public static class Planet {
        public String id;
        public String title;
        public String status;
    }

    @Parcel
    public static class World {
        public String id;
        public String title;
        public String status;
    }
}
