package com.belredex.allysian.data.api.models;

public class VirtualOfficeResponse {
    public String title;
    public String url;
}
