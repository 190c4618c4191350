// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class BlockTags {
    /**
     * Minecraft's BlockTags fields are TagKey values, not plain ResourceLocations.
     */
    public static final ResourceLocation f_13106_ = new ResourceLocation("minecraft", "logs");
}
