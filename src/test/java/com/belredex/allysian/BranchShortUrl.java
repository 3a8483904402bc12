package com.belredex.allysian;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

/**
 * Test shadow: Branch's short link for shared content, as its servers (out of reach here) would
 * answer it. Use with {@code @Config(shadows = BranchShortUrl.class, instrumentedPackages = "io.branch.indexing")}.
 */
@Implements(BranchUniversalObject.class)
public class BranchShortUrl {
    public static final String URL = "https://allysian.test/l/post";

    @Implementation
    protected void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener listener) {
        if (listener != null) listener.onLinkCreate(URL, null);
    }
}
