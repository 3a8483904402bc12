/*
 * Holds a count, next and previous strings, and a list of Post2 results.
 */
package com.belredex.allysian.data.entities;

import java.util.List;

public class BasePaginationPostModel
{
    public int count;
    public String next;
    public String previous;
    public List<Post2> results;

}
