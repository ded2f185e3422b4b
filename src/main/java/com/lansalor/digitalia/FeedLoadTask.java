/*
 * Loads a Feed from the first given URL on a background thread, then passes it to the listener on
 * the UI thread.
 */
package com.lansalor.digitalia;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.URL;

class FeedLoadTask extends AsyncTask<URL, Void, Feed> {

    private FeedListener listener;
	protected Feed feed;
	
	public FeedLoadTask(FeedListener listener) {
		this.listener = listener;
	}
	
	protected Feed downloadFeed(URL... urls) {
		// Only urls[0] is read, so any further URLs are ignored.
		feed = new Feed(urls[0]);
		// A failed load is only logged, and the Feed is still returned and delivered, so the
		// listener must cope with a partly loaded feed.
		try {
			this.feed.load();
		} catch (IOException e) {
			Log.e(FeedLoadTask.class.toString(), String.valueOf(e.getMessage()));
		}
		
		return feed;
	}
	
	protected void notifyListener(Feed feed) {
		listener.onFeedLoaded(feed);
	}

	@Override
	protected Feed doInBackground(URL... urls) {
		return downloadFeed(urls);
	}
	
	@Override
	protected void onPostExecute(Feed feed) {
		notifyListener(feed);
	}
}
