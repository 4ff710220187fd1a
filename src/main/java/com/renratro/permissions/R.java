package com.renratro.permissions;

public final class R {
	public static final class string {
		public static final int admin_text = 0x7f08004e;
		public static final int app_name = 0x7f080050;
	}
}
