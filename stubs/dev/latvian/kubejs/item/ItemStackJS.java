// Stand-in for KubeJS's script item stack (KubeJS is not served here): "item" or "3x item" names a stack.
package dev.latvian.kubejs.item;

import dev.latvian.kubejs.item.ingredient.IngredientJS;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.item.ItemStack;

public class ItemStackJS implements IngredientJS {
    private static final Pattern COUNTED = Pattern.compile("(\\d+)x\\s+(\\S+)");

    private final ItemStack stack;

    ItemStackJS(ItemStack stack) {
        this.stack = stack;
    }

    /** Null and "" give the empty stack; an ingredient or a list gives its first stack; a map gives its "item". */
    public static ItemStackJS of(Object o) {
        if (o instanceof IngredientJS || o instanceof List) {
            return IngredientJS.of(o).getFirst();
        } else if (o instanceof ItemStack) {
            return new ItemStackJS((ItemStack) o);
        } else if (o instanceof Map) {
            return of(((Map<?, ?>) o).get("item"));
        }
        String s = o == null ? "" : o.toString().trim();
        if (s.isEmpty()) {
            return EmptyItemStackJS.INSTANCE;
        }
        Matcher counted = COUNTED.matcher(s);
        return counted.matches() ? new ItemStackJS(new ItemStack(counted.group(2), Integer.parseInt(counted.group(1)))) : new ItemStackJS(new ItemStack(s, 1));
    }

    public ItemStack getItemStack() {
        return stack;
    }

    @Override
    public Collection<ItemStackJS> getStacks() {
        return Collections.singletonList(this);
    }

    @Override
    public String toString() {
        return stack.toString();
    }
}
