/*
 * Drives the CountryCode plugin through Cordova's JavaScript bridge under Robolectric: the test
 * sets the SIM country on the shadowed telephony service, then checks the end of each queued reply
 * for the success, error and unknown-action cases.
 */
package org.apache.cordova;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.obrotec.mobile.BudgetMobileActivity;

// In Cordova's package, to reach its package-private bridge.
@RunWith(RobolectricTestRunner.class)
public class CountryCodeTest {

  @Test
  public void getCountryCodeAnswersThroughTheBridge() throws Exception {
    BudgetMobileActivity activity = Robolectric.setupActivity(BudgetMobileActivity.class);
    ExposedJsApi bridge = (ExposedJsApi) shadowOf(activity.appView).getJavascriptInterface("_cordovaNative");
    TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
    shadowOf(tm).setSimCountryIso("gb");
    // The reply ends with the callback id "1" passed to exec, then the code upper-cased from "gb".
    assertTrue(exec(bridge, "getCountryCode").endsWith("S01 1 sGB"));
    // An empty SIM country must produce the F09 error reply, not an empty code.
    shadowOf(tm).setSimCountryIso("");
    assertTrue(exec(bridge, "getCountryCode").endsWith("F09 1 sError"));
    assertTrue(exec(bridge, "getCountry").endsWith("F07 1 sInvalid action"));
  }

  // The plugin answers on Cordova's thread pool: poll until the reply is queued.
  private static String exec(ExposedJsApi bridge, String action) throws Exception {
    String reply = bridge.exec("CountryCode", action, "1", "[]");
    // A null reply means the result is not queued yet, so polling 500 times at 10 ms waits about
    // five seconds before giving up.
    for (int i = 0; i < 500 && reply == null; i++) {
      Thread.sleep(10);
      reply = bridge.retrieveJsMessages();
    }
    return reply;
  }

}
