/*
 * Default helpers for controllers: buildR turns a caught exception into a failed R, and the list
 * helpers split comma-separated request values.
 */
package com.mirario.psychological.consultation.controller;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;

/**
 * controller通用方法
 */
public interface IControllerCommon {

    default R buildR(Exception e) {
        R r = R.status(false);
        // Code 500 replaces the code from R.status(false). The message is the exception's own and
        // may be null.
        r.setCode(500);
        r.setMsg(e.getMessage());
        return r;
    }

    default boolean notBlank(String value) {
        return StringUtils.isNotBlank(value);
    }

    default List<String> getListFromValue(String value) {
        if (notBlank(value)) {
            return Func.toStrList(",", value)
                    .stream()
                    .filter(str -> StringUtils.isNotBlank(str))
                    .collect(Collectors.toList());
        }
        // Blank input gives null, not an empty list.
        return null;
    }

    default List<Long> getLongListFromValue(String value) {
        if (notBlank(value)) {
            // Null, zero and negative values are dropped, so "5,0,-2,9" yields [5, 9].
            return Func.toLongList(",", value)
                    .stream()
                    .filter(longValue -> longValue != null && longValue.longValue() != 0L && longValue.longValue() > 0)
                    .collect(Collectors.toList());
        }
        return null;
    }

}
