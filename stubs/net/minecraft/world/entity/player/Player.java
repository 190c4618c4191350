// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final UUID uuid = UUID.randomUUID();
    private final ItemStack held;
    public boolean creative;
    public Component actionBar;
    public Player(ItemStack held) { this.held = held; }
    public boolean m_7500_() { return creative; }
    public UUID m_20148_() { return uuid; }
    public ItemStack m_21205_() { return held; }
    /**
     * Drops chat messages, which Minecraft shows in chat.
     */
    public void m_5661_(Component message, boolean onActionBar) { if (onActionBar) actionBar = message; }
}
