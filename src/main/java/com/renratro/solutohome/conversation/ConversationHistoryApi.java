package com.renratro.solutohome.conversation;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface ConversationHistoryApi {

    /**
     * Number of conversation items waiting unread for the device.
     */
    @GET("/api/v1/conversations/{deviceId}/unreadCount")
    Observable<Integer> getUnreadCount(@Path("deviceId") String deviceId);
}
