package com.belredex.allysian.data.api.models;

import java.util.List;

public class PostFollowingResponse {
    public List<Integer> posts;
}
