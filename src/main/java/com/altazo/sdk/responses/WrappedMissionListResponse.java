package com.altazo.sdk.responses;

import java.util.List;

/**
 * The answer of finding missions: the missions found.
 */
public class WrappedMissionListResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    protected List<MissionResponse> item;

    public List<MissionResponse> getItem() {
        return internalGetList(item);
    }
}
