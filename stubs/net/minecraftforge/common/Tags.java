// Stand-in for Forge's Tags.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;

public class Tags {
    public static class Blocks {
        /**
         * Forge's Tags.Blocks.ORES is a TagKey, not a ResourceLocation.
         */
        public static final ResourceLocation ORES = new ResourceLocation("forge", "ores");
    }
}
