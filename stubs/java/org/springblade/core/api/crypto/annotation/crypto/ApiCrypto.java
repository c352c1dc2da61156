package org.springblade.core.api.crypto.annotation.crypto;

import java.lang.annotation.*;

/**
 * Stand-in for the platform's API crypto marker (the crypto module is not served); it marks a handler and does nothing.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ApiCrypto {
}
