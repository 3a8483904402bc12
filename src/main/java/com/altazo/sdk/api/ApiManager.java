package com.altazo.sdk.api;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.common.ThirdPartyApi;
import com.altazo.sdk.api.games.MissionApi;

/**
 * The API classes of one {@link Altazo}, made on first use.
 */
public class ApiManager {

    private final Altazo altazo;
    private MissionApi missionApi;
    private ThirdPartyApi thirdPartyApi;

    public ApiManager(Altazo altazo) {
        this.altazo = altazo;
    }

    public synchronized MissionApi missionApi() {
        if (missionApi == null) {
            missionApi = new MissionApi(altazo);
        }
        return missionApi;
    }

    public synchronized ThirdPartyApi thirdPartyApi() {
        if (thirdPartyApi == null) {
            thirdPartyApi = new ThirdPartyApi(altazo);
        }
        return thirdPartyApi;
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
