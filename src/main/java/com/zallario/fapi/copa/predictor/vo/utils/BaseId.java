/*
 * Holds one public integer field, baseId.
 */
package com.zallario.fapi.copa.predictor.vo.utils;

public class BaseId {
    public int baseId;
}
