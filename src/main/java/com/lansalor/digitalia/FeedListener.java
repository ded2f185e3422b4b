/*
 * Callback interface through which a finished feed load hands its Feed to the caller.
 */
package com.lansalor.digitalia;

public interface FeedListener {
	public void onFeedLoaded(Feed feed);
}
