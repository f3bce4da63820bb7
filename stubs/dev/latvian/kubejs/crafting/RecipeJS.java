// Stand-in for KubeJS's script recipe (KubeJS is not served here): set from a script's map, then added.
package dev.latvian.kubejs.crafting;

import java.util.Map;

public interface RecipeJS {
    RecipeJS set(Map<String, Object> properties);

    void add();
}
