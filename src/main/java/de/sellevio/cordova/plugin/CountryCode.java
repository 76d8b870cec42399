package de.sellevio.cordova.plugin;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

public class CountryCode extends Plugin {

  /**
   * Executes the request and returns PluginResult.
   * 
   * @param action
   *          The action to execute.
   * @param args
   *          JSONArray of arguments for the plugin.
   * @param callbackId
   *          The callback id used when calling back into JavaScript.
   * @return A PluginResult object with a status and message.
   */
  @Override
  public PluginResult execute(String action, JSONArray args, String callbackId) {
    PluginResult result = null;
    if (action.equals("getCountryCode")) {
      TelephonyManager tm = (TelephonyManager) cordova.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
      String countryCode = tm.getSimCountryIso();
      // The SIM country can be null or empty, for example with no SIM inserted; both cases report
      // ERROR with no message.
      if (countryCode != null && countryCode.length() > 0) {
        // The platform returns a lowercase ISO code, so "gb" is sent as "GB".
        result = new PluginResult(PluginResult.Status.OK, countryCode.toUpperCase());
      } else {
        result = new PluginResult(PluginResult.Status.ERROR);
      }
    } else {
      // Any action other than "getCountryCode" gets INVALID_ACTION.
      result = new PluginResult(PluginResult.Status.INVALID_ACTION);
    }
    return result;
  }

}
