/*
 * Default helpers shared by controllers. They turn an exception into a failed R with code 500 and
 * the exception's message, and they split comma-separated request values into lists of strings or
 * ids.
 */
package com.mirario.psychological.consultation.controller;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;

public interface IControllerCommon {

    default R buildR(Exception e) {
        R r = R.status(false);
        r.setCode(500);
        r.setMsg(e.getMessage());
        return r;
    }

    default boolean notBlank(String str) {
        return StringUtils.isNotBlank(str);
    }

    default List<String> getListFromValue(String value) {
        if (notBlank(value)) {

            return Func.toStrList(",", value).stream()
                    .filter(item -> StringUtils.isNotBlank(item))
                    .collect(Collectors.toList());

        }
        // Blank input gives null, not an empty list, so callers must null-check the result.
        return null;
    }

    default List<Long> getLongListFromValue(String value) {
        if (notBlank(value)) {

            return Func.toLongList(",", value).stream()
                    .filter(item -> {
                        // Keeps only positive ids, so "3,0,-2,5" yields [3, 5].
                        return item != null && item != 0L && item > 0L;
                    })
                    .collect(Collectors.toList());

        }
        return null;
    }

}
