/*
 * Describes one user environment entry: its company, title, tag filter, ordering, default and
 * active flags, and a nested language record.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class UserEnv {

    public String company;
    public boolean is_published;
    public String user_env_id;
    public String title;
    public boolean is_default;
    public List<String> tag_ids;
    public String tag_operator;
    public boolean active;
    public int order;
    /**
     * This is the nested UserEnv.Language type, not a Language class declared elsewhere in the
     * package.
     */
    public Language language;

    public class Language{
        public int id;
        public String code;
        public String title;
        public String flag_name;
        public String creator;
        public String created_at;
    }
}
