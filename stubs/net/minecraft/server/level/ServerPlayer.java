// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    private final LevelAccessor level;
    public final GameMode f_8941_ = new GameMode();
    public ServerPlayer(LevelAccessor level, ItemStack held) { super(held); this.level = level; }

    public class GameMode {
        public void m_9280_(BlockPos pos) {
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), ServerPlayer.this));
            level.m_46953_(pos, true, ServerPlayer.this);
            // Wears the tool by one on every break, creative or not, unlike Minecraft.
            m_21205_().uses--;
        }
    }
}
