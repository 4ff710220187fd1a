/*
 * Sends Retrofit RestAdapter log messages to Android logcat at debug level under a fixed tag.
 */
package com.renratro.solutohome.util;

import android.util.Log;

import retrofit.RestAdapter;

public class LogcatOnlyLogger implements RestAdapter.Log
{
	private final String tag;

	public LogcatOnlyLogger(String tag) {
		this.tag = tag;
	}

	@Override
	public void log(String message) {
		Log.d(tag, message);
	}
}
