/*
 * An Android activity that lets DroidGap set up its web view, then loads Cordova's configured
 * start URL.
 */
package uk.co.obrotec.mobile;

import android.os.Bundle;

import org.apache.cordova.Config;
import org.apache.cordova.DroidGap;

public class BudgetMobileActivity extends DroidGap {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.loadUrl(Config.getStartUrl());
  }

}
