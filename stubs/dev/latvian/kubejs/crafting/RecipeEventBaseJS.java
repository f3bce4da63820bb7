// Stand-in for KubeJS's recipe event base (KubeJS is not served here).
package dev.latvian.kubejs.crafting;

import dev.latvian.kubejs.event.EventJS;

import java.util.Map;

public abstract class RecipeEventBaseJS<T extends RecipeJS> extends EventJS {
    /** mod: the mod whose machine takes the recipes. */
    public RecipeEventBaseJS(String mod) {
    }

    protected abstract T createRecipe();

    /** The scripts' add: a new recipe, set from the map, then added. */
    public void add(Map<String, Object> properties) {
        createRecipe().set(properties).add();
    }
}
