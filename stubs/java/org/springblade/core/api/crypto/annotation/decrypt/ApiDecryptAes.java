package org.springblade.core.api.crypto.annotation.decrypt;

import java.lang.annotation.*;

/**
 * Stand-in for the platform's AES request-decrypt marker (the crypto module is not served); it marks a handler and does nothing.
 */
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ApiDecryptAes {
}
