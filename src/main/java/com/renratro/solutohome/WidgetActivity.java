/*
 * Hosts the home-screen widget screen, which shows either a legal consent overlay or a question
 * box depending on whether "Get Started" has been clicked. onCreate sets the launch source,
 * inflates the layout, picks the visible state, sends a view analytic and watches the text box for
 * the first typed character. The public View-taking handlers send a click analytic and then close,
 * re-layout or hand the typed question to MainActivity as a JSON "data" extra. The click and view
 * analytics re-read the text box, hint, configured closed-state text and consent flag each time,
 * so they report the state at the moment of the call.
 */
package com.renratro.solutohome;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.InjectingActivity;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.getStarted.GetStartedClickedController;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.timeline.MainActivity;
import com.renratro.solutohome.util.TextChangedObservable;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class WidgetActivity extends InjectingActivity {

    @Inject GetStartedClickedController getStartedClickedController;
    @Inject AnalyticsDispatcher analyticsDispatcher;
    @Inject ConfigurationSet configurationSet;
    @Inject AppStorage appStorage;
    @Inject ConfigurationRefresher mConfigurationRefresher;
    @Inject EventBus mEventBus;

    /**
     * Kept so onDestroy can release the text-watch stream.
     */
    Subscription textChangedSubscription;
    /**
     * Holds "Widget", "ShortcutButton" or null when the origin extra is missing or has another
     * value; every analytic sends it as "Source".
     */
    String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check for updated configurations in the background
        mConfigurationRefresher.refreshAsync();

        // Get source
        String intentOrigin = getIntent().getStringExtra("origin");
        // Must run before dispatchViewAnalytic below, which reads source.
        if(intentOrigin != null && intentOrigin.equals("widget")) {
            source = "Widget";
        } else if ("shortcut".equals(intentOrigin)) {
            source = "ShortcutButton";
        }

        // The layout must be set before any findViewById call here and in the helpers, which would
        // otherwise return null.
        setContentView(R.layout.activity_widget);
        setEulaTextAndVisibility();

        EditText input = (EditText) findViewById(R.id.widget_text_box);
        dispatchViewAnalytic(input);

        // The filter drops empty text and take(1) stops after the first non-empty value, so
        // "TypingQuestion" is reported at most once per activity instance, even if the user clears
        // and retypes.
        textChangedSubscription = TextChangedObservable
                .from(input)
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return charSequence.length() != 0;
                    }
                })
                .take(1)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        dispatchClickAnalytic("TypingQuestion");
                    }
                });

        // Override this with null click handler
        findViewById(R.id.activity_widget_layout).setOnClickListener(null);
        // setOnClickListener makes a view clickable even with a null listener, so taps on these
        // containers are consumed instead of reaching the views behind them.
        findViewById(R.id.eula_overlay).setOnClickListener(null);

        TextView eulaTextView = (TextView) findViewById(R.id.tos_label);
        setTextViewHTML(eulaTextView, getEulaText());
    }

    @Override
    protected void injectActivity() {
        ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        dispatchClickAnalytic("BackButton");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        Subscription[] subs = {
            textChangedSubscription
        };
        for (Subscription s : subs) {
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }

        super.onDestroy();
    }

    /**
     * Public with a single View parameter, the form a layout's android:onClick attribute calls.
     */
    public void closeActivity(View view) {
        dispatchClickAnalytic("Background");
        finish();
    }

    /**
     * Packs the typed text into JSON, for example typing "wifi down" gives data
     * {"target":"CHAT","preSupportQuestion":"wifi down"}, then finishes so this screen is not left
     * on the back stack.
     */
    public void openChat(View view) {
        dispatchClickAnalytic("ChatButton");

        EditText input = (EditText) findViewById(R.id.widget_text_box);
        String preSupportQuestion = input.getText().toString();

        Intent chatIntent = new Intent(this, MainActivity.class);
        chatIntent.putExtra("origin", "widget");

        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("target", "CHAT");
        dataObj.addProperty("preSupportQuestion", preSupportQuestion);

        chatIntent.putExtra("data", dataObj.toString());
        startActivity(chatIntent);
        finish();
    }

    /**
     * Same hand-off as openChat, with target "CALL" plus "startCall": true; origin is "widget"
     * even when the screen came from a shortcut.
     */
    public void openCall(View view) {
        dispatchClickAnalytic("CallButton");

        EditText input = (EditText) findViewById(R.id.widget_text_box);
        String preSupportQuestion = input.getText().toString();

        Intent callIntent = new Intent(this, MainActivity.class);
        callIntent.putExtra("origin", "widget");

        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("target", "CALL");
        dataObj.addProperty("preSupportQuestion", preSupportQuestion);
        dataObj.addProperty("startCall", true);

        callIntent.putExtra("data", dataObj.toString());
        startActivity(callIntent);
        finish();
    }

    /**
     * The click analytic is sent before getStartedClicked, so it still reports WidgetState
     * "LegalView" and EulaWasApproved "No" when consent was not given before.
     */
    public void agreeToEula(View view) {
        dispatchClickAnalytic("GetStartedButton");

        dispatchGetStartedAnalytic();
        getStartedClickedController.getStartedClicked();
        appStorage.putBoolean("homescreen_viewed", true);
        mEventBus.publish("widgetGetStartedClicked", null);

        // Re-reads the controller's flag, so the overlay is swapped for the question box if the
        // controller now reports the click.
        setEulaTextAndVisibility();
    }

    /**
     * Sends "Widget_View" with the input's hint, the configured "widgetclosedstatetext" or the
     * bundled string when that key is absent, and "LegalView" or "ExpandedWidget" by consent
     * state.
     */
    private void dispatchViewAnalytic(EditText input) {
        CharSequence widgetTextExpandedState = input.getHint();
        String widgetClosedStateText = configurationSet.getString(
                "widgetclosedstatetext",
                getResources().getString(R.string.widget_small_view_text)
        );
        String widgetState = "ExpandedWidget";
        if(!getStartedClickedController.hasGetStartedClicked()) {
            widgetState = "LegalView";
        }

        AnalyticsBuilder
                .from(analyticsDispatcher)
                .withExtra("EulaWasApproved", getStartedClickedController.hasGetStartedClicked() ? "Yes" : "No")
                .withExtra("WidgetState", widgetState)
                .withExtra("WidgetClosedStateText", widgetClosedStateText.toString())
                .withExtra("WidgetTextExpandedState", widgetTextExpandedState.toString())
                .withExtra("Source", source)
                .dispatch("Widget_View");
    }

    /**
     * Builds the same context as the view analytic plus the action id and question; empty text is
     * sent as QuestionWasAdded "No" and Question "EmptyState", while "hi" gives "Yes" and "hi".
     */
    private void dispatchClickAnalytic(String actionId) {
        EditText input = (EditText) findViewById(R.id.widget_text_box);
        CharSequence widgetTextExpandedState = input.getHint();
        String preSupportQuestion = input.getText().toString();
        String widgetClosedStateText = configurationSet.getString(
                "widgetclosedstatetext",
                getResources().getString(R.string.widget_small_view_text)
        );
        String widgetState = "ExpandedWidget";
        if(!getStartedClickedController.hasGetStartedClicked()) {
            widgetState = "LegalView";
        }

        AnalyticsBuilder
                .from(analyticsDispatcher)
                .withExtra("WidgetState", widgetState)
                .withExtra("ActionId",actionId)
                .withExtra("QuestionWasAdded", preSupportQuestion.isEmpty() ? "No" : "Yes")
                .withExtra("Question", preSupportQuestion.isEmpty() ? "EmptyState" : preSupportQuestion)
                .withExtra("EulaWasApproved", getStartedClickedController.hasGetStartedClicked() ? "Yes" : "No")
                .withExtra("WidgetTextExpandedState", widgetTextExpandedState.toString())
                .withExtra("WidgetClosedStateText", widgetClosedStateText.toString())
                .withExtra("Source", source)
                .dispatch("Widget_Click");
    }

    private void dispatchGetStartedAnalytic() {
        AnalyticsBuilder
                .from(analyticsDispatcher)
                .withExtra("ActionId", "GetStartedButton")
                .withExtra("Source", source)
                .dispatch("GetStartedScreen_Click");
    }

    /**
     * Toggles between two states: after consent the widget container shows and the keyboard is
     * requested for the input; before consent only the overlay and its link text show.
     */
    private void setEulaTextAndVisibility() {
        TextView eulaTextView = (TextView) findViewById(R.id.tos_label);
        FrameLayout widgetContainer = (FrameLayout) findViewById(R.id.activity_widget_layout);
        RelativeLayout eulaContainer = (RelativeLayout) findViewById(R.id.eula_overlay);
        EditText input = (EditText) findViewById(R.id.widget_text_box);
        if(getStartedClickedController.hasGetStartedClicked()) {
            widgetContainer.setVisibility(View.VISIBLE);
            eulaContainer.setVisibility(View.GONE);
            eulaTextView.setVisibility(View.GONE);
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        } else {
            widgetContainer.setVisibility(View.GONE);
            eulaContainer.setVisibility(View.VISIBLE);
            eulaTextView.setVisibility(View.VISIBLE);
            eulaTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The markup is parsed by setTextViewHTML; each anchor becomes a link span whose URL comes
     * from a string resource.
     */
    private String getEulaText() {
        String ppLink = getResources().getString(R.string.privacy_policy_link);
        String tocLink = getResources().getString(R.string.terms_of_service_link);

        return "By clicking \"Get Started\" you acknowledge you have read and agree to the Tech <br>"
                + " Coach app <a href=\"" + tocLink + "\">Terms Of Service</a>"
                + " and <a href=\"" + ppLink + "\">Privacy Policy</a>";
    }

    /**
     * Replaces a parsed URLSpan with a ClickableSpan over the same range and flags, so a tap first
     * sends an analytic and then opens the URL in an ACTION_VIEW intent.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Any URL without "tos" in it is labelled "PrivacyPolicy", so the terms link
                // resource must contain "tos" to be reported as "TermsOfService".
                String s = span.getURL().contains("tos") ? "TermsOfService" : "PrivacyPolicy";
                dispatchClickAnalytic(s);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL()));
                startActivity(browserIntent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Copies the parsed HTML into a SpannableStringBuilder so its spans can be swapped, and sets
     * LinkMovementMethod because ClickableSpan receives taps only under that movement method.
     */
    protected void setTextViewHTML(TextView text, String html)
    {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
