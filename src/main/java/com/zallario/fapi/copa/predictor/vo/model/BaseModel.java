/*
 * Root of the stored models; isEqualTo lets each model compare its content.
 */
package com.zallario.fapi.copa.predictor.vo.model;

public abstract class BaseModel {
    public abstract boolean isEqualTo(BaseModel model);
}
