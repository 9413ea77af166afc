/*
 * Exposes the value field inherited from BaseConfig as a String config, read and written without
 * conversion.
 */
package com.zallario.fapi.copa.predictor.vo.model.config;

public class AppStringConfig extends BaseConfig implements BaseAbstractConfig<String> {
    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }
}
