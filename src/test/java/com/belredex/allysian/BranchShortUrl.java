package com.belredex.allysian;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

/**
 * Test shadow: Branch's short link, as its servers (out of reach here) would answer it: a link that
 * names the referrer the shared object carries. Use with
 * {@code @Config(shadows = BranchShortUrl.class, instrumentedPackages = "io.branch.indexing")}.
 */
@Implements(BranchUniversalObject.class)
public class BranchShortUrl {
    public static final String URL = "https://allysian.test/l/";

    @RealObject
    BranchUniversalObject object;

    @Implementation
    protected void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener listener) {
        if (listener != null) listener.onLinkCreate(URL + object.getContentMetadata().getCustomMetadata().get("refer"), null);
    }
}
