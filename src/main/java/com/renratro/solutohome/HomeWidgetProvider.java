/*
 * Runs a home-screen widget that has one text view plus call and chat buttons. Each broadcast
 * first injects the configuration set and the analytics dispatcher through the app component, then
 * lets the base class route it to onEnabled, onDisabled or onUpdate. Enabling and disabling the
 * widget send analytics events. onUpdate builds the views, sets the text from configuration, and
 * attaches three PendingIntents that start HomeWidgetService with an origin, an action id and, for
 * the buttons, a JSON data extra.
 */
package com.renratro.solutohome;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.google.gson.JsonObject;

public class HomeWidgetProvider extends AppWidgetProvider {
    /**
     * Public so the injector can assign it; it stays null until onReceive injects it, which
     * happens before any lifecycle method below runs.
     */
    public ConfigurationSet configurationSet;
    public AnalyticsDispatcher analyticsDispatcher;

    @Override
    public void onDisabled(Context context) {
        AnalyticsBuilder.from(analyticsDispatcher).dispatch("Widget_Uninstallation");
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        AnalyticsBuilder.from(analyticsDispatcher).dispatch("Widget_Installation");
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((DramelinHomeApp) context.getApplicationContext()).getAppComponent().inject(this);
        // Must come after the injection above, because the base class dispatches from here to the
        // callbacks that use the injected fields.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.home_widget);
        // The widgetclosedstatetext configuration key overrides the text; when the key is absent,
        // the widget_small_view_text resource is used instead.
        String widgetTextClosedState = configurationSet.getString("widgetclosedstatetext", context.getResources().getText(R.string.widget_small_view_text).toString());
        remoteViews.setTextViewText(R.id.widget_text_view, widgetTextClosedState);

        setCallButtonIntent(context, remoteViews);
        setChatButtonIntent(context, remoteViews);
        setWidgetIntent(context, remoteViews);

        // One RemoteViews, with the same text and intents, is applied to every widget id in the
        // array.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }

    private void setWidgetIntent(Context context, RemoteViews remoteViews) {
        Intent openBigModeIntent = new Intent(context, HomeWidgetService.class);
        openBigModeIntent.putExtra("origin", "widget");
        openBigModeIntent.putExtra("ActionId", "TextBox");
        // Request codes 0, 1 and 2 keep the three PendingIntents apart: they target the same
        // service and differ only in extras, which PendingIntent matching ignores, so a shared
        // code with FLAG_UPDATE_CURRENT would leave all three carrying the last extras.
        PendingIntent bigModePendingIntent = PendingIntent.getService(context, 0, openBigModeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.home_widget_layout, bigModePendingIntent);
    }

    private void setCallButtonIntent(Context context, RemoteViews remoteViews) {
        Intent callIntent = new Intent(context, HomeWidgetService.class);
        callIntent.putExtra("origin", "widget");
        callIntent.putExtra("ActionId", "CallButton");
        // The data extra travels as a JSON string; here it becomes
        // {"target":"CALL","startCall":true}.
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("target", "CALL");
        dataObj.addProperty("startCall", true);
        callIntent.putExtra("data", dataObj.toString());
        PendingIntent callPendingIntent = PendingIntent.getService(context, 1, callIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_call_button, callPendingIntent);
    }

    private void setChatButtonIntent(Context context, RemoteViews remoteViews) {
        Intent chatIntent = new Intent(context, HomeWidgetService.class);
        chatIntent.putExtra("origin", "widget");
        chatIntent.putExtra("ActionId", "ChatButton");
        // Unlike the call button, the chat data holds only the target, giving {"target":"CHAT"}.
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("target", "CHAT");
        chatIntent.putExtra("data", dataObj.toString());
        PendingIntent chatPendingIntent = PendingIntent.getService(context, 2, chatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_chat_button, chatPendingIntent);
    }
}
