package com.belredex.allysian.altazo;

/**
 * Key strings for the Altazo service, kept as constants in one place.
 */
public class AltazoSettings {
    public static final String REST_KEY = "YOUR_REST_KEY";
    public static final String PUBLIC_API_KEY = "YOUR_PUBLIC_API_KEY";
    public static final String PRIVATE_API_KEY = "YOUR_PRIVATE_API_KEY";
}
