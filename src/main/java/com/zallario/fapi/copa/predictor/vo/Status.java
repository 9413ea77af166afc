/*
 * Lists three status values: success, error and loading.
 */
package com.zallario.fapi.copa.predictor.vo;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
