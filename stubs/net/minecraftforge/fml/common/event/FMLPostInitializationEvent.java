// Stand-in for Forge's post-initialization event (Minecraft Forge is not served here).
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
