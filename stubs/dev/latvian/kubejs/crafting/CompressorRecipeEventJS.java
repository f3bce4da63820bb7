// Stand-in for KubeJS's generic compressor recipe event (KubeJS is not served here), which a tech mod backs.
package dev.latvian.kubejs.crafting;

import dev.latvian.kubejs.item.EmptyItemStackJS;
import dev.latvian.kubejs.item.ItemStackJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;

import java.util.Map;

public abstract class CompressorRecipeEventJS<T extends CompressorRecipeEventJS.CompressorRecipe> extends RecipeEventBaseJS<T> {
    public CompressorRecipeEventJS(String mod) {
        super(mod);
    }

    public static abstract class CompressorRecipe implements RecipeJS {
        public IngredientJS input = EmptyItemStackJS.INSTANCE;
        public ItemStackJS output = EmptyItemStackJS.INSTANCE;
        /** A multiplier of the backing machine's usual energy. */
        public float power = 1;

        @Override
        public CompressorRecipe set(Map<String, Object> properties) {
            if (properties.containsKey("input")) {
                input(properties.get("input"));
            }
            if (properties.containsKey("output")) {
                output(properties.get("output"));
            }
            if (properties.get("power") instanceof Number) {
                power = ((Number) properties.get("power")).floatValue();
            }
            return this;
        }

        public CompressorRecipe input(Object in) {
            input = IngredientJS.of(in);
            return this;
        }

        public CompressorRecipe output(Object out) {
            output = ItemStackJS.of(out);
            return this;
        }
    }
}
