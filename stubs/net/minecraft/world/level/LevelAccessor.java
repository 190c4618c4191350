// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LevelAccessor {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    /**
     * Ignores drop and entity, so nothing drops, unlike Minecraft.
     */
    public void m_46953_(BlockPos pos, boolean drop, Object entity) { blocks.remove(pos); }
}
