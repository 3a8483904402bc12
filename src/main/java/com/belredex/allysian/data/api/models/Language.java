/*
 * Data holder for one language: id, title, code, flag name, a creation string and a creator.
 */
package com.belredex.allysian.data.api.models;

public class Language {

    public int id;
    public String title;
    public String code;
    public String flag_name;
    public String created_at;
    public String creator;

}
