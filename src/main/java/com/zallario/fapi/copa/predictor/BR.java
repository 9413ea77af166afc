/*
 * Ids of the bindable properties, which DataBinderMapperImpl maps back to their names.
 */
package com.zallario.fapi.copa.predictor;

public class BR {
  public static final int _all = 0;

  public static final int match = 2;

  public static final int tableName = 5;

  public static final int tableRow = 3;
}
