// Stand-in for Minecraft's CubeDeformation (stubs/, not the real game): how far a box grows.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
