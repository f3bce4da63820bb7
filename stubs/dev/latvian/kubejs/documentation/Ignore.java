// Stand-in for KubeJS's annotation that hides a member from the docs (KubeJS is not served here).
package dev.latvian.kubejs.documentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Ignore {
}
