// Stand-in for KubeJS's documentation annotation giving a script parameter's type (KubeJS is not served here).
package dev.latvian.kubejs.documentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface T {
    Class<?> value();
}
