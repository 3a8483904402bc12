/*
 * A plain field holder for one comment: text, author and timestamp strings, ids, flag states and a
 * users list.
 */
package com.belredex.allysian.data.entities;

import java.util.List;

public class Comment {

    public String text;
    public String user;
    public String timestamp;
    public String activity_id;
    public int comment_id;
    public boolean bad_flagged_by_me;
    public boolean active;
    public List<UserEntity> users;
    public String count;
    public int id;

}
