// Stand-in for the IM kit (io.rong), written from the app's callers: names the object name
// ("RC:TxtMsg", "RL:GoodsMsg", ...) under which a message content type travels.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();
}
