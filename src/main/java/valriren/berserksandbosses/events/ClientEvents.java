/*
 * Hooks the mod's client-only setup into Forge's event buses so that entities and the HUD can be
 * drawn. The nested ClientModBusEvents class listens on the mod bus: on client setup it adds the
 * bleed HUD overlay, when renderers are registered it maps each listed entity type to a renderer
 * factory, and when layer definitions are requested it supplies mesh factories for four hand-built
 * models. The nested ClientForgeEvents class listens on the Forge bus but declares no handlers.
 * Both are limited to the physical client through Dist.CLIENT, so none of this code loads on a
 * dedicated server.
 */
package valriren.berserksandbosses.events;

import valriren.berserksandbosses.Client.EntityModels.AshuraEnderCorpseModel;
import valriren.berserksandbosses.Client.EntityModels.BerserkAxolotlGeckoModel;
import valriren.berserksandbosses.Client.EntityModels.BerserkPhantomGeckoModel;
import valriren.berserksandbosses.Client.EntityModels.CapybaraModel;
import valriren.berserksandbosses.Client.EntityModels.CrimsaderGeckoModel;
import valriren.berserksandbosses.Client.EntityModels.FleshRaptorModel;
import valriren.berserksandbosses.Client.EntityModels.GuiltlockGeneralModel;
import valriren.berserksandbosses.Client.EntityModels.MockleModel;
import valriren.berserksandbosses.Client.EntityModels.RaptorEggModel;
import valriren.berserksandbosses.Client.EntityModels.TectonicColossus2Model;
import valriren.berserksandbosses.Client.EntityRenderers.CapybaraRenderer;
import valriren.berserksandbosses.Client.EntityRenderers.FleshRaptorOldRenderer;
import valriren.berserksandbosses.Client.EntityRenderers.MockleRenderer;
import valriren.berserksandbosses.Client.EntityRenderers.RaptorEggRenderer;
import valriren.berserksandbosses.Client.EntityRenderers.TelefanghosRenderer;
import valriren.berserksandbosses.Client.hud.BleedBuildupHudOverlay;
import valriren.berserksandbosses.Registry.EntityRegistry;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.gui.OverlayRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ClientEvents {
    /**
     * Subscribes to the default Forge bus for client-side game events, but it holds no handlers,
     * so nothing is received.
     */
    @Mod.EventBusSubscriber(modid="berserksandbosses",value= Dist.CLIENT)
    public static class ClientForgeEvents{

    }

    /**
     * Lifecycle and registration events fire on the mod bus, which is why these handlers sit in a
     * class with bus set to MOD; on the Forge bus they would never be called.
     */
    @Mod.EventBusSubscriber(modid="berserksandbosses",bus= Mod.EventBusSubscriber.Bus.MOD,value= Dist.CLIENT)
    public static class ClientModBusEvents{
        @SubscribeEvent
        public static void registerGuiOverlay(FMLClientSetupEvent event) {
            // Registers BleedBuildupHudOverlay.HUD_BLEED under the id "bleed" at the bottom of
            // Forge's overlay order. This runs once during client setup, before any world is
            // rendered.
            OverlayRegistry.registerOverlayBottom("bleed", BleedBuildupHudOverlay.HUD_BLEED);
        }

        /**
         * Each call pairs an entity type with a factory, not with a renderer. The game calls the
         * factory with a renderer context whenever it rebuilds its renderer map, for example on a
         * resource reload. The .get() calls need the EntityRegistry types to be registered
         * already, which holds by the time this event fires.
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(EntityRegistry.CAPYBARA.get(), CapybaraRenderer::new);
            event.registerEntityRenderer(EntityRegistry.FLESH_RAPTOR.get(), FleshRaptorOldRenderer::new);
            event.registerEntityRenderer(EntityRegistry.MOCKLE.get(), MockleRenderer::new);
            event.registerEntityRenderer(EntityRegistry.RAPTOR_EGG.get(), RaptorEggRenderer::new);
            event.registerEntityRenderer(EntityRegistry.TELEFANGHOS.get(), TelefanghosRenderer::new);
            // The trailing {} declares an anonymous subclass of GeoEntityRenderer. Each factory
            // call also builds a fresh model, so renderers rebuilt on a reload do not share one
            // model instance.
            event.registerEntityRenderer(EntityRegistry.BERSERK_AXOLOTL.get(), ctx -> new GeoEntityRenderer<>(ctx, new BerserkAxolotlGeckoModel()) {});
            event.registerEntityRenderer(EntityRegistry.BERSERK_PHANTOM.get(), ctx -> new GeoEntityRenderer<>(ctx, new BerserkPhantomGeckoModel()) {});
            event.registerEntityRenderer(EntityRegistry.CRIMSADER.get(), ctx -> new GeoEntityRenderer<>(ctx, new CrimsaderGeckoModel()) {});
            event.registerEntityRenderer(EntityRegistry.GUILTLOCK_GENERAL.get(), ctx -> new GeoEntityRenderer<>(ctx, new GuiltlockGeneralModel()) {});
            event.registerEntityRenderer(EntityRegistry.ASHURA_ENDER_CORPSE.get(), ctx -> new GeoEntityRenderer<>(ctx, new AshuraEnderCorpseModel()) {});
            event.registerEntityRenderer(EntityRegistry.TECTONIC_COLOSSUS_2.get(), ctx -> new GeoEntityRenderer<>(ctx, new TectonicColossus2Model()) {});
            // Both shuriken projectiles use the vanilla thrown-item renderer, which draws the item
            // that the entity supplies as a flat sprite facing the camera.
            event.registerEntityRenderer(EntityRegistry.SHURIKEN_PROJECTILE.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(EntityRegistry.SPACEFRACTURE_SHURIKEN_PROJECTILE.get(), ThrownItemRenderer::new);
            // These mobs have no model in the mod, so they are drawn by a renderer that needs none.
            event.registerEntityRenderer(EntityRegistry.ASHURA_ENDERMAN.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.BARREN_BONEROTT.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.BERSERK_STRIDER.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.BLIZZPA.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.BLOODUMBRA.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.CALAMITY_GOLEM.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.CHAINLOCK.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.CRIMPA.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.DEVOLTER.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.FRIGID_BONEROTT.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.MALICE_SOULFLAME.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.NETHER_WIDOW.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.NORMPA.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.PITCHFUL.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.SPRINGLOCK.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.TECTONIC_COLOSSUS_1.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.WARPA.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityRegistry.XENOCARA.get(), NoopRenderer::new);
        }

        /**
         * Each LAYER_LOCATION is bound to the static method that builds its mesh. Models are baked
         * from these definitions afterwards, so a location that is baked without being registered
         * here has no definition to bake from.
         */
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(CapybaraModel.LAYER_LOCATION, CapybaraModel::createBodyLayer);
            event.registerLayerDefinition(FleshRaptorModel.LAYER_LOCATION, FleshRaptorModel::createBodyLayer);
            event.registerLayerDefinition(MockleModel.LAYER_LOCATION, MockleModel::createBodyLayer);
            event.registerLayerDefinition(RaptorEggModel.LAYER_LOCATION, RaptorEggModel::createBodyLayer);
        }
    }
}
