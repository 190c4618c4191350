/*
 * Breaks whole connected groups of blocks when a player with a DiggerItem breaks one block in
 * Tags.Blocks.ORES or BlockTags.f_13106_. onBlockBreak runs a breadth-first search from the broken
 * block and breaks neighbours of the same block, up to 512 of them. Each player has an on/off
 * state kept in playerStates. On the client, each press of the toggle key sends an empty
 * TogglePacket; the server flips that player's state and shows them a message. The packet is
 * registered on the channel during common setup, before any packet is sent.
 */
package com.example.examplemod;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

@Mod("mineall")
public class MineAll {

    public static final String MODID = "mineall";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * A missing entry counts as enabled. Entries are written only by the TogglePacket handler,
     * which runs on the server thread.
     */
    public static final Map<UUID, Boolean> playerStates = new HashMap<>();
    /**
     * Holds the ids of players whose chain break is running; breaks made by the handler check this
     * set and return early.
     */
    private static final Set<UUID> activeMineAllPlayers = new HashSet<>();

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server each accept only the exact string "1", so a peer reporting any other
     * version is rejected.
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Registering this instance on the Forge bus is what delivers block break events to
     * onBlockBreak.
     */
    public MineAll(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Discriminator 0. TogglePacket has no payload, so its encoder and decoding constructor
        // read and write nothing.
        PACKET_HANDLER.registerMessage(0, TogglePacket.class,
                TogglePacket::toBytes,
                TogglePacket::new,
                TogglePacket::handle);
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null || player.m_7500_()) return;

        UUID playerId = player.m_20148_();
        // Guards against re-entry from the blocks this handler breaks itself
        if (activeMineAllPlayers.contains(playerId)) return;
        // A player who has never toggled gets true here, so the feature starts enabled.
        if (!playerStates.getOrDefault(playerId, true)) return;
        if (!(player.m_21205_().m_41720_() instanceof DiggerItem)) return;

        BlockState targetState = event.getState();
        boolean isOre = targetState.m_204336_(Tags.Blocks.ORES);
        boolean isLog = targetState.m_204336_(BlockTags.f_13106_);

        if (!isOre && !isLog) return;

        BlockPos startPos = event.getPos();
        LevelAccessor level = event.getLevel();
        // toVisit works as a first-in, first-out queue via remove(0), which makes the search
        // breadth-first. A position goes into visited when it is queued, so it is queued at most
        // once.
        List<BlockPos> toVisit = new ArrayList<>();
        List<BlockPos> visited = new ArrayList<>();

        toVisit.add(startPos);
        visited.add(startPos);

        // Counts only the extra blocks: with 600 connected matching blocks, the start block plus
        // 512 others are broken, then the loop ends.
        int maxBlocks = 512;
        int brokenCount = 0;

        activeMineAllPlayers.add(playerId);
        try {
            while (!toVisit.isEmpty() && brokenCount < maxBlocks) {
                BlockPos currentPos = toVisit.remove(0);

                // The start block is skipped because the event being handled already breaks it.
                if (!currentPos.equals(startPos)) {
                    if (player instanceof ServerPlayer serverPlayer) {
                        serverPlayer.f_8941_.m_9280_(currentPos);
                    } else {
                        level.m_46953_(currentPos, false, player);
                    }
                    brokenCount++;

                    // Ends the whole search as soon as player.m_21205_().m_41619_() returns true,
                    // even if positions are still queued.
                    if (player.m_21205_().m_41619_()) {
                        break;
                    }
                }

                // All six directions are checked, so the search reaches face-adjacent blocks only
                // and never diagonal ones.
                for (Direction dir : Direction.values()) {
                    BlockPos neighborPos = currentPos.m_121945_(dir);
                    if (!visited.contains(neighborPos)) {
                        BlockState neighborState = level.m_8055_(neighborPos);
                        // Only spread through the same block type as the first block broken
                        if (neighborState.m_60734_() != targetState.m_60734_()) continue;
                        toVisit.add(neighborPos);
                        visited.add(neighborPos);
                    }
                }
            }
        } finally {
            // Runs even if a break throws, so the player is not left locked out of later chain
            // breaks.
            activeMineAllPlayers.remove(playerId);
        }
    }

    public static class TogglePacket {
        public TogglePacket() {}
        public TogglePacket(FriendlyByteBuf buf) {}
        public void toBytes(FriendlyByteBuf buf) {}
        public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // The lambda is queued for the main server thread, so changes to playerStates happen
            // on the same thread as onBlockBreak.
            context.enqueueWork(() -> {
                ServerPlayer player = context.getSender();
                if (player != null) {
                    UUID uuid = player.m_20148_();
                    // Starting from the default: missing gives true, the new state is false, so
                    // the first press disables.
                    boolean newState = !playerStates.getOrDefault(uuid, true);
                    playerStates.put(uuid, newState);
                    player.m_5661_(Component.m_237110_("message.mineall.toggle",
                            Component.m_237115_(newState ? "message.mineall.enabled" : "message.mineall.disabled")), true);

                }
            });
            context.setPacketHandled(true);
            return true;
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {
        public static final KeyMapping TOGGLE_KEY = new KeyMapping(
                "key.mineall.toggle",
                GLFW.GLFW_KEY_V,
                "key.categories.mineall"
        );
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(TOGGLE_KEY);
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientForgeEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase == TickEvent.Phase.END) {
                // Handles every press counted since the last tick, one packet per press; two
                // presses in one tick toggle twice and end in the starting state.
                while (ClientModEvents.TOGGLE_KEY.m_90859_()) {
                    PACKET_HANDLER.sendToServer(new TogglePacket());
                }
            }
        }
    }
}
