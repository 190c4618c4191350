// Plays the game's part for the mod.
package com.example.examplemod;

import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ExampleGame {
    /**
     * ORE, LOG and STONE differ only in their tags (ores, logs, none), so rows of each show which
     * tags let a break spread.
     */
    static final BlockState ORE = new BlockState(Tags.Blocks.ORES), LOG = new BlockState(BlockTags.f_13106_), STONE = new BlockState();
    /**
     * start fills this with the mod's key mappings, and pressV always presses the first one, so at
     * least one must be registered.
     */
    static final RegisterKeyMappingsEvent controls = new RegisterKeyMappingsEvent(new ArrayList<>());
    static final LevelAccessor level = new LevelAccessor();
    static ServerPlayer player;

    /**
     * Loads the mod for the client side, then posts controls on the mod bus that load returns, so
     * the mod's keys land in this list.
     */
    static void start() throws Exception { FMLJavaModLoadingContext.load(MineAll.class, Dist.CLIENT).post(controls); }

    /**
     * Gives a fresh player 999 uses on the held item and makes it the handler's connected player
     * too, so the packets a key press sends name this player.
     */
    static ServerPlayer join(Object held) { return MineAll.PACKET_HANDLER.connectedPlayer = player = new ServerPlayer(level, new ItemStack(held, 999)); }

    // Lays a row from the origin along x and breaks its first block; returns how many blocks went.
    static int breakRow(BlockState block, int length) {
        for (int x = 0; x < length; x++) level.blocks.put(new BlockPos(x, 0, 0), block);
        // before minus after counts every block removed, whether it is on the row or not; a 6-ore
        // row that goes entirely gives 6.
        int before = level.blocks.size();
        player.f_8941_.m_9280_(new BlockPos(0, 0, 0));
        return before - level.blocks.size();
    }

    static void pressV(TickEvent.Phase phase) {
        controls.keys().get(0).press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    public static void main(String[] args) throws Exception {
        start();
        join(new DiggerItem());
        // A log above and stone below touch the row's first ore, so the output shows whether a
        // break spreads into other kinds.
        level.blocks.put(new BlockPos(0, 1, 0), LOG);
        level.blocks.put(new BlockPos(0, -1, 0), STONE);
        for (int i = 0; i < 2; i++) {
            System.out.println("Broke 1 of 6 ores in a row: " + breakRow(ORE, 6) + " blocks went");
            pressV(TickEvent.Phase.END);
            System.out.println("Pressed V, action bar: " + player.actionBar.key() + " " + player.actionBar.args()[0].key());
        }
    }
}
