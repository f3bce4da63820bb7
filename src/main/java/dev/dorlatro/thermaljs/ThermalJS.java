package dev.dorlatro.thermaljs;

import dev.dorlatro.thermaljs.events.ThermalRecipeEventJS;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
        modid = ThermalJS.MOD_ID,
        name = ThermalJS.MOD_NAME,
        version = ThermalJS.VERSION,
        acceptableRemoteVersions = "*",
        dependencies = "required-after:forge@[14.23.5.2816,);required-after:kubejs@[forge-1.12.2-1.0.0.39,);required-after:thermalexpansion@[1.12.2-5.5.4.43,)",
        acceptedMinecraftVersions = "[1.12.2]"
)
public class ThermalJS {
    public static final String MOD_ID = "thermaljs";
    public static final String MOD_NAME = "ThermalJS";
    public static final String VERSION = "forge-1.12.2-1.0.0.20";

    /**
     * The namespace used in recipe event names
     */
    public static final String RECIPE_ID = "thermalexpansion";

    /** The static logger */
    public static final Logger LOGGER = LogManager.getLogger(MOD_NAME);

    /**
     * Instance of the mod that is driven by forge
     */
    @Mod.Instance(MOD_ID)
    public static ThermalJS MOD;

    /**
     * Gets the event name for a TE machine
     *
     * @param type The kind of device
     * @param name The name of the device
     * @return The full event name
     */
    public static String eventName(DeviceType type, String name) {
        // Example: (MACHINE, "pulverizer") gives "recipes.thermalexpansion.machine.pulverizer".
        // Scripts listen on these exact strings, so changing any segment renames their events.
        return "recipes." + RECIPE_ID + '.' + type.namespace + '.' + name;
    }

    /**
     * Runs at post-init, after Thermal Expansion (a required-after dependency) has loaded, so the
     * recipe events are posted once it is present.
     */
    @Mod.EventHandler
    public void onPostInit(FMLPostInitializationEvent event) {
        ThermalRecipeEventJS.registerRecipes();
    }
}
