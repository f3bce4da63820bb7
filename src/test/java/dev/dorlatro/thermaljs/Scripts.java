package dev.dorlatro.thermaljs;

import dev.latvian.kubejs.event.EventJS;
import dev.latvian.kubejs.event.EventsJS;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;

/**
 * The hosts' part in the tests: a script's handler, then Forge's post-init. Handlers stay
 * registered and run again at every later post-init, so each test uses items of its own.
 */
public final class Scripts {
    public static <E extends EventJS> void run(String name, Consumer<E> handler) {
        EventsJS.listen(name, handler);
        postInit();
    }

    public static void postInit() {
        ThermalJS.MOD = new ThermalJS();
        ThermalJS.MOD.onPostInit(new FMLPostInitializationEvent());
    }

    /** A script's object literal. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static ItemStack stack(String item) {
        return new ItemStack(item, 1);
    }

    /** The items under key of the recipes whose item there starts with prefix, in list order. */
    public static <R> List<String> items(R[] recipes, Function<R, ItemStack> key, String prefix) {
        return Arrays.stream(recipes).map(r -> key.apply(r).getItem()).filter(i -> i.startsWith(prefix)).collect(Collectors.toList());
    }

    /** The recipe whose item under key is the given one. */
    public static <R> R find(R[] recipes, Function<R, ItemStack> key, String item) {
        return Arrays.stream(recipes).filter(r -> key.apply(r).getItem().equals(item)).findFirst().orElseThrow(AssertionError::new);
    }
}
