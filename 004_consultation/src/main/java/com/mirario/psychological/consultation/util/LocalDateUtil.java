/*
 * Formats LocalDate and LocalDateTime values with a DateTimeFormatter built from the caller's
 * pattern on each call; a malformed pattern raises IllegalArgumentException.
 */
package com.mirario.psychological.consultation.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public enum  LocalDateUtil {
    INSTANCE;

    public String formatDate(LocalDate date, String format) {
        return date.format(DateTimeFormatter.ofPattern(format));
    }

    public String formatDateTime(LocalDateTime dateTime, String format) {
        return dateTime.format(DateTimeFormatter.ofPattern(format));
    }
}
