/*
 * Checks the event wiring: postInit must post the three universal aliases and then every
 * documented recipe event, in documentation order and each as its own object. The documentation
 * must also name 21 events with 21 distinct classes.
 */
package dev.dorlatro.thermaljs;

import dev.dorlatro.thermaljs.events.device.TECoolantRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TESteamDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TECompactorRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEEnergeticInfuserRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEFractionatingStillRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEInductionSmelterRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEPulverizerRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TERedstoneFurnaceRecipeEventJS;
import dev.latvian.kubejs.documentation.DocumentationEvent;
import dev.latvian.kubejs.event.EventJS;
import dev.latvian.kubejs.event.EventsJS;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ThermalJSTest {
    /**
     * Lets ThermalJSEvents register into a new DocumentationEvent and returns its name-to-class
     * map. The map is rebuilt on every call, including once per pass of the loop below.
     */
    private static Map<String, Class<?>> documented() {
        DocumentationEvent docs = new DocumentationEvent();
        ThermalJSEvents.registerDocumentation(docs);
        return docs.getEvents();
    }

    @Test
    void postInitPostsTheAliasesThenEveryDocumentedEventInOrderEachAFreshInstance() {
        // The aliases come first, and the class check below pairs them, in this order, with the
        // pulverizer, induction smelter and compactor events.
        List<String> aliases = Arrays.asList("recipes.pulverizer", "recipes.alloy_smelter", "recipes.compressor");
        List<String> expected = new ArrayList<>(aliases);
        expected.addAll(documented().keySet());
        List<String> posted = new ArrayList<>();
        List<EventJS> events = new ArrayList<>();
        // Each listener keeps its own name, so posted and events stay aligned by index.
        for (String name : expected)
            EventsJS.listen(name, event -> {
                posted.add(name);
                events.add(event);
            });

        Scripts.postInit();

        // Exact equality means each name fired once and in order; a missing, extra or repeated
        // post fails here.
        assertEquals(expected, posted);
        assertEquals(Arrays.asList(TEPulverizerRecipeEventJS.class, TEInductionSmelterRecipeEventJS.class, TECompactorRecipeEventJS.class),
                Arrays.asList(events.get(0).getClass(), events.get(1).getClass(), events.get(2).getClass()));
        // From index 3 on are the documented names, each expected with its documented class; the
        // name doubles as the failure message.
        for (int i = 3; i < expected.size(); i++)
            assertEquals(documented().get(expected.get(i)), events.get(i).getClass(), expected.get(i));
        // One object posted under two names would collapse in distinct, leaving the count below
        // the number of names.
        assertEquals(expected.size(), events.stream().distinct().count());
    }

    @Test
    void documentationNamesThe21EventsWithTheirClasses() {
        Map<String, Class<?>> docs = documented();

        assertEquals(21, docs.size());
        // A count of 21 here too means no two names share a class.
        assertEquals(21, new HashSet<>(docs.values()).size());
        assertEquals(TERedstoneFurnaceRecipeEventJS.class, docs.get("recipes.thermalexpansion.machine.furnace"));
        assertEquals(TEFractionatingStillRecipeEventJS.class, docs.get("recipes.thermalexpansion.machine.refinery"));
        assertEquals(TEEnergeticInfuserRecipeEventJS.class, docs.get("recipes.thermalexpansion.machine.charger"));
        assertEquals(TECoolantRecipeEventJS.class, docs.get("recipes.thermalexpansion.device.coolant"));
        assertEquals(TESteamDynamoRecipeEventJS.class, docs.get("recipes.thermalexpansion.dynamo.steam"));
    }
}
