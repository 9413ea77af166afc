/*
 * Reads the stored text as a Boolean, true only for "true" in any case, and writes the value back
 * as text.
 */
package com.zallario.fapi.copa.predictor.vo.model.config;

public class AppBooleanConfig extends BaseConfig implements BaseAbstractConfig<Boolean> {
    @Override
    public Boolean getValue() {
        return Boolean.valueOf(value);
    }

    @Override
    public void setValue(Boolean value) {
        this.value = String.valueOf(value);
    }
}
