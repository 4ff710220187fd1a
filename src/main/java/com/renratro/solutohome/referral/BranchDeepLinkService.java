/*
 * Turns Branch deep-link parameters into a stream of message bodies that subscribers filter by
 * message type, and reports each link received from a Branch session to analytics. A
 * BehaviorSubject holds the raw parameter objects. It is fed either by the Branch session callback
 * that checkLatestDeepLink starts, or by onDeepLinkMessage. getDeepLinkMessages chains body
 * extraction, a null filter, a messageType filter and a map conversion onto that subject, so a
 * subscriber that arrives late still receives the most recent link. Analytics are dispatched only
 * from the session callback, never from onDeepLinkMessage.
 */
package com.renratro.solutohome.referral;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.MapExtensions;
import com.dramelin.exceptionEnrichment.ExtraData;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class BranchDeepLinkService {
    private static Logger logger = LoggerFactory.getLogger(BranchDeepLinkService.class);
    private final AnalyticsDispatcher mAnalyticsDispatcher;
    /**
     * A BehaviorSubject replays the last emitted object to each new subscriber. It stores the
     * unprocessed parameters, and every subscription runs its own getBody pass on them.
     */
    private BehaviorSubject<JSONObject> mDeepLinkMessages;

    public BranchDeepLinkService(AnalyticsDispatcher analyticsDispatcher) {
        mAnalyticsDispatcher = analyticsDispatcher;
        mDeepLinkMessages = BehaviorSubject.create();
    }

    /**
     * The result arrives asynchronously in the init listener built by initBranchSession, not
     * before this method returns.
     */
    public void checkLatestDeepLink() {
        initBranchSession();
    }

    /**
     * Each call builds a new chain on the shared subject. Example with messageType "offer": a link
     * whose body has messageType "offer" is emitted as a map; a link without a usable body is
     * dropped by the null filter; a body with messageType "promo" is dropped with a debug log.
     */
    public Observable<Map<String, Object>> getDeepLinkMessages(String messageType) {
        return mDeepLinkMessages
                .map(getBody())
                .filter(messagesWithoutBody())
                .filter(bodyWithoutMessageType(messageType))
                .map(toDictionary());
    }

    public void onDeepLinkMessage(Map<String, Object> deepLinkMessage) {
        // The map needs a "body" object plus "~id" and "+is_first_session" entries, or getBody
        // turns it into null and it never reaches subscribers.
        mDeepLinkMessages.onNext(new JSONObject(deepLinkMessage));
        logger.debug("onDeepLinkMessage => " + new JSONObject(deepLinkMessage).toString());
    }

    /**
     * Takes the nested "body" object and adds a random messageId, the link's "~id" as linkId, the
     * "+is_first_session" flag and a linkSource. If any of these reads throws JSONException, the
     * whole message becomes null, which the next filter drops; a missing body, a missing ~id or a
     * missing first-session flag all end the same way.
     */
    private Func1<JSONObject, JSONObject> getBody() {
        return new Func1<JSONObject, JSONObject>() {
            @Override
            public JSONObject call(JSONObject deepLinkMessage) {
                JSONObject jsonObject;

                try {
                    jsonObject = deepLinkMessage.getJSONObject("body");
                    jsonObject.put("messageId", UUID.randomUUID().toString());
                    jsonObject.put("linkId", deepLinkMessage.get("~id"));
                    jsonObject.put("isFirstSession", deepLinkMessage.getBoolean("+is_first_session"));
                    // This runs after the other puts and reads from the body itself, so the body's
                    // own "campaign" wins and "messageType" is the fallback.
                    jsonObject.put("linkSource", getDeepLinkSource(jsonObject));
                } catch (JSONException e) {
                    jsonObject = null;
                }

                return jsonObject;
            }
        };
    }

    /**
     * Used only for analytics. It keeps messageId and linkId like getBody, but when the body or
     * ~id is missing it falls back to a new object holding just the top-level "~campaign" as
     * "campaign". It returns null only when that is missing too.
     */
    private Func1<JSONObject, JSONObject> getBodyOrCampaign() {
        return new Func1<JSONObject, JSONObject>() {
            @Override
            public JSONObject call(JSONObject deepLinkMessage) {
                JSONObject jsonObject = null;

                try {
                    jsonObject = deepLinkMessage.getJSONObject("body");
                    jsonObject.put("messageId", UUID.randomUUID().toString());
                    jsonObject.put("linkId", deepLinkMessage.get("~id"));
                } catch (JSONException e) {
                    //try to send campaign
                    try {
                        String campaign = deepLinkMessage.get("~campaign").toString();

                        jsonObject = new JSONObject().put("campaign", campaign);
                    } catch (JSONException e1) {
                        jsonObject = null;
                    }
                }

                return jsonObject;
            }
        };
    }

    /**
     * Returns true for non-null results and false for null ones, so the filter keeps exactly the
     * bodies getBody could build.
     */
    private Func1<JSONObject, Boolean> messagesWithoutBody() {
        return new Func1<JSONObject, Boolean>() {
            @Override
            public Boolean call(JSONObject jsonObject) {
                Boolean hasBody = true;

                if (jsonObject == null) {
                    logger.debug("Branch.io: deep link message does not contain 'body' property");

                    hasBody = false;
                }

                return hasBody;
            }
        };
    }

    /**
     * Keeps a body only when its "messageType" equals the request. Object.equals is used, so a
     * non-string messageType never matches. A body without messageType is dropped with a warning
     * instead of erroring the stream.
     */
    private Func1<JSONObject, Boolean> bodyWithoutMessageType(final String messageType) {
        return new Func1<JSONObject, Boolean>() {
            @Override
            public Boolean call(JSONObject jsonObject) {
                Boolean matches = true;

                try {
                    if (!jsonObject.get("messageType").equals(messageType)) {
                        logger.debug("Branch.io: deep link 'messageType' property does not match the requested one", ExtraData.create()
                                .with("deepLinkMessageType", jsonObject.get("messageType").toString())
                                .with("requestedMessageType", messageType));
                        matches = false;
                    }
                } catch (JSONException e) {
                    logger.warn("Branch.io: deep link message does not have 'messageType' property", e);
                    matches = false;
                }

                return matches;
            }
        };
    }

    /**
     * On success the raw parameters are pushed into the subject before anything else, then
     * converted to a map for analytics and logging. On error only a warning is logged and nothing
     * is emitted.
     */
    private void initBranchSession() {
        Branch
                .getInstance()
                .initSession(new Branch.BranchReferralInitListener() {
                    @Override
                    public void onInitFinished(JSONObject referringParams, BranchError error) {
                        if (error == null) {
                            mDeepLinkMessages.onNext(referringParams);
                            logger.info("referringParams => " + referringParams.toString());

                            Map<String, Object> referringParamsMap = jsonObjectToMap(referringParams);
                            sendDeepLinkAnalytics(referringParamsMap);

                            logger.info("Branch.io: init succeeded",
                                    ExtraData.create()
                                            .mergeWith(MapExtensions.stringifyMap(referringParamsMap))
                                            .with("branchParametersCount", referringParamsMap != null ? referringParamsMap.size() : 0));
                        } else {
                            logger.warn("Branch.io: init failed",
                                    ExtraData.create()
                                            .with("description", error.getMessage()));
                        }
                    }
                });
    }

    /**
     * Dispatches "DeepLink_Received" only when "~id" is present and non-null, using it as the
     * DeepLinkId identity.
     */
    private void sendDeepLinkAnalytics(Map<String, Object> referringParamsMap) {
        if (referringParamsMap != null && referringParamsMap.containsKey("~id")) {
            Object deepLinkIdObj = referringParamsMap.get("~id");

            if (deepLinkIdObj != null) {
                Object isFirstBranchLaunchObj = referringParamsMap.get("+is_first_session");

                AnalyticsBuilder analyticsBuilder = AnalyticsBuilder
                        .from(mAnalyticsDispatcher)
                        .withIdentity("DeepLinkId", deepLinkIdObj.toString());

                if (isFirstBranchLaunchObj != null) {
                    // The comparison uses the value's lower-cased string form, so Boolean true and
                    // the string "TRUE" both give true.
                    analyticsBuilder.withExtra("IsFirstDeepLinkLaunch", Objects.equals(isFirstBranchLaunchObj.toString().toLowerCase(), "true"));
                }

                // Example: parameters with no body but "~campaign" set to "spring" give
                // {"campaign":"spring"}, so DeepLinkSource is "spring". With neither present, the
                // source is null and the extra is omitted.
                Object deepLinkSource = getDeepLinkSource(getBodyOrCampaign().call(new JSONObject(referringParamsMap)));

                if (deepLinkSource != null) {
                    analyticsBuilder.withExtra("DeepLinkSource", deepLinkSource);
                }

                analyticsBuilder.dispatch("DeepLink_Received");
            }
        }
    }

    /**
     * Prefers "campaign" and falls back to "messageType". It returns null when the source is null
     * or the fallback key is also missing.
     */
    private Object getDeepLinkSource(JSONObject source) {
        Object deepLinkSource = null;

        try {
            deepLinkSource = source == null ? null : source.get("campaign");
        } catch (JSONException e) {
            try {
                deepLinkSource = source.get("messageType");
            } catch (JSONException e1) {
            }
        }

        return deepLinkSource;
    }

    /**
     * Copies top-level keys only, so nested objects stay JSONObject values. If a read throws,
     * copying stops and the partly filled map is returned.
     */
    private Map<String, Object> jsonObjectToMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();

        try {
            for (Iterator<?> keys = jsonObject.keys(); keys.hasNext(); ) {
                String key = (String) keys.next();

                map.put(key, jsonObject.get(key));
            }
        } catch (JSONException e) {
        }

        return map;
    }

    /**
     * The last stage of getDeepLinkMessages, turning each body that passed the filters into the
     * map handed to subscribers.
     */
    private Func1<JSONObject, Map<String, Object>> toDictionary() {
        return new Func1<JSONObject, Map<String, Object>>() {
            @Override
            public Map<String, Object> call(JSONObject jsonObject) {
                return jsonObjectToMap(jsonObject);
            }
        };
    }
}
