/*
 * Turns widget taps, delivered as start commands, into analytics and an opened activity. Each tap
 * dispatches a Widget_Click event with the action, whether get-started was clicked, and the
 * closed-state text. A TextBox tap always opens WidgetActivity; any other action opens
 * WidgetActivity until get-started has been clicked, and MainActivity after that. The injected
 * fields are filled through the application's component in injectService.
 */
package com.renratro.solutohome;

import android.content.Intent;
import android.os.IBinder;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.InjectingService;
import com.renratro.solutohome.getStarted.GetStartedClickedController;
import com.renratro.solutohome.timeline.MainActivity;

import javax.inject.Inject;

public class HomeWidgetService extends InjectingService {

    @Inject
    GetStartedClickedController getStartedClickedController;
    @Inject
    AnalyticsDispatcher analyticsDispatcher;
    @Inject
    ConfigurationSet configurationSet;


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, so it works only through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is expected to carry an ActionId extra. It is compared below without regard
        // to case, so "textbox" also takes the TextBox path.
        String actionId = intent.getStringExtra("ActionId");
        // The closed-state text comes from configuration, with the widget_small_view_text string
        // resource as the fallback. It is used only in the analytics extras.
        String widgetTextClosedState = configurationSet.getString("widgetclosedstatetext", this.getResources().getString(R.string.widget_small_view_text));
        if (actionId.equalsIgnoreCase("TextBox")) {
            handleTextBoxClick(intent, actionId, widgetTextClosedState);
        } else {
            handleChatOrCallClick(intent, actionId, widgetTextClosedState);
        }

        //Instruct the system to not recreate the service
        return START_NOT_STICKY;
    }

    private void handleChatOrCallClick(Intent intent, String actionId, String widgetTextClosedState) {
        AnalyticsBuilder.from(analyticsDispatcher)
                .withExtra("WidgetState", "ClosedWidget")
                .withExtra("ActionId", actionId)
                .withExtra("EulaWasApproved", this.getStartedClickedController.hasGetStartedClicked() ? "Yes" : "No")
                .withExtra("WidgetClosedStateText", widgetTextClosedState)
                .dispatch("Widget_Click");

        // Until get-started is clicked, the widget's own activity is shown instead of
        // MainActivity.
        if (!getStartedClickedController.hasGetStartedClicked()) {
            Intent openBigModeIntent = new Intent(this, WidgetActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because Android requires a new task when an
            // activity is started from a Service context rather than from an activity.
            openBigModeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Copies every extra of the incoming intent, ActionId included, so the opened activity
            // sees the same values.
            openBigModeIntent.putExtras(intent);
            startActivity(openBigModeIntent);

        } else {
            Intent mainActivityIntent = new Intent(this, MainActivity.class);
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivityIntent.putExtras(intent);
            startActivity(mainActivityIntent);
        }
    }

    private void handleTextBoxClick(Intent intent, String actionId, String widgetTextClosedState) {
        AnalyticsBuilder.from(analyticsDispatcher)
                .withExtra("WidgetState", "ClosedWidget")
                .withExtra("ActionId", actionId)
                .withExtra("EulaWasApproved", this.getStartedClickedController.hasGetStartedClicked() ? "Yes" : "No")
                .withExtra("WidgetClosedStateText", widgetTextClosedState)
                .dispatch("Widget_Click");

        Intent openBigModeIntent = new Intent(this, WidgetActivity.class);
        openBigModeIntent.putExtras(intent);
        openBigModeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openBigModeIntent);
    }

    /**
     * This cast assumes the process's application object is a DramelinHomeApp; any other
     * application class makes it throw ClassCastException.
     */
    @Override
    protected void injectService() {
        ((DramelinHomeApp) getApplication())
                .getAppComponent()
                .inject(this);
    }
}
