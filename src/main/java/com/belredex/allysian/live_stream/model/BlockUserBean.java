package com.belredex.allysian.live_stream.model;

/**
 * A user blocked in a live stream's chat; PaidUserListAdapter.addProduct takes a list of them and
 * reads none of their members.
 */
public class BlockUserBean {
}
