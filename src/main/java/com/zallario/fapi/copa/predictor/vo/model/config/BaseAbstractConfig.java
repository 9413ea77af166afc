/*
 * Typed access to a config value; the shown implementations convert to and from the stored text.
 */
package com.zallario.fapi.copa.predictor.vo.model.config;

public interface BaseAbstractConfig<ConfigType> {
    ConfigType getValue();

    void setValue(ConfigType type);
}
