// Stand-in for KubeJS's documentation annotation naming a script parameter (KubeJS is not served here).
package dev.latvian.kubejs.documentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface P {
    String value();
}
