// The start: does the part of the hosts (Forge and KubeJS, not served here) and no more, then prints
// what the Thermal Expansion stand-ins hold and the documented event names.
package dev.dorlatro.thermaljs.example;

import cofh.thermalexpansion.util.managers.device.FactorizerManager;
import cofh.thermalexpansion.util.managers.dynamo.MagmaticManager;
import cofh.thermalexpansion.util.managers.machine.FurnaceManager;
import cofh.thermalexpansion.util.managers.machine.PulverizerManager;

import dev.dorlatro.thermaljs.ThermalJS;
import dev.dorlatro.thermaljs.ThermalJSEvents;
import dev.dorlatro.thermaljs.events.device.TEFactorizerRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TEMagmaticDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEPulverizerRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TERedstoneFurnaceRecipeEventJS;
import dev.latvian.kubejs.documentation.DocumentationEvent;
import dev.latvian.kubejs.event.EventsJS;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Registers a handler for each of four recipe events, runs the mod's post-init, then reads the
 * managers' lists and the documentation map back and prints them.
 */
public class ThermalJSExample {
    public static void main(String[] args) {
        // The game's log configuration shows INFO lines.
        Configurator.setRootLevel(Level.INFO);

        // The scripts, as KubeJS runs them: one machine, one dynamo, one device and one alias.
        EventsJS.listen(ThermalJSEvents.REDSTONE_FURNACE, (TERedstoneFurnaceRecipeEventJS event) -> {
            // power(1600) replaces the recipe's default energy, while the sand recipe on the next
            // line keeps the default.
            event.create("minecraft:cobblestone", "minecraft:stone").power(1600).add();
            event.create("minecraft:sand", "minecraft:glass").add();
            // The map form passes named properties to add instead of chaining builder calls;
            // creosote is an amount that the printout labels in mB.
            event.add(map("input", "minecraft:log", "output", "minecraft:coal", "creosote", 250));
            event.remove("minecraft:glass");
        });
        EventsJS.listen(ThermalJSEvents.MAGMATIC_DYNAMO, (TEMagmaticDynamoRecipeEventJS event) -> {
            // Each fuel pairs a fluid name with an energy amount; the print loop further down
            // queries these same three names.
            event.add("lava", 100000);
            event.add("water", 10);
            event.add("oil", 50000);
            event.remove("water");
        });
        EventsJS.listen(ThermalJSEvents.FACTORIZER, (TEFactorizerRecipeEventJS event) -> {
            // The combine recipe is given as a map, with reversible passed as a boolean value.
            event.addCombine(map("input", "9x minecraft:iron_nugget", "output", "minecraft:iron_ingot", "reversible", true));
            event.addSplit("minecraft:gold_ingot", "9x minecraft:gold_nugget");
            // The removal names the same item spec that addSplit used as its output.
            event.remove("9x minecraft:gold_nugget");
        });
        // This listener names its event by a string rather than by a ThermalJSEvents constant.
        EventsJS.listen("recipes.pulverizer", (TEPulverizerRecipeEventJS event) -> {
            // secondary is a nested map that holds both the item and the chance.
            Map<String, Object> secondary = map("item", "thermalfoundation:dust_gold", "chance", 0.1);
            event.add(map("input", "minecraft:iron_ore", "output", "2x thermalfoundation:dust_iron", "secondary", secondary, "power", 1.5));
            event.add(map("input", "minecraft:gravel", "output", "minecraft:flint"));
            // removeInput targets the gravel input added earlier in this handler.
            event.removeInput("minecraft:gravel");
        });

        // Forge's part: the mod instance, then post-init.
        ThermalJS.MOD = new ThermalJS();
        // MOD is assigned before onPostInit is called on it, and all four handlers are already
        // registered by this point.
        ThermalJS.MOD.onPostInit(new FMLPostInitializationEvent());
        // KubeJS's part: the documentation event.
        DocumentationEvent docs = new DocumentationEvent();
        // registerDocumentation fills docs, and its events map is read at the end of main.
        ThermalJSEvents.registerDocumentation(docs);

        System.out.println("Redstone Furnace recipes:");
        // Both furnace lists are printed: the one for pyrolysis false first, then the one for
        // true.
        for (boolean pyrolysis : new boolean[]{false, true})
            for (FurnaceManager.FurnaceRecipe r : FurnaceManager.getRecipeList(pyrolysis))
                System.out.println("  " + r.getInput() + " -> " + r.getOutput() + ", creosote " + r.getCreosote() + " mB, " + r.getEnergy() + " RF");
        System.out.println("Pulverizer recipes:");
        for (PulverizerManager.PulverizerRecipe r : PulverizerManager.getRecipeList())
            System.out.println("  " + r.getInput() + " -> " + r.getPrimaryOutput() + " + " + r.getSecondaryOutput() + " @ " + r.getSecondaryOutputChance() + "%, " + r.getEnergy() + " RF");
        System.out.println("Magmatic Dynamo fuels:");
        for (String fluid : new String[]{"lava", "water", "oil"})
            System.out.println("  " + fluid + ": " + MagmaticManager.getFuelEnergy(fluid) + " RF");
        System.out.println("Factorizer recipes:");
        // Combine recipes print before split recipes, and each line is labelled with its mode.
        for (boolean split : new boolean[]{false, true})
            for (FactorizerManager.FactorizerRecipe r : FactorizerManager.getRecipeList(split))
                System.out.println("  " + (split ? "split " : "combine ") + r.getInput() + " -> " + r.getOutput());
        System.out.println(docs.getEvents().size() + " documented events:");
        // Each entry pairs an event name with its event class, which is printed by its simple
        // name.
        docs.getEvents().forEach((name, eventClass) -> System.out.println("  " + name + ": " + eventClass.getSimpleName()));
    }

    /**
     * Builds a HashMap from alternating keys and values, so map("input", "minecraft:log",
     * "creosote", 250) gives {input=minecraft:log, creosote=250}. Keys must be Strings, the
     * argument count must be even, and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
