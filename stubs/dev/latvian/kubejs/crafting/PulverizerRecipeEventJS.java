// Stand-in for KubeJS's generic pulverizer recipe event (KubeJS is not served here), which a tech mod backs.
package dev.latvian.kubejs.crafting;

import dev.latvian.kubejs.item.EmptyItemStackJS;
import dev.latvian.kubejs.item.ItemStackJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;

import java.util.Map;

public abstract class PulverizerRecipeEventJS<T extends PulverizerRecipeEventJS.PulverizerRecipe> extends RecipeEventBaseJS<T> {
    public PulverizerRecipeEventJS(String mod) {
        super(mod);
    }

    public static abstract class PulverizerRecipe implements RecipeJS {
        public IngredientJS input = EmptyItemStackJS.INSTANCE;
        public ItemStackJS output = EmptyItemStackJS.INSTANCE;
        public ItemStackJS secondaryOutput = EmptyItemStackJS.INSTANCE;
        public float secondaryOutputChance = 0.1f;
        /** A multiplier of the backing machine's usual energy. */
        public float power = 1;

        /** "secondary" is an item at chance 1, or a map of "item" and "chance" (chance 1 when it has none). */
        @Override
        public PulverizerRecipe set(Map<String, Object> properties) {
            if (properties.containsKey("input")) {
                input = IngredientJS.of(properties.get("input"));
            }
            if (properties.containsKey("output")) {
                output = ItemStackJS.of(properties.get("output"));
            }
            Object secondary = properties.get("secondary");
            if (secondary instanceof Map && ((Map<?, ?>) secondary).containsKey("chance")) {
                secondaryOutput = ItemStackJS.of(((Map<?, ?>) secondary).get("item"));
                secondaryOutputChance = ((Number) ((Map<?, ?>) secondary).get("chance")).floatValue();
            } else if (secondary != null) {
                secondaryOutput = ItemStackJS.of(secondary);
                secondaryOutputChance = 1f;
            }
            if (properties.get("power") instanceof Number) {
                power = ((Number) properties.get("power")).floatValue();
            }
            return this;
        }
    }
}
