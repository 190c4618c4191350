// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

public record BlockState(ResourceLocation... tags) {
    public static final BlockState AIR = new BlockState();
    public boolean m_204336_(ResourceLocation tag) { return List.of(tags).contains(tag); }
    /**
     * Returns the state itself, where Minecraft returns its Block.
     */
    public BlockState m_60734_() { return this; }
}
