/*
 * Lets code outside AppModule's package construct the package-private module through newInstance.
 */
package com.zallario.fapi.copa.predictor.di;

public final class AppModule_Proxy {
  private AppModule_Proxy() {
  }

  public static AppModule newInstance() {
    return new AppModule();
  }
}
