/*
 * Holds one CDN base URL in a lazily created, process-wide instance. getCDNurl returns null until
 * setCDNurl is called, and each set replaces the previous value.
 */
package com.belredex.allysian.data.repository;

public class CDNRepository {
    private static CDNRepository INSTANCE = null;
    private String CDNurl;
    private CDNRepository() {
    }
    public static CDNRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CDNRepository();
        }
        return INSTANCE;
    }


    public String getCDNurl() {
        return CDNurl;
    }

    public void setCDNurl(String CDNurl) {
        this.CDNurl = CDNurl;
    }
}
