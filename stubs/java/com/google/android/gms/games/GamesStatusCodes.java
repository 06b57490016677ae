// Stand-in for the Play Games status codes (values are this stand-in's own).
package com.google.android.gms.games;

public final class GamesStatusCodes {
	public static final int STATUS_OK = 0;
	public static final int STATUS_INTERNAL_ERROR = 1;
	public static final int STATUS_NETWORK_ERROR_OPERATION_FAILED = 2;
	public static final int STATUS_CLIENT_RECONNECT_REQUIRED = 3;
	public static final int STATUS_MULTIPLAYER_ERROR_NOT_TRUSTED_TESTER = 4;
	public static final int STATUS_MATCH_ERROR_INACTIVE_MATCH = 5;
	public static final int STATUS_MATCH_ERROR_LOCALLY_MODIFIED = 6;
	public static final int STATUS_MATCH_ERROR_ALREADY_REMATCHED = 7;
}
