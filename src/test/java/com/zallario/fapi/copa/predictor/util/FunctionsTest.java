/*
 * Checks Functions' list diff and its lookup of a class's generic type argument, both shown
 * working on config and increment types.
 */
package com.zallario.fapi.copa.predictor.util;

import static org.junit.Assert.assertEquals;

import com.zallario.fapi.copa.predictor.repository.GlobalIncrementsRepo;
import com.zallario.fapi.copa.predictor.vo.model.Increment;
import com.zallario.fapi.copa.predictor.vo.model.config.BaseConfig;

import org.junit.Test;

import java.util.List;

/**
 * The diff the repositories store the server's lists with.
 */
public class FunctionsTest {

    /**
     * Each item prints as key=value, which the assertions compare against.
     */
    private static BaseConfig config(String key, String value) {
        BaseConfig config = new BaseConfig();
        config.key_name = key;
        config.value = value;
        return config;
    }

    @Test
    public void diffSplitsIntoInsertUpdateAndDelete() {
        List<BaseConfig> current = List.of(config("a", "1"), config("b", "2"), config("c", "3"));
        List<BaseConfig> incoming = List.of(config("b", "2"), config("c", "30"), config("d", "4"));
        // Items are matched by key_name. "d" is only incoming, so it is inserted; "c" changes from
        // 3 to 30, so it is updated; "a" is only current, so it is deleted; "b" is unchanged, so
        // it appears in no list.
        assertEquals("[d=4]", Functions.getToInsertList(current, incoming).toString());
        assertEquals("[c=30]", Functions.getToUpdateList(current, incoming).toString());
        assertEquals("[a=1]", Functions.getToDeleteList(current, incoming).toString());
    }

    @Test
    public void genericParameterIsTheRepositorysPayloadClass() {
        // Index 0 is GlobalIncrementsRepo's first type argument, Increment.
        assertEquals(Increment.class, Functions.getGenericParameterClass(GlobalIncrementsRepo.class, 0));
    }
}
