package com.belredex.allysian.data.api.models;

public class VirtualOfficeResponse {
    public String title;
    public String url;
    public Figures commission;
    public Figures volume;
    public Figures affiliates;
    public Figures customers;

    /**
     * One group of the office's figures, as the server formats them; a group fills only the
     * periods or legs it has.
     */
    public static class Figures {
        public String to_date;
        public String this_month;
        public String this_week;
        public String power_leg;
        public String pay_leg;
        public String total;
    }
}
