// Stand-in for GeckoLib 3's AnimatedGeoModel (stubs/, not the real library): names the geo, texture and animation files and loads them from the class path.
package software.bernie.geckolib3.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.builder.RawAnimation;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    private static JsonObject load(ResourceLocation location) {
        try (Reader reader = new InputStreamReader(Minecraft.openResource(location), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Loads a geo file and returns its bone names; a missing file or one without geometry fails. */
    public List<String> getModel(ResourceLocation location) {
        JsonArray geometry = load(location).getAsJsonArray("minecraft:geometry");
        if (geometry == null || geometry.isEmpty()) throw new IllegalStateException("no geometry in " + location);
        List<String> bones = new ArrayList<>();
        JsonArray array = geometry.get(0).getAsJsonObject().getAsJsonArray("bones");
        if (array != null) for (JsonElement bone : array) bones.add(bone.getAsJsonObject().get("name").getAsString());
        return bones;
    }

    /** The names of the animations in the animatable's animation file; a missing file fails. */
    public Set<String> getAnimationNames(T animatable) {
        JsonObject animations = load(getAnimationFileLocation(animatable)).getAsJsonObject("animations");
        if (animations == null) throw new IllegalStateException("no animations in " + getAnimationFileLocation(animatable));
        return animations.keySet();
    }

    /** Runs every controller of the entity's animation data; an animation the file lacks fails. */
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent<T> event) {
        Set<String> names = getAnimationNames(entity);
        for (AnimationController<?> controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
            controller.process(event);
            RawAnimation animation = controller.getCurrentAnimation();
            if (animation != null && !names.contains(animation.animationName))
                throw new IllegalStateException("Could not find animation " + animation.animationName + " in " + getAnimationFileLocation(entity));
        }
    }
}
