// Stand-in for KubeJS's package annotation (KubeJS is not served here).
package dev.latvian.kubejs;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.PACKAGE)
public @interface NonnullByDefault {
}
