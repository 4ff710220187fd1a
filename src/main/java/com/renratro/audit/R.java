package com.renratro.audit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
	public static final class drawable {
		public static final int ic_launcher=0x7f02007d;
	}
	public static final class string {
		public static final int app_name=0x7f080050;
	}
	public static final class mipmap {
		public static final int ic_launcher=0x7f030000;
	}
}
