package com.renratro.telemetrycollection.collectors.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import com.renratro.diframework.ForApplication;
import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.account.AccountMailTelemetry;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports one item holding only the domain of the first account whose name matches an email
 * pattern, never the full name.
 */
public class AccountMailTelemetryCollector implements TelemetryCollector {
  public Context mContext;
  private static final Logger logger = LoggerFactory.getLogger(AccountMailTelemetryCollector.class);

  public AccountMailTelemetryCollector(@ForApplication Context context) {
    mContext = context;
  }

  @Override
  public ArrayList<Telemetry> collect() throws Exception {
    AccountMailTelemetry accountTelemetry = new AccountMailTelemetry();
    // An empty string means no account matched. Null means the account lookup threw.
    accountTelemetry.UserMailAccount = getUserMailAccount();

    ArrayList<Telemetry> result = new ArrayList<>();
    result.add(accountTelemetry);
    return result;
  }

  @Override
  public TelemetryType getKey() {
    return TelemetryType.AccountMail;
  }

  /**
   * Accounts are checked in the order AccountManager returns them, and the first matching name
   * wins. Only the text after the @ is kept.
   */
  private String getUserMailAccount() {
    try {
      Pattern emailPattern = Patterns.EMAIL_ADDRESS;
      AccountManager am = AccountManager.get(mContext);
      Account[] accounts = am.getAccounts();

      if (accounts == null || accounts.length == 0) {
        return "";
      }

      for (Account account : accounts) {
        if (emailPattern.matcher(account.name).matches()) {
          // Return only the account domain
          return account.name.split("@")[1];
        }
      }

      return "";
    } catch (Exception ex) {
      logger.error("Failed getting user email account", ex);
    }

    return null;
  }
}
