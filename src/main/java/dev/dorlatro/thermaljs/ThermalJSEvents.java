/*
 * Builds the full name of each Thermal recipe event from a device kind and a short machine name.
 * When KubeJS fires its documentation event, it also registers each of those names with the event
 * class scripts receive under it. ThermalRecipeEventJS posts its events under these same
 * constants, so the documented name and the posted name come from one definition. Forge calls the
 * handler on its own, with no instance and no setup call from elsewhere in the mod.
 */
package dev.dorlatro.thermaljs;

import dev.latvian.kubejs.documentation.DocumentationEvent;
import dev.dorlatro.thermaljs.events.device.TECoolantRecipeEventJS;
import dev.dorlatro.thermaljs.events.device.TEFactorizerRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TECompressionDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TEEnervationDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TEMagmaticDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TENumismaticDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TEReactantDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TESteamDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEAlchemicalImbuerRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEArcaneEnsorcellatorRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TECentrifugalSeparatorRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TECompactorRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEEnergeticInfuserRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEFluidTransposerRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEFractionatingStillRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEInductionSmelterRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEMagmaCrucibleRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEPhytogenicInsolatorRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEPulverizerRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TERedstoneFurnaceRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TESawmillRecipeEventJS;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The annotation has Forge put this class's static handlers on the event bus, which is why
 * registerDocumentation must stay static; an instance method here would never be called.
 */
@Mod.EventBusSubscriber(modid = ThermalJS.MOD_ID)
public class ThermalJSEvents {
    /**
     * Each name is "recipes." plus RECIPE_ID, the kind's namespace and the short name, so this one
     * becomes "recipes.thermalexpansion.machine.furnace". Scripts must listen for exactly that
     * string.
     */
    public static final String REDSTONE_FURNACE = ThermalJS.eventName(DeviceType.MACHINE, "furnace");
    public static final String PULVERIZER = ThermalJS.eventName(DeviceType.MACHINE, "pulverizer");
    public static final String SAWMILL = ThermalJS.eventName(DeviceType.MACHINE, "sawmill");
    public static final String INDUCTION_SMELTER = ThermalJS.eventName(DeviceType.MACHINE, "induction_smelter");
    public static final String PHYTOGENIC_INSOLATOR = ThermalJS.eventName(DeviceType.MACHINE, "insolator");
    public static final String COMPACTOR = ThermalJS.eventName(DeviceType.MACHINE, "compactor");
    public static final String MAGMA_CRUCIBLE = ThermalJS.eventName(DeviceType.MACHINE, "crucible");
    /**
     * The short name is not the display name: the fractionating still is "refinery", the crucible
     * "crucible" and the imbuer "brewer". Changing one of these strings renames the event that
     * scripts see.
     */
    public static final String FRACTIONATING_STILL = ThermalJS.eventName(DeviceType.MACHINE, "refinery");
    public static final String FLUID_TRANSPOSER = ThermalJS.eventName(DeviceType.MACHINE, "transposer");
    public static final String ENERGETIC_INFUSER = ThermalJS.eventName(DeviceType.MACHINE, "charger");
    public static final String CENTRIFUGAL_SEPARATOR = ThermalJS.eventName(DeviceType.MACHINE, "centrifuge");
    public static final String ALCHEMICAL_IMBUER = ThermalJS.eventName(DeviceType.MACHINE, "brewer");
    public static final String ARCANE_ENSORCELLATOR = ThermalJS.eventName(DeviceType.MACHINE, "enchanter");

    /**
     * The DEVICE kind puts "device" in the name, giving for example
     * "recipes.thermalexpansion.device.factorizer".
     */
    public static final String FACTORIZER = ThermalJS.eventName(DeviceType.DEVICE, "factorizer");
    public static final String COOLANT = ThermalJS.eventName(DeviceType.DEVICE, "coolant");

    /**
     * The DYNAMO kind gives names such as "recipes.thermalexpansion.dynamo.steam".
     */
    public static final String STEAM_DYNAMO = ThermalJS.eventName(DeviceType.DYNAMO, "steam");
    public static final String MAGMATIC_DYNAMO = ThermalJS.eventName(DeviceType.DYNAMO, "magmatic");
    public static final String COMPRESSION_DYNAMO = ThermalJS.eventName(DeviceType.DYNAMO, "compression");
    public static final String REACTANT_DYNAMO = ThermalJS.eventName(DeviceType.DYNAMO, "reactant");
    public static final String ENERVATION_DYNAMO = ThermalJS.eventName(DeviceType.DYNAMO, "enervation");
    public static final String NUMISMATIC_DYNAMO = ThermalJS.eventName(DeviceType.DYNAMO, "numismatic");


    /**
     * Pairs each of the 21 constants above with the class of the event object posted under that
     * name. The three short names that ThermalRecipeEventJS posts first have no entry here. A new
     * event needs both a line here and a post in ThermalRecipeEventJS.
     */
    @SubscribeEvent
    public static void registerDocumentation(DocumentationEvent event) {
        // These thirteen machine entries list the same names and classes, in the same order, as
        // the machine posts in ThermalRecipeEventJS.
        event.registerEvent(REDSTONE_FURNACE, TERedstoneFurnaceRecipeEventJS.class);
        event.registerEvent(PULVERIZER, TEPulverizerRecipeEventJS.class);
        event.registerEvent(SAWMILL, TESawmillRecipeEventJS.class);
        event.registerEvent(INDUCTION_SMELTER, TEInductionSmelterRecipeEventJS.class);
        event.registerEvent(PHYTOGENIC_INSOLATOR, TEPhytogenicInsolatorRecipeEventJS.class);
        event.registerEvent(COMPACTOR, TECompactorRecipeEventJS.class);
        event.registerEvent(MAGMA_CRUCIBLE, TEMagmaCrucibleRecipeEventJS.class);
        event.registerEvent(FRACTIONATING_STILL, TEFractionatingStillRecipeEventJS.class);
        event.registerEvent(FLUID_TRANSPOSER, TEFluidTransposerRecipeEventJS.class);
        event.registerEvent(ENERGETIC_INFUSER, TEEnergeticInfuserRecipeEventJS.class);
        event.registerEvent(CENTRIFUGAL_SEPARATOR, TECentrifugalSeparatorRecipeEventJS.class);
        event.registerEvent(ALCHEMICAL_IMBUER, TEAlchemicalImbuerRecipeEventJS.class);
        event.registerEvent(ARCANE_ENSORCELLATOR, TEArcaneEnsorcellatorRecipeEventJS.class);

        // The two device entries follow, then the six dynamo entries, matching the grouping of the
        // posts.
        event.registerEvent(FACTORIZER, TEFactorizerRecipeEventJS.class);
        event.registerEvent(COOLANT, TECoolantRecipeEventJS.class);

        event.registerEvent(STEAM_DYNAMO, TESteamDynamoRecipeEventJS.class);
        event.registerEvent(MAGMATIC_DYNAMO, TEMagmaticDynamoRecipeEventJS.class);
        event.registerEvent(COMPRESSION_DYNAMO, TECompressionDynamoRecipeEventJS.class);
        event.registerEvent(REACTANT_DYNAMO, TEReactantDynamoRecipeEventJS.class);
        event.registerEvent(ENERVATION_DYNAMO, TEEnervationDynamoRecipeEventJS.class);
        event.registerEvent(NUMISMATIC_DYNAMO, TENumismaticDynamoRecipeEventJS.class);
    }
}
