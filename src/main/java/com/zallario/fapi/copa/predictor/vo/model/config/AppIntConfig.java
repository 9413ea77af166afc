/*
 * Reads the stored text as an Integer, throwing NumberFormatException when it is not a number, and
 * writes the value back as text.
 */
package com.zallario.fapi.copa.predictor.vo.model.config;

public class AppIntConfig extends BaseConfig implements BaseAbstractConfig<Integer> {
    @Override
    public Integer getValue() {
        return Integer.valueOf(value);
    }

    @Override
    public void setValue(Integer value) {
        this.value = String.valueOf(value);
    }
}
