// Stand-in for KubeJS's script utilities (KubeJS is not served here).
package dev.latvian.kubejs.util;

import java.util.Collections;
import java.util.List;

public class UtilsJS {
    /** A list stays as it is; any other value becomes a list of one. */
    @SuppressWarnings("unchecked")
    public static List<Object> getList(Object o) {
        return o instanceof List ? (List<Object>) o : Collections.singletonList(o);
    }
}
